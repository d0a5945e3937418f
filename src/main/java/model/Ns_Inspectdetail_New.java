/*
 * Holds one scored line of an inspection: a check item (CODE_ID, CODE_NAME) with its SCORE against
 * MAX_SCORE, its PENALTY and PRIZE, and patient and duty-nurse details. RESULT_ID ties the line to
 * its result, and PAR_ID ties it to a parent item. Every field except the three RESPONSIBLE_* ones
 * carries the isSqlColumn flag.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 *
 * 描述：ESB_NS_INSPECTDETAIL_N
 **/

public class Ns_Inspectdetail_New extends BaseEntity<Ns_Inspectdetail_New> implements Serializable{

	private static final long serialVersionUID = 33333354L;

	@MyAnno(isSqlColumn = true)
	public Integer ID;

	@MyAnno(isSqlColumn = true)
    public String CODE_ID;//检查条目ID

	@MyAnno(isSqlColumn = true)
	public String CODE_NAME;//检查条目名称

	@MyAnno(isSqlColumn = true)
	public double SCORE;//得分

	@MyAnno(isSqlColumn = true)
	public double MAX_SCORE;//标准分值

	@MyAnno(isSqlColumn = true)
	public String PAR_ID;//父节点ID

	@MyAnno(isSqlColumn = true)
	public String RESION;//详细描述

	@MyAnno(isSqlColumn = true)
	public String FIRST;//详细描述

	@MyAnno(isSqlColumn = true)
	public String RESULT_ID;//质检结果ID

	@MyAnno(isSqlColumn = true)
    public String OTHERHELP;//其它

	@MyAnno(isSqlColumn = true)
    public String PATIENT_NAME;//病人姓名

	@MyAnno(isSqlColumn = true)
	public String INSPECTION_METHOD;//检查方式

	@MyAnno(isSqlColumn = true)
	public String PATIENT_HOSPNUM;//住院号

	@MyAnno(isSqlColumn = true)
	public String DUTY_NURSE;//责任护士

	/**
	 * When left unset, this and the other int flags below start at 0, which their codes read as
	 * "no" or "not shown".
	 */
	@MyAnno(isSqlColumn = true)
	public int KEYCODE_FLAG;//重点条目标志:0-不是、1-是

	@MyAnno(isSqlColumn = true)
	public int ISSHOWPAT;//是否显示住院号/姓名:0-不显示、1-显示

	@MyAnno(isSqlColumn = true)
	public int FREQUENCY;//提醒频率

	@MyAnno(isSqlColumn = true)
	public int ONE_FLAG;//是否扣一次分

	@MyAnno(isSqlColumn = true)
	public double WEIGHTS;//权重

	@MyAnno(isSqlColumn = true)
	public int INGORE_FLAG;//忽略标志

	@MyAnno(isSqlColumn = true)
	public double PENALTY;//扣分

	@MyAnno(isSqlColumn = true)
	public double PRIZE;//加分

	@MyAnno(isSqlColumn = true)
	public String RESION_ID;//检查的系统

	/**
	 * This field and the next two are plain Strings with no annotation, and they stay null until a
	 * caller fills them.
	 */
	public String RESPONSIBLE_ID;//责任人ID

	public String RESPONSIBLE_NAME;//责任人

	public String RESPONSIBLE_TYPE;//责任人来源
}
