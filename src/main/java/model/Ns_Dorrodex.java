package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;

/**
 *
 * 描述：ESB_NS_DORRODEX
 **/

public class Ns_Dorrodex extends BaseEntity<Ns_Dorrodex> implements Serializable{

	/**
	 * No field in this class carries the isSqlColumn flag.
	 */
	private static final long serialVersionUID = 33333408L;

	public String PROBLEM_ID;//问题ID

	public String PROBLEM;//问题点

	public Date OCCUR_DATE;//问题发生日期

	public String REASON;//原因分析

	public String MEASURES;//解决措施

	public String TARGET;//追踪情况

	public String EFFECT;//效果评估

	public String HANDER_ID;//问题整改确认者UID

	public String HANDER_NAME;//问题整改确认者姓名

	public Date HANDER_DATE;//确认日期

	public String REMARK;//备注

	public Date CREATE_TIME;//创建时间

	public String CREATOR;//创建者ID

	public String CREATOR_NAME;//创建者姓名

	public String SOURCE_ID;//来源ID（如“巡查ID”）

	/**
	 * 0 is both the structured-source code and the unset default.
	 */
	public int SOURCE_TYPE;//来源类型(0: 结构化/1:巡查)

	/**
	 * The codes are not in workflow order: 4 (accepted) and 5 (rejected) come after 2 and 3. An
	 * unset int reads 0, which matches no listed status.
	 */
	public int STATUS;//问题状态:1:未处理(待处理)、2:已处理、3:追踪(已处理)、4、接收(未处理)、5、不接收(拒绝处理)

	public String CODE_ID;//巡查的系统ID、检查的系统ID

	public String CODE_NAME;//巡查的系统名称、检查的系统名称

	public String TYPE_ID;//问题来源代码ID

	public String STANDARD_ID;//问题标准代码ID

	public String STANDARD_NAME;//问题标准

	public String CHECKER_ID;//巡查人/检查人ID

	public String CHECKER_NAME;//巡查人/检查人姓名

	public String DEPT_ID;//被巡查科室ID

	public String DEPT_NAME;//被巡查科室名称

	public String POINT_RECORD;//检查详细表ID

	public String SIGNATURE;//签名

	public String REVIEWS;//监测评分

	public String LEVAL_ID;//+
}
