/*
 * Plain data holder with three public String fields, each marked with MyAnno isSqlColumn = true;
 * it extends BaseEntity typed to itself and is Serializable.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 * 科室护士表
 * 
 */
public class Department_Nurse extends BaseEntity<Department_Nurse> implements Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333338l;
	@MyAnno(isSqlColumn = true)
	public String DEPT_ID;
	@MyAnno(isSqlColumn = true)
	public String DEPT_NAME;
	@MyAnno(isSqlColumn = true)
	public String INPUT_CODE1;
}
