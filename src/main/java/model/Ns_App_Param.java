/*
 * Serializable data holder of five public String fields and a boxed Integer ID, each field marked
 * with MyAnno isSqlColumn = true.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Ns_App_Param extends BaseEntity<Ns_App_Param> implements Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333406l;
	@MyAnno(isSqlColumn = true)
	public String PARAM_ID;
	@MyAnno(isSqlColumn = true)
	public String PARAM_NAME;
	@MyAnno(isSqlColumn = true)
	public String PARAM_VAL;
	@MyAnno(isSqlColumn = true)
	public String PARAM_DESC;
	/**
	 * ID is an Integer, so it is null, not 0, until assigned.
	 */
	@MyAnno(isSqlColumn = true)
	public Integer ID;
	@MyAnno(isSqlColumn = true)
	public String PARAM_VAL_DESC;
}
