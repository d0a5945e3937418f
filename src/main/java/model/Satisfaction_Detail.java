/*
 * Holds one item score for a department: SAT_ID links it to the header, and the row names the
 * evaluated department and the item (ITEM_CODE, ITEM_ID, ITEM_NAME). It also carries tree fields
 * (PAR_ID, END_FLAG, CODE_POSTION), status, delete and upload flags, and a workflow STEP_ID.
 * SAT_ID, TEMP_COL, ORG_ID, SAT_DES2, REASONS and SAT_PERIOD lack the isSqlColumn flag, while all
 * the others carry it.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 * Satisfaction_Detail entity.
 */

public class Satisfaction_Detail extends BaseEntity<Satisfaction_Detail> implements Serializable {

	private static final long serialVersionUID = 33333368L;

	@MyAnno(isSqlColumn = true)
	public Integer ID; 		// 主键自动增长
	public String SAT_ID; 	// 关联主表的ID（并和扩展表的ID的一起唯一）
	@MyAnno(isSqlColumn = true)
	public String SAT_TYPE;	// 满意度种类1:患者，  2:管理者5,科室满意
	@MyAnno(isSqlColumn = true)
	public String SAT_TYPE_NAME;	//满意度类型名称
	@MyAnno(isSqlColumn = true)
	public String GROUP_ID; // 项目的组别
	@MyAnno(isSqlColumn = true)
	public String DEPT_CODE;// 被评比科室ID
	@MyAnno(isSqlColumn = true)
	public String DEPT_NAME;// 被评比科室名称
	@MyAnno(isSqlColumn = true)
	public String ITEM_CODE;// 项目代码(来源于代码表中的ID)
	@MyAnno(isSqlColumn = true)
	public double ITEM_SCORE;// 分项分数
	/**
	 * The codes are 1 and 2, so the int default of 0 means the status was never set.
	 */
	@MyAnno(isSqlColumn = true)
	public int STATUS;		// 状态，1暂存(未上传),2已上传
	@MyAnno(isSqlColumn = true)
	public String MODIFY_ID;   			// 最近一次修改者的ID
	@MyAnno(isSqlColumn = true)
	public String MODIFIER;    			// 最近一次修改者的姓名
	@MyAnno(isSqlColumn = true)
	public Date MODIFY_DATE;   			// 变更时间
	@MyAnno(isSqlColumn = true)
	public String TABLE_CODE;
	public String TEMP_COL;
	@MyAnno(isSqlColumn = true)
	public Date SURVEY_DATE;		 // 调查日期
	@MyAnno(isSqlColumn = true)
	public int DELETE_FLAG ;    //删除标志
	@MyAnno(isSqlColumn = true)
	public int UPLOAD_FLAG ;    //上传管理中心标志
	@MyAnno(isSqlColumn = true)
	public String PAR_ID ;    //父节点ID
	@MyAnno(isSqlColumn = true)
	public int END_FLAG;    //末级标志ITEM_ID   0:否 1:是
	@MyAnno(isSqlColumn = true)
	public String VAL_RANGE;			//填写内容的范围
	@MyAnno(isSqlColumn = true)
	public int SCORE_METHOD ;		//统计项目分数（0双向统计，1正向统计）
	/**
	 * The base layout adds up to 1+2+2+10+5 = 20 characters, as in Renrilia.CODE_ID, and the note
	 * says 17 more digits are appended to it.
	 */
	@MyAnno(isSqlColumn = true)
	public String ITEM_ID ; 		// 项目ID(20位：1位层级数+2位组+2位类型+10位数+5位顺序);追加17位有效数字
	@MyAnno(isSqlColumn = true)
	public int CODE_POSTION;    //项目位置：0-大项，1-小项目
	@MyAnno(isSqlColumn = true)
	public String ITEM_NAME ;  //项目名称
	/**
	 * Stored as a String, not an int, so the step codes 1 to 7 are held as text, and null means no
	 * step has been set.
	 */
	@MyAnno(isSqlColumn = true)
	public String STEP_ID; //1.编辑阶段2，已上交院专科待审核3，审核阶段4，审核未通过问题条录入阶段（不可上传）5，审核通过6，上报市卫计委7，上报国家
	@MyAnno(isSqlColumn = true)
	public int NOTNULL_FALG ;    //是否允许添加为空 0:否 1:是
	public String ORG_ID;	//机构编号
	public String SAT_DES2; //经济性质
	public String REASONS; //未纳入理由
	public String SAT_PERIOD; //周期
	@MyAnno(isSqlColumn = true)
	public String SAT_DES; //满意度描述
}
