/*
 * Serializable holder of public String, Date, double and int fields, none marked with MyAnno,
 * unlike annotated holders such as Exam_Result; it extends BaseEntity typed to itself.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;

public class Exam_Paper extends BaseEntity<Exam_Paper> implements Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333376l;
	public String EXP_ID;
	public String MARKER_ID;
	public String EXP_NAME;
	public Date START_TIME;
	public Date END_TIME;
	/**
	 * SINGLE_SCORE, MULTI_SCORE, JUDGE_SCORE, DIF_LEVEL and SCORE_COUNT are double, the other
	 * numbers int; all read 0 until set.
	 */
	public double SINGLE_SCORE;
	public double MULTI_SCORE;
	public double JUDGE_SCORE;
	public String EXP_CODE;
	public String RANGE_TYPE;
	public String IPS;
	public int MINUTES;
	public int EXCELLENT_SORE;
	public int GOOD_SCORE;
	public int QUAL_SCORE;
	public int RESULT_FLAG;
	public double DIF_LEVEL;
	public int NORORDER_FLAG;
	public int IP_FLAG;
	public int RECORD_FLAG;
	public double SCORE_COUNT;
	public String ATTENTION_ITEM;
	public int STATUS;
}
