/*
 * Serializable holder of six public fields, five Strings and the double ACTUAL_SCORE, none marked
 * with MyAnno; it extends BaseEntity typed to itself.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;

public class Exam_Paperdetail extends BaseEntity<Exam_Paperdetail> implements
		Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333378l;
	public String EXP_ID;
	public String QUES_ID;
	public String TITLE;
	public String TYPEID;
	public double ACTUAL_SCORE;
	public String RESPONSE;
}
