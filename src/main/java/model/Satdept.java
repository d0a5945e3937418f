/*
 * Pairs a department (DEPT_ID, DEPT_NAME) with a TYPE_ID under a boxed Integer ID that may be null
 * before a key exists. All four fields carry the isSqlColumn flag.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 * Satdept entity.
 */

public class Satdept extends BaseEntity<Satdept> implements Serializable {

	private static final long serialVersionUID = 33333364L;
	
	@MyAnno(isSqlColumn = true)
	public Integer ID ; 			
	@MyAnno(isSqlColumn = true)
	public String DEPT_ID ; 			
	@MyAnno(isSqlColumn = true)
	public String DEPT_NAME ;    	
	@MyAnno(isSqlColumn = true)
	public String TYPE_ID ;    	
}
