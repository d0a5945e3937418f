/*
 * Holds one content row of a check, linked to its header by RESULT_ID and STANDARD_ID. CONTENT
 * joins its parts with '@', so no part may itself contain '@' or the three-part layout no longer
 * holds.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 * Ns_Qc_Qcresults entity.
 */

public class Ns_Qc_Qcresults extends BaseEntity<Ns_Qc_Qcresults>  implements Serializable {

	private static final long serialVersionUID = 33333404L;

	@MyAnno(isSqlColumn = true)
	public String RESULT_ID; //主表关联 相关的表单，关联
	@MyAnno(isSqlColumn = true)
	public String CONTENT; 		//内容.比如防跌倒的查表，className+@+classContent+@+detailContent
	@MyAnno(isSqlColumn = true)
	public String STANDARD_ID;  //主表关联
}
