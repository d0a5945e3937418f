/*
 * Records one deduction made during an inspection: which standard item (ITEM_ID) under which check
 * system (CODE_ID) and content (CONTENT_ID), how many times it applied (QUANTITY) and how many
 * points it took (BUCKLESCORE). RESULT_ID ties it to the inspection, and every instance field
 * carries the isSqlColumn flag.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 *
 * 描述：ESB_NS_INSPECTNEW_POINTDET
 **/

public class Ns_Inspectnew_Pointdet extends BaseEntity<Ns_Inspectnew_Pointdet> implements Serializable{

	private static final long serialVersionUID = 33333388L;

	@MyAnno(isSqlColumn = true)
	public Integer ID;

	@MyAnno(isSqlColumn = true)
	public String CODE_ID;//检查系统

	@MyAnno(isSqlColumn = true)
    public String ITEM_ID;//扣分标准ID

	@MyAnno(isSqlColumn = true)
    public int QUANTITY;//当前检查条目扣分数量

	@MyAnno(isSqlColumn = true)
	public double BUCKLESCORE;//当前检查条目扣分分数

	@MyAnno(isSqlColumn = true)
	public String RESULT_ID;//检查ID

	@MyAnno(isSqlColumn = true)
	public String CONTENT_ID;//检查内容ID
}
