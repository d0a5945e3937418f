/*
 * Carries one responsibility group's code, name and input code as public fields tagged isSqlColumn
 * true. Its GROUP_ID is the value that Scheduling and Scheduling_People keep in their group
 * fields.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 * 责任组信息
 */
public class Scheduling_Group extends BaseEntity<Scheduling_Group> implements Serializable {
    private static final long serialVersionUID = 33333340L;

    /**
     * 护士所在组别的代码。
     */
    @MyAnno(isSqlColumn = true)
    public String GROUP_ID;
    /**
     * 对应组别的名称:如门诊组，手麻组
     */
    @MyAnno(isSqlColumn = true)
    public String GROUP_NAME;
    /**
     * 对应信息系统中源定义里面的字段。
     */
    @MyAnno(isSqlColumn = true)
    public String INPUT_CODE1;
}
