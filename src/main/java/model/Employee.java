/*
 * Serializable data holder of eight public String fields, each marked with MyAnno isSqlColumn =
 * true; it extends BaseEntity typed to itself and adds no behaviour.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Employee extends BaseEntity<Employee> implements Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333335l;
	@MyAnno(isSqlColumn = true)
	public String EMP_ID;

	@MyAnno(isSqlColumn = true)
	public String EMP_NAME;

	@MyAnno(isSqlColumn = true)
	public String JOB_NUM;

	@MyAnno(isSqlColumn = true)
	public String ADDRESS;

	@MyAnno(isSqlColumn = true)
	public String MOBILE_PHONE;

	/**
	 * The department key here is named DEPT_ID1, not DEPT_ID as in Department_Nurse and
	 * Exam_Result.
	 */
	@MyAnno(isSqlColumn = true)
	public String DEPT_ID1;

	@MyAnno(isSqlColumn = true)
	public String DEPT_NAME;
	@MyAnno(isSqlColumn = true)
	public String INPUT_CODE1;

}
