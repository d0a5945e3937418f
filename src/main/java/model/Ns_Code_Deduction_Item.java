/*
 * Serializable data holder of String ids, name, code and unit, a double UNIT_POINTS, an Integer ID
 * and an int ORDER_NUM, each marked with MyAnno isSqlColumn = true.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Ns_Code_Deduction_Item extends BaseEntity<Ns_Code_Deduction_Item>
		implements Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333386l;
	@MyAnno(isSqlColumn = true)
	public String ITEM_ID;
	@MyAnno(isSqlColumn = true)
	public String CODE_ID;
	@MyAnno(isSqlColumn = true)
	public String ITEM_NAME;
	@MyAnno(isSqlColumn = true)
	public String ITEM_CODE;
	/**
	 * UNIT_POINTS is a double and reads 0.0 until set.
	 */
	@MyAnno(isSqlColumn = true)
	public double UNIT_POINTS;
	@MyAnno(isSqlColumn = true)
	public String UNIT;
	@MyAnno(isSqlColumn = true)
	public Integer ID;
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM;
}
