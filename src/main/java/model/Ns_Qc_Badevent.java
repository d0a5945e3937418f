package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;

/**
 * Ns_Qc_Badevent entity.
 */

public class Ns_Qc_Badevent extends BaseEntity<Ns_Qc_Badevent> implements Serializable {

	/**
	 * No field in this class carries the isSqlColumn flag.
	 */
	private static final long serialVersionUID = 33333392L;

	// 上报国家专科不良事件信息登记表
	// -- 护士基本情况
	public String  EDU_LEVEL ; //学历：1、研究生及以上2、本科3、大专4、中专5、中师
	public String POSITIONAL_TIT; //职称：1、正高2、副高3、主管护师4、护师5、护士6、护工
	public int WORK_PEOP; //工作人数
	public double WORK_YEAR; //工作年限
	public int  AGE ; //年龄
	/**
	 * AGE_DAY and AGE_MON hold the age in days and in months, next to AGE.
	 */
	public int  AGE_DAY ; //天
	public int  AGE_MON ; //月
	public int SKILL_TRA; //专科技术培训（学时）
	public int TRA_USE_CLINICAL; //培训内容与临床工作的适用程度：1、经常适用2、有时适用3、基本不适用
	public int TRA_SATISFY_WORK; //培训内容满足工作的需要程度1、非常满足2、相当满足3、比较满足4、略微满足5、不能满足
	public int TRA_SATISFY_CLINICAL; //对培训内容的临床效果满意程度 1、非常满意2、还算满意3、感觉一般4、不太满意5、很不满意
	public int DATA_SOURCES; //数据来源
	// --患者基本情况
	public String REPORTCENTER_PEOPLE; //上报人
	public String SEX;     // 性别：1、男；2、女
	public String MEDICAL_NUM; //医保号
	public String HOSP_NUM; //住院号
	public String NUR_EDU; //事发时责任当事护士学历
	public String NUR_SEX;     // 性别：1、男；2、女
	public int SUR_PATIENT_TOT; //手术患
	public String MODIFIER; //最近一次修改者
	public String MODIFIER_ID; //最近一次修改者ID
	public Date MODIFY_DATE; //修改时间
	// 自定义字段
	public Date  START_TIME;
	public int I_CAREPAT_TOT;
	public int SPEC_CAREPAT_TOT;
	public int PATIENT_TOTAL;
	public Date REPORT_TIME;
	public String REPORT_PEOPLE; //上报人
	public Date CAUSE_ANALYSIS_TIME ; //原因分析时间
	public Date NURSDEPA_OPIN_TIME ; //护理部意见时间
	public Date REPORTCENTER_TIME ; //上报管理中心时间
	public Date DEPT_EVALUATION_TIME ; //病区评价时间
	public Date EFFECT_EVAL_TIME ; //效果评价时间
	public String DUTIES; //主班
	public Date SUBMIT_TIME; //院级提交时间
	public String ADDREMARKS; //补充说明
	public String ADVEVAENT_NAME; //不良事件及报告表名
	public String PATIENT_NAME; //姓名
	public Date NURSDEPA_TACKE_TIME ;	//护理部采取的处理时间
	public Date HEADNURSE_OPIN_TIME ; //护士长意见时间
	public double PROTECTION_AGE  ; //护龄
	/**
	 * This flag and IS_RETURN are 0/1 ints, so unset they mean not reported and not returned.
	 */
	public int ISREPCON_CENTER;//是否已经上报管理中心（0:否，1：是）
	/**
	 * There is no 0 code. An unset int reads 0, which falls outside the listed 1–3.
	 */
	public int DATA_STATUS;          // 状态：1、未保存2、已保存3、已上传
	public String DEPARTMENT_OTHER; //其他并发症
	public String SPECIFIC_WARD; //特殊病房名称
	public String SPECIFIC_WARDNAME;
	public String NURSDEPA_OPINION; //护理部意见
	public String HEADNURSE_OPINION; //护士长意见
	public String NURSDEPA_CONFIRM; //护理部确认
	public Date CONFIRM_TIME; //确认时间
	public String ORG_ID; //唯一标识
	public String NURSDEPA_TACKE; //护理部采取的处理
	public String CAUSE_ANALYSIS; //原因分析
	public String RECTIFICATION_MEASURES ; //整改措施及效果
	public String FURTHER_DEAL; //进一步处理情况
	public String PATIENTDIAG;	//住院患者诊断
	public String INCIDENT;	//事件经过与处理
	public String EVENT_TYPE; //事件类型：1、跌倒/坠床2、不良事件3、压疮不良事件
	public String EVENT_NAME_OTHER;	//事件类型-其他
	public String EVENT_NAME_OTHERDEATIAL;	//事件类型-其他详细
	public String DEPARTMENT; //事发科室 1、神经内科病房2、神经ICU3、心内科病房4、心脏ICU5、康复科6、妇科  8、外科病房9、外科手足病15、骨科病房10、ICU11、CCU12、手术室13、麻醉科14、血透
	public String DISEASE_TYPE	; //病种：1 脑血管疾患 2 心脑疾患
	/**
	 * The name suggests a number, but the note calls it the event date, and it is held as a
	 * String.
	 */
	public String IMP_NUM; //事件发生日期
	public String EVENT_SHIFTS; //事件发生时间段
	public String LASRRETURN_PEOPLE; //复查人
	public Date LASRRETURN_TIME; //复查时间
	public String LASRRETURN_JOBNUM; //复查人工号
	public String RETURN_REASON; //退回原因
	public Date RETURN_SUBMITTIME; //退回时间
	public String IMPACT_LEVEL; //影响程度 1、无 2、临时性损害 3、永久丧失部分功能4、永久性损害导致中度残疾5、永久性损害导致极重度残疾6、死亡
	public String EVENT_LEVEL; //事件级别 1、Ⅰ级（后果严重）  2、Ⅱ级（后果中度）  3、Ⅲ级（后果轻度）  4、无伤害
	public Date FURTHER_DEAL_TIME; //进一步处理时间
	public int IS_RETURN; //是否退回 0、否 1、是
	public String DEMP_EVAL_EFFECT; //效果评价
    public int AFTER_TRA_CHECK; //培训后检查
    public double DEP_WORKTIME; //归科工作时间
    public String EVENT_NAME; //不良事件
    public String EVALUATION; //评估
    public String SERIAL_NUM; //编号
	/**
	 * Made from the year, a source-type digit (1 patrol, 2 structured data, 3 adverse event) and a
	 * five-digit sequence.
	 */
	public  String EVENT_NUM;//    事件编号 年份+数据来源类型1巡查2结构化数据3不良事件+序号5位数，0000017-根据该序号查找最近院感 院内 自定义表中此字段 同样不递增，最终生成的上报表的编号递增）
}
