/*
 * Serializable pair of public String fields, VALUE and TEXT, with no MyAnno marker on either.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;

public class Drop_Down_Item extends BaseEntity<Drop_Down_Item> implements
		Serializable {

	/**
	 * serialVersionUID:序列化
	 */
	private static final long serialVersionUID = 33333394l;
	public String VALUE;
	public String TEXT;

}
