/*
 * Holds one shift-type record as public fields, each tagged with MyAnno isSqlColumn set to true.
 * It extends BaseEntity parameterised with its own class and is Serializable.
 */
package model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.MyAnno;

public class Sattype extends BaseEntity<Sattype> implements Serializable {
    private static final long serialVersionUID = 33333358L;

    /**
     * 对应信息系统中源定义里面的字段。
     */
    @MyAnno(isSqlColumn = true)
    public String INPUT_CODE1;
    /**
     * A primitive int, so an instance whose value was never assigned reads 0, as ORDER_NUM does,
     * rather than null.
     */
    @MyAnno(isSqlColumn = true)
    public int OPTION_POSITION;
    /**
     * 班次使用缩写展示的顺序。
     */
    @MyAnno(isSqlColumn = true)
    public int ORDER_NUM;
    /**
     * 对应信息系统中源定义里面的字段。
     */
    @MyAnno(isSqlColumn = true)
    public String TYPE_ID;
    /**
     * 对应班次的名称:如早班，中班
     */
    @MyAnno(isSqlColumn = true)
    public String TYPE_NAME;
}
