/*
 * Serializable data holder of public Strings, int counters and flags, and a MODIFY_DATE Date.
 * Every field except the last, isChecked, carries MyAnno isSqlColumn = true.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Exam_Quebank extends BaseEntity<Exam_Quebank> implements Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333370l;
	@MyAnno(isSqlColumn = true)
	public String BANKID;
	@MyAnno(isSqlColumn = true)
	public String PARENT_ID;
	@MyAnno(isSqlColumn = true)
	public String BANKNAME;
	@MyAnno(isSqlColumn = true)
	public String PATH;
	@MyAnno(isSqlColumn = true)
	public String INPUT_CODE1;
	@MyAnno(isSqlColumn = true)
	public String INPUT_CODE2;
	@MyAnno(isSqlColumn = true)
	public String INPUT_CODE3;
	/**
	 * LEVELS, ORDER_NUM, END_FLAG, DELETE_FLAG and QUECOUNT are primitive int, so an unset one
	 * reads as 0, the same as a stored zero.
	 */
	@MyAnno(isSqlColumn = true)
	public int LEVELS;
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM;
	@MyAnno(isSqlColumn = true)
	public int END_FLAG;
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
	@MyAnno(isSqlColumn = true)
	public int QUECOUNT;
	@MyAnno(isSqlColumn = true)
	public String DES;
	@MyAnno(isSqlColumn = true)
	public String MANAGEID;
	/**
	 * isChecked is the one field here without MyAnno isSqlColumn = true; as an int it starts at 0.
	 */
	public int isChecked;
}
