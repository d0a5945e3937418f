/*
 * Holds one inspection of a ward as public fields on a BaseEntity subclass: who checked which
 * department under which standard, the score, upload and lock flags, head-nurse and
 * responsible-person details, and a set of import and follow-up fields. Some fields carry
 * @MyAnno(isSqlColumn = true) and others, such as NS_NAME, DELERE_FLAG, the DATE1–3, NUM1–3 and
 * CHAR1–3 groups and CHECK_STATUS, carry no annotation. There are no methods, so callers read and
 * write the fields directly.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 *
 * 描述：ESB_NS_INSPECT_NEW
 **/

public class Ns_Inspect_New extends BaseEntity<Ns_Inspect_New> implements Serializable{

	/**
	 * Kept fixed so that previously serialized instances still match the class after fields are
	 * added. Changing it makes Java reject those objects with InvalidClassException.
	 */
	private static final long serialVersionUID = 33333350L;

	/**
	 * Boxed, so a record without a key can hold null, while the primitive fields below always hold
	 * a value.
	 */
	@MyAnno(isSqlColumn = true)
	public Integer ID;

	@MyAnno(isSqlColumn = true)
	public Date CHECK_DATE;

	@MyAnno(isSqlColumn = true)
	public String CHECKER_ID;

	@MyAnno(isSqlColumn = true)
	public String CHECKER_NAME;

	@MyAnno(isSqlColumn = true)
	public String DEPT_ID;

	@MyAnno(isSqlColumn = true)
	public String DEPT_NAME;

	public String NS_NAME;//病区
	
	@MyAnno(isSqlColumn = true)
	public String CODE_ID;

	@MyAnno(isSqlColumn = true)
	public String CODE_NAME;
	
	@MyAnno(isSqlColumn = true)
	public String TYPE_ID;

	@MyAnno(isSqlColumn = true)
	public String STANDARD_ID;
	
	/**
	 * As a double it starts at 0.0, so a score that was never set looks the same as a real score
	 * of zero.
	 */
	@MyAnno(isSqlColumn = true)
	public double SCORE;//得分

	/**
	 * As an int it starts at 0, which the listed encoding reads as not deleted.
	 */
	public int DELERE_FLAG;//是否删除（0:未删除；1:已删除）

	/**
	 * Starts at 0 when unset, which means not yet uploaded to HIS.
	 */
	@MyAnno(isSqlColumn = true)
	public int UPLOAD_FLAG;//上传HIS的标志:0-未上传至HIS；1-已上传至HIS

	@MyAnno(isSqlColumn = true)
	public Date INPUT_DATE;//填写时间

	@MyAnno(isSqlColumn = true)
	public String INPUT_USER_ID;//填写者UID

	@MyAnno(isSqlColumn = true)
	public String INPUT_USER_NAME;//填写者姓名

	public Date DATE1;//质控时间

	public Date DATE2;//未检出数据末次的质控时间

	public Date DATE3;//检出时,填的时间

	public double NUM1;//床数

	public String CHAR1;//正常检出数据末次的项目名String

	public String CHAR2;//未检出数据时,填人String信息

	public String CHAR3;//检出质控错误-正常显示String信息

	public Date CHECK_DATE2;//失效生效时间
	
	public Date CHECK_DATE3;//失效时间

	@MyAnno(isSqlColumn = true)
	public String LEVEL_ID;//所属职能级别(自动同步函数)

	public String HEAD_NURSE_NAME;//科室护士长

	public String TEACHENUS_ID;//教学护士长

	public String TEACHENUS_NAME;//教学护士长

	@MyAnno(isSqlColumn = true)
	public String OTHHER_CHAECK_ID;//区巡护长

	@MyAnno(isSqlColumn = true)
	public String OTHHER_CHAECK_NAME;//区巡护长

	@MyAnno(isSqlColumn = true)
	public String REMARKS;//病区巡护长

	public double NUM2;//正常检出末次数据记录

	public double NUM3;//已输入未检出数据记录

	/**
	 * Starts at 0, so a new object is unlocked until a caller sets it to 1.
	 */
	public int ISSUBMIT;//是否被锁定,0:未锁定，1:已锁定

	@MyAnno(isSqlColumn = true)
	public int NOT_EDIT_FLAG;//未参加月质控不允许编辑（取终表标志位）：1,未参加质控就不能编辑

	@MyAnno(isSqlColumn = true)
	public String RESUL;//导入临时处理

	@MyAnno(isSqlColumn = true)
	public String RESULT_ID;//导入临时处理

	@MyAnno(isSqlColumn = true)
	public String NURSE_NAME;//导入临时处理

	@MyAnno(isSqlColumn = true)
	public String NURSE_ID;//导入临时处理

	@MyAnno(isSqlColumn = true)
	public String ROUND_HOURS;//设置质控时段的ID

	@MyAnno(isSqlColumn = true)
	public String ROUND_HOURS_NAME;//设置质控时段的名称

	public String MODIFY_USER_ID;//通知修改人的UID

	public String MODIFY_USER_NAME;//通知修改人的姓名

	public String RESION_ID;//检查的系统+

	public int PATIENT_TOTALNUM;//总人数

	public int PATIENT_CAREOFONE;//责任护理人数

	public String HANDWRITE_CHECKENTRY;//手工检查条目

	public String EVALUATION;//质控数据

	public String PLAN_ID;//质控表

	public String HOSP_NUM;//档案号+

	public String RESPONSIBLE_ID;//+

	public String RESPONSIBLE_NAME;//+

	public String POINT_RECORD;//详细扣分记录

	public String RESPONSIBLE_TYPE;//责任人来源

	public String SOLVE_PROB_PLAN;//解决问题措施

	public String OTHER_CHECKTYPE;//其他护理单元

	public String CHECK_OBJ;//检查对象

	/**
	 * The int default of 0 is code 0, pending review and not editable. A fresh object therefore
	 * counts as locked against editing until it is set to 1.
	 */
	public int CHECK_STATUS;//审核状态 0待审核不可编辑 1审核中可编辑 2通过修改不可编辑   3无法核查

	public String BED_NUM;//床位号

	public Date MODIFY_DATE;//修改时间

}
