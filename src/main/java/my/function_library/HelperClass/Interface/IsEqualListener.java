package my.function_library.HelperClass.Interface;

/**
 * 判断列表项是否为要查找的对象
 */
public interface IsEqualListener<T> {
    /**
     * @param item 列表项
     * @return true 表示找到
     */
    boolean isEqual(T item);
}
