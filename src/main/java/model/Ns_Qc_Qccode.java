package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 * Ns_Qc_Qccode entity.
 */

public class Ns_Qc_Qccode extends BaseEntity<Ns_Qc_Qccode> implements Serializable {

	private static final long serialVersionUID = 33333400L;
	
	@MyAnno(isSqlColumn = true)
	public String CODE_ID ;			 //；检查项目代码
	@MyAnno(isSqlColumn = true)
	public String TYPE_ID ;    	//检查项目类型代码1
	@MyAnno(isSqlColumn = true)
	public String SCRIPT_CODES ;    	//代码脚本
	/**
	 * An unset int reads 0, meaning no script.
	 */
	@MyAnno(isSqlColumn = true)
	public int SCRIPT_FLAG ;    	//脚本标志: 0-不存在，1-存在
	@MyAnno(isSqlColumn = true)
	public String SCRIPT_TRIGGER ;    	//脚本表功能触发的方式
	/**
	 * A comma-separated list of codes. For example, "1,2" lists integer format, then two-decimal
	 * format.
	 */
	@MyAnno(isSqlColumn = true)
	public String INPUT_VERIFY ;    	//填写值是否判断(以，分开)0-不验证,1-整数格式、2-保留2位小数格式
	@MyAnno(isSqlColumn = true)
	public String STANDARD_ID ;   		// 所属分组
	@MyAnno(isSqlColumn = true)
	public String CODE_NAME ;    		//自定义代码名称
	@MyAnno(isSqlColumn = true)
	public String CODE_ENNAME ;   		//拼音字头
	/**
	 * SUPPLEMENTARY_VAL points to the first-exam item only when this flag is 1.
	 */
	@MyAnno(isSqlColumn = true)
	public int SUPPLEMENTARY_FLAG ;	//是否补考项目 0-初考 1-补考
	@MyAnno(isSqlColumn = true)
	public String SUPPLEMENTARY_VAL ;//开展补考对应初考项目id
	@MyAnno(isSqlColumn = true)
	public int ORDER_NUM ;		//排序字段	
	@MyAnno(isSqlColumn = true)
	public int END_FLAG;		           // 末级标志  0:否 1:是
	@MyAnno(isSqlColumn = true)
	public String PAR_ID;				//父节点ID
	@MyAnno(isSqlColumn = true)
	public int LEVELS;					//级别
	@MyAnno(isSqlColumn = true)
	public String VAL_RANGE;			//填写内容的范围
	@MyAnno(isSqlColumn = true)
	public int INPUT_TYPE;			//填写类型1-数值2-描述性
	/**
	 * Null when the item takes no ordered place, unlike 0, the dynamic-table code.
	 */
	@MyAnno(isSqlColumn = true)
	public Integer VAL_POSITION;   // Y表填写内容的顺序(0:动态表;1/2/3:2版表1条目后自动加1;以此列从1开始1-2-3-4递增);未占次序的填写内容（例如一般情况）level==1且VAL_POSITION为null则类似于plus:“__”表时间项按级次进大项;level>1 && VAL_POSITION为null to 2版表项目中的“2/−”
}
