/*
 * One scored option in a code group: ITEM_ID and ITEM_NAME identify it, GROUP_ID points to its
 * parent code, VALUE gives its points and ORDER_NUM its display position. Every instance field
 * carries the isSqlColumn flag.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 * Satcodeitem entity.
 */

public class Satcodeitem extends BaseEntity<Satcodeitem> implements Serializable {

	private static final long serialVersionUID = 33333362L;

	@MyAnno(isSqlColumn = true)
	public String ITEM_ID;          // 代码条目ID
	@MyAnno(isSqlColumn = true)
	public String ITEM_NAME;        // 条目名称
	@MyAnno(isSqlColumn = true)
	public String GROUP_ID;         // 父代码ID
	@MyAnno(isSqlColumn = true)
	public double VALUE;          //分值
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM;          // 排序字段
}
