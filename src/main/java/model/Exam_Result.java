/*
 * Serializable data holder whose public fields all carry MyAnno isSqlColumn = true: String ids and
 * names, START_TIME and SUB_TIME Dates, double SCORE and MARKUP_SCORE, int flags and MINUTES, and
 * a RESULT string.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Exam_Result extends BaseEntity<Exam_Result> implements Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333382l;
	@MyAnno(isSqlColumn = true)
	public String RES_ID;
	@MyAnno(isSqlColumn = true)
	public String EXP_ID;
	@MyAnno(isSqlColumn = true)
	public String IPS;
	@MyAnno(isSqlColumn = true)
	public String ORG_ID;
	@MyAnno(isSqlColumn = true)
	public String EMP_ID;
	@MyAnno(isSqlColumn = true)
	public String EMP_CODE;
	@MyAnno(isSqlColumn = true)
	public String EMP_NAME;
	@MyAnno(isSqlColumn = true)
	public String DEPT_ID;
	@MyAnno(isSqlColumn = true)
	public String DEPT_NAME;
	/**
	 * Both times are java.util.Date and stay null until set.
	 */
	@MyAnno(isSqlColumn = true)
	public Date START_TIME;
	@MyAnno(isSqlColumn = true)
	public Date SUB_TIME;
	@MyAnno(isSqlColumn = true)
	public double SCORE;
	@MyAnno(isSqlColumn = true)
	public int RECORD_FLAG;
	@MyAnno(isSqlColumn = true)
	public String EXP_NAME;
	@MyAnno(isSqlColumn = true)
	public int MARKUP_FLAG;
	/**
	 * USETIMES is a String, not a number, while MINUTES below it is an int.
	 */
	@MyAnno(isSqlColumn = true)
	public String USETIMES;
	@MyAnno(isSqlColumn = true)
	public double MARKUP_SCORE;
	@MyAnno(isSqlColumn = true)
	public int MINUTES;
	/**
	 * HASMARKUP and TEMP_FLAG, like the other int fields, default to 0 when unset.
	 */
	@MyAnno(isSqlColumn = true)
	public int HASMARKUP;
	@MyAnno(isSqlColumn = true)
	public int TEMP_FLAG;
	@MyAnno(isSqlColumn = true)
	public String RESULT;

}
