package my.function_library.HelperClass.Interface;

/**
 * 判断列表项是否符合筛选条件
 */
public interface IsConformListener<T> {
    /**
     * @param item 列表项
     * @return true 表示符合条件
     */
    boolean isConform(T item);
}
