/*
 * Serializable data holder of three public String fields and an int ORDER_NUM, each marked with
 * MyAnno isSqlColumn = true, with no methods of its own.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Ns_Checktype extends BaseEntity<Ns_Checktype> implements
		Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333344l;
	@MyAnno(isSqlColumn = true)
	public String TYPE_ID;
	@MyAnno(isSqlColumn = true)
	public String TYPE_NAME;
	@MyAnno(isSqlColumn = true)
	public String INPUT_CODE1;
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM;
}
