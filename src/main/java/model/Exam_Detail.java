/*
 * Serializable data holder whose public fields all carry MyAnno isSqlColumn = true: String keys,
 * title and type, ten option slots and two answer strings, plus numeric score and flag fields and
 * a boxed ID.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Exam_Detail extends BaseEntity<Exam_Detail> implements Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333380l;
	@MyAnno(isSqlColumn = true)
	public String RES_ID;
	@MyAnno(isSqlColumn = true)
	public String QUES_ID;
	@MyAnno(isSqlColumn = true)
	public String TITLE;
	@MyAnno(isSqlColumn = true)
	public String TYPEID;
	/**
	 * Options sit in ten separate fields, OPTION1 to OPTION10, one per field; any left unset stays
	 * null.
	 */
	@MyAnno(isSqlColumn = true)
	public String OPTION1;
	@MyAnno(isSqlColumn = true)
	public String OPTION2;
	@MyAnno(isSqlColumn = true)
	public String OPTION3;
	@MyAnno(isSqlColumn = true)
	public String OPTION4;
	@MyAnno(isSqlColumn = true)
	public String OPTION5;
	@MyAnno(isSqlColumn = true)
	public String OPTION6;
	@MyAnno(isSqlColumn = true)
	public String OPTION7;
	@MyAnno(isSqlColumn = true)
	public String OPTION8;
	@MyAnno(isSqlColumn = true)
	public String OPTION9;
	@MyAnno(isSqlColumn = true)
	public String OPTION10;
	@MyAnno(isSqlColumn = true)
	public String ANSWER;
	@MyAnno(isSqlColumn = true)
	public String RES_ANSWER;
	/**
	 * ACTUAL_SCORE and QUES_SCORE are double and RIGHT_FLAG is int, so all three read as 0 until
	 * assigned, while ID is an Integer and reads null instead.
	 */
	@MyAnno(isSqlColumn = true)
	public double ACTUAL_SCORE;
	@MyAnno(isSqlColumn = true)
	public int RIGHT_FLAG;
	@MyAnno(isSqlColumn = true)
	public double QUES_SCORE;
	@MyAnno(isSqlColumn = true)
	public Integer ID;
}
