/*
 * Describes one scheduling entry as public fields tagged isSqlColumn true: which employee works
 * which shift, on which date and in which group. SCD_CLASS and SCD_GROUP_ID store keys of other
 * records rather than the records themselves.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Scheduling extends BaseEntity<Scheduling> implements Serializable {
    /**
     * Each model here uses its own value, and changing it makes previously serialized Scheduling
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 33333336L;

    /**
     * 排班类型名称。
     */
    @MyAnno(isSqlColumn = true)
    public String CLASS_NAME;
    /**
     * Defines the employee who attended in a shift.
     */
    @MyAnno(isSqlColumn = true)
    public String EMP_ID;
    /**
     * 主键值。
     */
    @MyAnno(isSqlColumn = true)
    public Integer ID;
    /**
     * 班次表的主键值。
     */
    @MyAnno(isSqlColumn = true)
    public String SCD_CLASS;
    /**
     * 排班日期
     */
    @MyAnno(isSqlColumn = true)
    public Date SCD_DATE;
    /**
     * 护士所属组别，对应排班组表中的“组别id”
     */
    @MyAnno(isSqlColumn = true)
    public String SCD_GROUP_ID;
}
