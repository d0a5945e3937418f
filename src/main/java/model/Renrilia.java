/*
 * One node of an item tree. Each item has a CODE_ID, a parent PAR_ID, LEVELS and END_FLAG that
 * mark major items and leaves, an ORDER_NUM, a question TYPE_ID, and a VALUE with its WEIGHT.
 * Every instance field carries the isSqlColumn flag.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 * Renrilia entity.
 */

public class Renrilia extends BaseEntity<Renrilia> implements Serializable {

	private static final long serialVersionUID = 33333360L;

	/**
	 * The parts add up to 1+2+2+10+5 = 20 characters, so a code of any other length does not fit
	 * this layout.
	 */
	@MyAnno(isSqlColumn = true)
	public String CODE_ID;      //项目ID(20位：1位层级数+2位组+2位类型+10位数+5位顺序。)
	@MyAnno(isSqlColumn = true)
	public int CODE_POSTION;    //项目位置：0-大项，1-小项目
	@MyAnno(isSqlColumn = true)
	public String INPUT_CODE1 ;  //项目精简名称
	@MyAnno(isSqlColumn = true)
	public String CODE_NAME ;  //项目名称
	@MyAnno(isSqlColumn = true)
	public String TYPE_ID;    //题目类型(0-单选，1-多选，2-评分,3-简答)
	@MyAnno(isSqlColumn = true)
	public String GROUP_ID;    //题目组别
	@MyAnno(isSqlColumn = true)
	public String PAR_ID ;       //父节点ID
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM ;   //顺序号
	@MyAnno(isSqlColumn = true)
	public double VALUE ;     //对应的分值(数量 不统一)
	@MyAnno(isSqlColumn = true)
	public int   END_FLAG ;    //末级标志  0:否 1:是
	@MyAnno(isSqlColumn = true)
	public String COMMENTS ;       //备注说明
	@MyAnno(isSqlColumn = true)
	public String VAL_RANGE;			//填写内容的范围
	@MyAnno(isSqlColumn = true)
	public int LEVELS ;     //层级(1大项，2小项)
	@MyAnno(isSqlColumn = true)
	public int NOTNULL_FALG ;    //是否允许添加为空 0:否 1:是
	@MyAnno(isSqlColumn = true)
	public int SCORE_METHOD ;		//统计项目分数（0双向统计，1正向统计）
	@MyAnno(isSqlColumn = true)
	public double WEIGHT ;     //权重
}
