/*
 * Header of one quality-control check: the checker, patient, bed, diagnosis, department, the
 * standard applied (STANDARD_ID, STANDARD_NAME, TYPE_MARK) and the upload and report state.
 * Ns_Qc_Qcresults rows carry RESULT_ID and STANDARD_ID fields of the same names. Every instance
 * field except DELETE_FLAG carries the isSqlColumn flag.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 * Ns_Qc_Qcresult entity.
 */

public class Ns_Qc_Qcresult extends BaseEntity<Ns_Qc_Qcresult> implements Serializable {

	private static final long serialVersionUID = 33333402L;

	/**
	 * Boxed, so a row can hold null before it has a key. The primitive int fields instead start at
	 * 0.
	 */
	@MyAnno(isSqlColumn = true)
	public Integer ID ;		   		//Y质检结果主键自动增长
	@MyAnno(isSqlColumn = true)
	public String RESULT_ID ;	//Y相关的表单，关联
	@MyAnno(isSqlColumn = true)
	public Date CREATE_DATE ;	//Y创建时间
	@MyAnno(isSqlColumn = true)
	public String CHECKER ;		//检查人
	@MyAnno(isSqlColumn = true)
	public String CHECKER_ID; //质检员ID
	@MyAnno(isSqlColumn = true)
	public String PATIENT_NAME ;	//患者姓名
	@MyAnno(isSqlColumn = true)
	public String BED_NUM ;			// 床号
	@MyAnno(isSqlColumn = true)
	public String DIAGNOSIS ;		//诊断
	@MyAnno(isSqlColumn = true)
	public String DOCTOR_NAME ;	//主管医生
	@MyAnno(isSqlColumn = true)
	public Date QC_DATE ;				//质控时间
	@MyAnno(isSqlColumn = true)
	public String NURSE_NAME ;    //责任护士			
	@MyAnno(isSqlColumn = true)
	public String SHIFT_NAME ;
	@MyAnno(isSqlColumn = true)
	public String LEVER_ID ;		//- 关联对应填写人的职能级别ID
	@MyAnno(isSqlColumn = true)
	public int TYPE_MARK ;	//检查设置类型NS_QC_QCSTANDARD中主键(备注：用于关联题型，区别于YYYZS)
	/**
	 * The codes run from 1 to 3, so the default of 0 matches no real source and shows that the
	 * value was never set.
	 */
	@MyAnno(isSqlColumn = true)
	public int DATA_FROM ;	//数据来源	1完全自定义方式2 模糊判断方式3 信息管理（录入数据）
	@MyAnno(isSqlColumn = true)
	public String STANDARD_ID ;	//标准ID(NS_QC_QCSTANDARD中主键)
	@MyAnno(isSqlColumn = true)
	public String STANDARD_NAME ;//标准名称
	@MyAnno(isSqlColumn = true)
	public String PRENATAL_NURSE_NAME ;//责任护士(产前-已去掉)
	@MyAnno(isSqlColumn = true)
	public String PRENATAL_NURSE_ID ;//责任护士ID(产前-已去掉)
	@MyAnno(isSqlColumn = true)
	public String POSTNATAL_NURSE_NAME ;//护生名称
	@MyAnno(isSqlColumn = true)
	public String POSTNATAL_NURSE_ID ;//护生ID
	@MyAnno(isSqlColumn = true)
	public String DELIVER_CHILD_NAME ;//孕产妇统计分娩专用
	@MyAnno(isSqlColumn = true)
	public String DIALYSIS_NUM ;//透析号  血透
	/**
	 * Kept apart from REPORT_FLAG: this field tracks upload to HIS, while REPORT_FLAG tracks
	 * reporting. Only reporting has its own time and uploader fields, REPORT_DATE and REPOER_BY.
	 */
	@MyAnno(isSqlColumn = true)
	public int UPLOAD_FLAG ;// 0-未上传至HIS,1-已上传
	@MyAnno(isSqlColumn = true)
	public int REPORT_FLAG ;// 0-未上传,1-已上传
	@MyAnno(isSqlColumn = true)
	public Date REPORT_DATE ;// 上传时间
	@MyAnno(isSqlColumn = true)
	public String REPOER_BY ;// 上传人信息，上传人姓名+上网号
	@MyAnno(isSqlColumn = true)
	public String DEPART_ID ;//科室ID
	@MyAnno(isSqlColumn = true)
	public String DEPART_NAME ;//科室名称
	@MyAnno(isSqlColumn = true)
	public String BEHOSP_NUM ;// 登记号
	@MyAnno(isSqlColumn = true)
	public String NURSE_ID;
	/**
	 * The codes start at 1, so the int default of 0 marks a check whose status was never set
	 * rather than one that is unsaved.
	 */
	@MyAnno(isSqlColumn = true)
	public int DATA_STATUS ;//检查状态1未保存2已保存3已上传
	public int DELETE_FLAG ;//删除标志
	@MyAnno(isSqlColumn = true)
	public String CREATER ;//检查人ID
	@MyAnno(isSqlColumn = true)
	public String ORGANIZATION_ID; //组织机构ID
	
}
