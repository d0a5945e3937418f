package my.function_library.HelperClass.Model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体类字段注解，标明字段是否为数据库表的列
 * (read by reflection in HelperClass.SqliteHelper, so it is kept at run time).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MyAnno {
    /**
     * 是否为数据库列
     */
    boolean isSqlColumn();
}
