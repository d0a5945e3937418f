/*
 * Serializable data holder of four public String fields, an int ORDER_NUM and an Integer ID, each
 * marked with MyAnno isSqlColumn = true.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Ns_Code_Content extends BaseEntity<Ns_Code_Content> implements
		Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333384l;
	@MyAnno(isSqlColumn = true)
	public String CONTENT_ID;
	@MyAnno(isSqlColumn = true)
	public String CODE_ID;
	@MyAnno(isSqlColumn = true)
	public String CONTENT_CODE;
	@MyAnno(isSqlColumn = true)
	public String CONTENT_NAME;
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM;
	/**
	 * ID is boxed, so it reads null until assigned, while ORDER_NUM reads 0.
	 */
	@MyAnno(isSqlColumn = true)
	public Integer ID;
}
