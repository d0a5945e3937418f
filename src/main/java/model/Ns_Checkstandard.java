/*
 * Serializable data holder of four public String fields and an int ORDER_NUM, each marked with
 * MyAnno isSqlColumn = true; it extends BaseEntity typed to itself and adds no methods.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Ns_Checkstandard extends BaseEntity<Ns_Checkstandard> implements
		Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333346l;
	@MyAnno(isSqlColumn = true)
	public String STANDARD_ID;
	@MyAnno(isSqlColumn = true)
	public String TYPE_ID;
	@MyAnno(isSqlColumn = true)
	public String STANDARD_NAME;
	@MyAnno(isSqlColumn = true)
	public String INPUT_CODE1;
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM;
}
