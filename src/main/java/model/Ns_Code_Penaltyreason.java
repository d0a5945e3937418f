/*
 * Serializable data holder whose fields, except the last, carry MyAnno isSqlColumn = true: String
 * ids and name, double SCORE, int flag and USE_COUNT, Integer ID and String ORDER_NUM.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Ns_Code_Penaltyreason extends BaseEntity<Ns_Code_Penaltyreason>
		implements Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333396l;
	@MyAnno(isSqlColumn = true)
	public String REASON_ID;
	@MyAnno(isSqlColumn = true)
	public String CODE_ID;
	@MyAnno(isSqlColumn = true)
	public String REASON_NAME;
	@MyAnno(isSqlColumn = true)
	public double SCORE;
	@MyAnno(isSqlColumn = true)
	public int STANDARD_FLAG;
	@MyAnno(isSqlColumn = true)
	public String DEPART_ID;
	@MyAnno(isSqlColumn = true)
	public Integer ID;
	@MyAnno(isSqlColumn = true)
	public int USE_COUNT;
	/**
	 * ORDER_NUM is a String here, while Ns_Checkcode and Ns_Code_Content declare ORDER_NUM as int.
	 */
	@MyAnno(isSqlColumn = true)
	public String ORDER_NUM;
	/**
	 * isChecked has no MyAnno marker and, as an int, starts at 0.
	 */
	public int isChecked;
}
