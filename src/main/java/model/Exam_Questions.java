/*
 * Serializable data holder whose public fields all carry MyAnno isSqlColumn = true. It holds
 * String ids and text, ten option fields, int level, order and flag fields, a MODIFY_DATE Date and
 * a double VAL; it extends BaseEntity typed to itself and adds no methods.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Exam_Questions extends BaseEntity<Exam_Questions> implements
		Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333374l;
	@MyAnno(isSqlColumn = true)
	public String QUES_ID;
	@MyAnno(isSqlColumn = true)
	public String BANKID;
	@MyAnno(isSqlColumn = true)
	public String CASEID;
	@MyAnno(isSqlColumn = true)
	public String TITLE;
	@MyAnno(isSqlColumn = true)
	public String TYPEID;
	@MyAnno(isSqlColumn = true)
	public String ANSWER;
	@MyAnno(isSqlColumn = true)
	public String RESPONSE;
	/**
	 * Options sit in ten fixed fields rather than a collection, so code reading them must name
	 * each field; unset ones stay null.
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
	/**
	 * DIF_LEVEL is an int here, while Exam_Paper declares its DIF_LEVEL as double.
	 */
	@MyAnno(isSqlColumn = true)
	public int DIF_LEVEL;
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM;
	@MyAnno(isSqlColumn = true)
	public Date MODIFY_DATE;
	@MyAnno(isSqlColumn = true)
	public String MODIFIER;
	@MyAnno(isSqlColumn = true)
	public String MODIFIER_ID;
	@MyAnno(isSqlColumn = true)
	public int DELETE_FLAG;
	@MyAnno(isSqlColumn = true)
	public String ORG_ID;
	/**
	 * VAL is a double and reads 0.0 until assigned.
	 */
	@MyAnno(isSqlColumn = true)
	public double VAL;
	@MyAnno(isSqlColumn = true)
	public int ANSWER_FLAG;
	@MyAnno(isSqlColumn = true)
	public String THOUGHTS;

}
