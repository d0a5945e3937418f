/*
 * Records one nurse's membership in a scheduling group as public fields tagged isSqlColumn true,
 * together with the week range that membership covers. GROUP_ID refers to
 * Scheduling_Group.GROUP_ID, and ID is an Integer, so a fresh instance holds null there rather
 * than 0.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

/**
 * 排班小组成员
 */
public class Scheduling_People extends BaseEntity<Scheduling_People> implements Serializable {
    /**
     * Changing this value breaks deserialization of instances that were serialized with the old
     * one.
     */
    private static final long serialVersionUID = 33333342L;

    /**
     * 护士在基本信息表中的索引
     */
    @MyAnno(isSqlColumn = true)
    public String EMP_ID;
    /**
     * 护士姓名，对应护士基本信息表
     */
    @MyAnno(isSqlColumn = true)
    public String EMP_NAME;
    /**
     * 护士所属组别，对应排班组表中的“组别id”
     */
    @MyAnno(isSqlColumn = true)
    public String GROUP_ID;
    /**
     * 主键值。
     */
    @MyAnno(isSqlColumn = true)
    public Integer ID;
    /**
     * 工号
     */
    @MyAnno(isSqlColumn = true)
    public String JOB_NUM;
    /**
     * 该护士所在组别本周的开始时间
     */
    @MyAnno(isSqlColumn = true)
    public Date WEEK_BEGIN;
    /**
     * 该护士所在组别本周的结束时间
     */
    @MyAnno(isSqlColumn = true)
    public Date WEEK_END;


}
