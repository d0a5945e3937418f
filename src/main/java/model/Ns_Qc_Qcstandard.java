/*
 * Defines one quality-control standard: its type, a scheduling flag, the agreed number of checks
 * per cycle, the scoring mode, the job-level mode, the sort order, and its name, description and
 * format. Every instance field carries the isSqlColumn flag.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 * Ns_Qc_Qcstandard entity.
 */

public class Ns_Qc_Qcstandard extends BaseEntity<Ns_Qc_Qcstandard> implements Serializable {

	private static final long serialVersionUID = 33333398L;

	@MyAnno(isSqlColumn = true)
	public String STANDARD_ID;		 //主键自动生成
	@MyAnno(isSqlColumn = true)
	public String TYPE_ID;    		//类型1首页2-详细表单
	/**
	 * The coding is inverted, with 0 meaning scheduled. An unset int therefore reads as scheduled,
	 * not as "no".
	 */
	@MyAnno(isSqlColumn = true)
	public int DUTY_FLAG;    		//是否排班：0-是，1-否。
	@MyAnno(isSqlColumn = true)
	public int QC_TIMES;    		//约定次数
	@MyAnno(isSqlColumn = true)
	public String QC_CYCLE;    			//质控周期
	@MyAnno(isSqlColumn = true)
	public String SCORING_METHOD;    	//评分与扣分标识，0-不评分，1-标准分，2-一次扣分值
	@MyAnno(isSqlColumn = true)
	public int SPE_LEVER_MODE;  		 	//是否有专业职级定性(0 否,1十年表 2二甲表)
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM;      //排序号
	@MyAnno(isSqlColumn = true)
	public String STANDARD_DESC ;					// 标准名称(描述)
	@MyAnno(isSqlColumn = true)
	public String STANDARD_NAME ;					// 标准名称
	@MyAnno(isSqlColumn = true)
	public String QC_QUES_FORMAT;					//:Y描述格式化
}
