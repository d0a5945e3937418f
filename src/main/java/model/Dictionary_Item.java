/*
 * Serializable data holder whose public fields all carry MyAnno isSqlColumn = true: text fields,
 * three int NUM fields, an int ORDER_NUM, a MODIFY_DATE Date and a boxed Integer ID.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Dictionary_Item extends BaseEntity<Dictionary_Item> implements
		Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333356l;
	@MyAnno(isSqlColumn = true)
	public String ITEM_ID;
	@MyAnno(isSqlColumn = true)
	public String DICT_ID;
	@MyAnno(isSqlColumn = true)
	public String ITEM_NAME;
	@MyAnno(isSqlColumn = true)
	public String ITEM_CODE;
	@MyAnno(isSqlColumn = true)
	public String ITEM_DES;
	@MyAnno(isSqlColumn = true)
	public String INPUT_CODE1;
	@MyAnno(isSqlColumn = true)
	public String CHAR1;
	@MyAnno(isSqlColumn = true)
	public String CHAR2;
	@MyAnno(isSqlColumn = true)
	public String CHAR3;
	@MyAnno(isSqlColumn = true)
	public String CHAR4;
	@MyAnno(isSqlColumn = true)
	public String CHAR5;
	@MyAnno(isSqlColumn = true)
	public String CHAR6;
	/**
	 * The int fields default to 0 when never set, so an unset value can't be told from a stored
	 * zero.
	 */
	@MyAnno(isSqlColumn = true)
	public int NUM1;
	@MyAnno(isSqlColumn = true)
	public int NUM2;
	@MyAnno(isSqlColumn = true)
	public int NUM3;
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM;
	@MyAnno(isSqlColumn = true)
	public Date MODIFY_DATE;
	/**
	 * ID is a boxed Integer, unlike the int fields, so it stays null until assigned.
	 */
	@MyAnno(isSqlColumn = true)
	public Integer ID;

}
