/*
 * Serializable data holder whose ten public fields all carry MyAnno isSqlColumn = true: String
 * ids, names and comments, a double DEFVALUE, int ORDER_NUM and DELETE_FLAG, and a MODIFY_DATE.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Exam_Quetype extends BaseEntity<Exam_Quetype> implements Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333372l;
	@MyAnno(isSqlColumn = true)
	public String TYPEID;
	@MyAnno(isSqlColumn = true)
	public String QUETYPE;
	@MyAnno(isSqlColumn = true)
	public double DEFVALUE;
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM;
	@MyAnno(isSqlColumn = true)
	public Date MODIFY_DATE;
	@MyAnno(isSqlColumn = true)
	public String MODIFIER;
	@MyAnno(isSqlColumn = true)
	public String MODIFIER_ID;
	/**
	 * DELETE_FLAG is a primitive int, so an unset one reads as 0.
	 */
	@MyAnno(isSqlColumn = true)
	public int DELETE_FLAG;
	@MyAnno(isSqlColumn = true)
	public String ORG_ID;
	@MyAnno(isSqlColumn = true)
	public String COMMENTS;

}
