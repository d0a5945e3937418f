/*
 * Summary of one department's SCORE for a type on a SURVEY_DATE, with who last modified it and
 * when. Unlike its neighbouring classes, none of its fields carries @MyAnno.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;

/**
 * Satisfaction entity.
 */

public class Satisfaction extends BaseEntity<Satisfaction> implements Serializable {

	private static final long serialVersionUID = 33333366L;
	
	public String TYPE_ID ; 			
	public String TYPE_NAME ; 
	public String DEPT_ID ; 			
	public String DEPT_NAME ; 			
	public double SCORE ;
	public Date SURVEY_DATE ;
	public String MODIFY_ID ;
	public Date MODIFY_DATE;
	public String MODIFIER ;
}
