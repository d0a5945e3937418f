/*
 * Serializable data holder whose public fields all carry MyAnno isSqlColumn = true: String ids,
 * names and methods, int level, flag and order fields, and double SCORE, WEIGHTS and
 * STANDARD_SCORE.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Ns_Checkcode extends BaseEntity<Ns_Checkcode> implements
		Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333348l;
	@MyAnno(isSqlColumn = true)
	public String CODE_ID;
	@MyAnno(isSqlColumn = true)
	public String STANDARD_ID;
	@MyAnno(isSqlColumn = true)
	public String CODE_NAME;
	@MyAnno(isSqlColumn = true)
	public int LEVELS;
	/**
	 * SCORE, WEIGHTS and STANDARD_SCORE are double and read 0.0 until set.
	 */
	@MyAnno(isSqlColumn = true)
	public double SCORE;
	@MyAnno(isSqlColumn = true)
	public double WEIGHTS;
	@MyAnno(isSqlColumn = true)
	public String SCORE_METHOD;
	/**
	 * PAR_ID is a String like CODE_ID; the class itself enforces no link between them or with
	 * LEVELS and END_FLAG.
	 */
	@MyAnno(isSqlColumn = true)
	public String PAR_ID;
	@MyAnno(isSqlColumn = true)
	public int END_FLAG;
	@MyAnno(isSqlColumn = true)
	public int PROBLEM_COLLECTION_FLAG;
	@MyAnno(isSqlColumn = true)
	public String INSPECTION_METHOD;
	@MyAnno(isSqlColumn = true)
	public int KEYCODE_FLAG;
	@MyAnno(isSqlColumn = true)
	public int SHOW_FRAME;
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM;
	@MyAnno(isSqlColumn = true)
	public String OTHERHELP;
	@MyAnno(isSqlColumn = true)
	public String TYPE_ID;
	@MyAnno(isSqlColumn = true)
	public double STANDARD_SCORE;
}
