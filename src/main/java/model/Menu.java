/*
 * Serializable holder of three public String fields, ID, NAME and PARAM, none marked with MyAnno.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;

public class Menu extends BaseEntity<Menu> implements Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333334l;
	public String ID;
	public String NAME;
	public String PARAM;
}
