/*
 * Serializable data holder of four public String fields and a boxed Integer ID, each marked with
 * MyAnno isSqlColumn = true; it extends BaseEntity typed to itself.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Ns_Department extends BaseEntity<Ns_Department> implements
		Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333352l;
	@MyAnno(isSqlColumn = true)
	public String STANDARD_ID;
	@MyAnno(isSqlColumn = true)
	public String TYPE_ID;
	@MyAnno(isSqlColumn = true)
	public String DEPART_ID;
	@MyAnno(isSqlColumn = true)
	public String DEPT_NAME;
	@MyAnno(isSqlColumn = true)
	public Integer ID;

}
