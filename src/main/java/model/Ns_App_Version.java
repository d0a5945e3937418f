/*
 * Serializable holder of public fields, an int VERCODE, three Strings and a CREATE_DATE Date, none
 * marked with MyAnno; it extends BaseEntity typed to itself.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;

public class Ns_App_Version extends BaseEntity<Ns_App_Version> implements
		Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333390l;
	public int VERCODE;
	public String DOWNLOAD_URL;
	public String VERNAME;
	public Date CREATE_DATE;
	public String REMARKS;

}
