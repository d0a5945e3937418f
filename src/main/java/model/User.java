/*
 * Holds a login user's identity fields. Unlike the other models here, none of its fields carries
 * the MyAnno isSqlColumn marker.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;

public class User extends BaseEntity<User> implements Serializable {
    private static final long serialVersionUID = 33333333L;

    public String EMP_ID;
    public String HOSPITAL_NAME;
    public String PASS_HASH;
    public String USER_CODE;
    public String USER_ID;
    public String USER_NAME;
}
