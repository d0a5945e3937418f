package my.function_library.HelperClass;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import my.function_library.HelperClass.Interface.IsConformListener;
import my.function_library.HelperClass.Interface.IsEqualListener;
import my.function_library.HelperClass.Model.BaseEntity;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;

/**
 * 实体助手类，
 * 用于列表集合与实体类集合的相互转换，
 * Json字符串、Json对象、Map与实体类的相互转换；
 * 提供搜索功能，indexOf，indexOfMap；
 * 提供对GSON包中的Gson类的toJson方法的封装的toString方法
 */
public class EntityHelper {

    /**
     * The single shared instance, created on the first getSington call and reused afterwards.
     */
    private static EntityHelper mEntityHelper;

    /**
     * Private, so instances come only from getSington.
     */
    private EntityHelper() {

    }

    /**
     * 获取实体助手类
     */
    public static EntityHelper getSington() {
        if (mEntityHelper == null) {
            mEntityHelper = new EntityHelper();
        }
        return mEntityHelper;
    }

    /**
     * json转换成相应的对象；
     * 根据传递过来的json字符串和类型，返回Object对象
     *
     * @param jsonStr  需要转换的json字符串
     * @param classOfT 对象类型
     */
    public <T> T toEntity(String jsonStr, Class<T> classOfT) {
        return toEntity(jsonStr, classOfT, null);
    }

    /**
     * json转换成相应的实体类；
     * 根据传递过来的json字符串和类型，返回Object对象
     *
     * @param jsonStr  需要转换的json字符串
     * @param classOfT 对象类型
     * @param gson     调用Gson转换自定义的json，Gson、GsonBuilder.setDateFormat("").create()
     */
    public <T> T toEntity(String jsonStr, Class<T> classOfT, Gson gson) {
        // Stays null for a null or empty string and for any parse failure, so callers must check
        // the result for null.
        T entity = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            /*如果格式化json的时候没有传递Gson对象，则使用默认的*/
            gson = gson == null ? DefaultSuccessListener.getGsonRules() : gson;
            try {
                entity = gson.fromJson(jsonStr, classOfT);
            } catch (Exception e) {
                // The exception is handed to DefaultErrorListener and not rethrown, so a parse
                // failure reaches the caller only as a null result.
                DefaultErrorListener defaultErrorListener = new DefaultErrorListener(e);
            }
        }
        return entity;
    }

    /**
     * json转换成相应的实体类；
     * 根据传递过来的json对象和类型，返回Object对象
     *
     * @param json     需要转换的json对象
     * @param classOfT 对象类型
     */
    public <T> T toEntity(JsonElement json, Class<T> classOfT) {
        return toEntity(json, classOfT, null);
    }

    /**
     * json转换成相应的实体类；
     * 根据传递过来的json对象和类型，返回Object对象
     *
     * @param json     需要转换的json对象
     * @param classOfT 对象类型
     * @param gson     调用Gson转换自定义的json，Gson、GsonBuilder.setDateFormat("").create()
     */
    public <T> T toEntity(JsonElement json, Class<T> classOfT, Gson gson) {
        T entity = null;
        // Only a Java null is skipped here. Any JsonElement object is passed to Gson.
        if (json != null) {
            /*如果格式化json的时候没有传递Gson对象，则使用默认的*/
            gson = gson == null ? DefaultSuccessListener.getGsonRules() : gson;
            try {
                entity = gson.fromJson(json, classOfT);
            } catch (Exception e) {
                DefaultErrorListener defaultErrorListener = new DefaultErrorListener(e);
            }
        }
        return entity;
    }

    /**
     * Map转换成相应的实体类；
     * 根据传递过来的Map和类型，返回Object对象
     *
     * @param map      需要转换的Map对象
     * @param classOfT 实体类型
     */
    public <T> T toEntity(Map<String, ?> map, Class<T> classOfT) {
        return toEntity(map, classOfT, null);
    }

    /**
     * Map转换成相应的实体类；
     * 根据传递过来的Map和类型，返回Object对象
     *
     * @param map      需要转换的Map对象
     * @param classOfT 实体类型
     * @param gson     调用Gson转换自定义的json，Gson、GsonBuilder.setDateFormat("").create()
     */
    public <T> T toEntity(Map<String, ?> map, Class<T> classOfT, Gson gson) {
        T entity = null;
        if (map != null) {
            /*如果格式化json的时候没有传递Gson对象，则使用默认的*/
            gson = gson == null ? DefaultSuccessListener.getGsonRules() : gson;
            try {
                // Maps are converted by a JSON round trip. toString(map) always serializes with
                // the default rules, and only the parse back into classOfT uses the gson chosen
                // here.
                entity = toEntity(toString(map), classOfT, gson);
            } catch (Exception e) {
                DefaultErrorListener defaultErrorListener = new DefaultErrorListener(e);
            }
        }
        return entity;
    }

    /**
     * json转换成相应的列表集合对象；
     * 根据传递过来的json字符串和类型，返回LinkedList<T>对象
     *
     * @param jsonStr 需要转换的json字符串
     * @param typeOfT 对象类型
     */
    public <T> LinkedList toListEntity(String jsonStr, Type typeOfT) {
        return toListEntity(jsonStr, typeOfT, null);
    }

    /**
     * json转换成相应的列表集合对象；
     * 根据传递过来的json字符串和类型，返回LinkedList<T>对象
     *
     * @param jsonStr 需要转换的json字符串
     * @param typeOfT 对象类型
     * @param gson    调用Gson转换自定义的json
     */
    public <T> LinkedList<T> toListEntity(String jsonStr, Type typeOfT, Gson gson) {
        // Null, not an empty list, is returned for empty input or a failed parse. JSON "[]" still
        // yields an empty list.
        LinkedList<T> objectList;
        if (TextUtils.isEmpty(jsonStr)) {
            objectList = null;
        } else {
            /*如果格式化json的时候没有传递Gson对象，则使用默认的*/
            gson = gson == null ? DefaultSuccessListener.getGsonRules() : gson;
            try {
                // typeOfT has to name a LinkedList type. If it makes Gson build another
                // collection, the cast to LinkedList fails and the catch below turns that into
                // null.
                objectList = gson.fromJson(jsonStr, typeOfT);
            } catch (Exception e) {
                DefaultErrorListener defaultErrorListener = new DefaultErrorListener(e);
                objectList = null;
            }
        }
        return objectList;
    }

    /**
     * json转换成相应的列表集合对象；
     * 根据传递过来的json对象和类型，返回LinkedList<T>对象
     *
     * @param json    需要转换的json对象
     * @param typeOfT 对象类型
     */
    public <T> LinkedList toListEntity(JsonElement json, Type typeOfT) {
        return toListEntity(json, typeOfT, null);
    }

    /**
     * json转换成相应的列表集合对象；
     * 根据传递过来的json对象和类型，返回LinkedList<T>对象
     *
     * @param json    需要转换的json对象
     * @param typeOfT 对象类型
     * @param gson    调用Gson转换自定义的json
     */
    public <T> LinkedList toListEntity(JsonElement json, Type typeOfT, Gson gson) {
        LinkedList<T> objectList;
        if (json == null) {
            objectList = null;
        } else {
            /*如果格式化json的时候没有传递Gson对象，则使用默认的*/
            gson = gson == null ? DefaultSuccessListener.getGsonRules() : gson;
            try {
                objectList = gson.fromJson(json, typeOfT);
            } catch (Exception e) {
                DefaultErrorListener defaultErrorListener = new DefaultErrorListener(e);
                objectList = null;
            }
        }
        return objectList;
    }

    /**
     * 将实体类转换成Map对象
     *
     * @param <T> 实体类型集成自BaseEntity(自行创建)
     * @return 返回列名字段-字段值的一一对应对象
     */
    public <T extends BaseEntity> Map<String, String> toMap(T t) {
        // Defaults are 1 for isColumnToUpperCase, "yyyy-MM-dd" for dates and true for
        // isExistsNull. What each flag means is decided by BaseEntity.toMap.
        return t == null ? null : toMap(t, 1, "yyyy-MM-dd", true);
    }

    /**
     * 将实体类转换成Map对象
     *
     * @param <T> 实体类型集成自BaseEntity(自行创建)
     * @return 返回列名字段-字段值的一一对应对象
     */
    public <T extends BaseEntity> Map<String, String> toMap(T t, int isColumnToUpperCase, String dateFormat, boolean isExistsNull) {
        return t == null ? null : t.toMap(isColumnToUpperCase, dateFormat, isExistsNull);
    }

    /**
     * 列表转字符串
     *
     * @param t 需要转换的列表
     * @return 返回json字符串
     */
    public <T> String toString(List<T> t) {
        return toString(t, null);
    }

    /**
     * 列表转字符串
     *
     * @param t    需要转换的列表
     * @param gson 转换json的样式
     * @return 返回json字符串
     */
    public <T> String toString(List<T> t, Gson gson) {
        // A null list yields "" rather than the JSON literal null.
        String objectStr = "";
        if (t != null) {
            if (gson == null) {
                gson = DefaultSuccessListener.getGsonRules();
            }
            objectStr = gson.toJson(t);
        }
        return objectStr;
    }

    /**
     * 对象(实体类或map)转字符串
     *
     * @param object 需要转换的对象
     * @return 返回json字符串
     */
    public String toString(Object object) {
        // A null object yields "", which toEntity(String, ...) maps back to null.
        return object == null ? "" : toString(object, null);
    }

    /**
     * 对象(实体类或map)转字符串
     *
     * @param object 需要转换的对象
     * @param gson   转换json的样式
     * @return 返回json字符串
     */
    public String toString(Object object, Gson gson) {
        String objectStr = "";
        if (object != null) {
            if (gson == null) {
                gson = DefaultSuccessListener.getGsonRules();
            }
            objectStr = gson.toJson(object);
        }
        return objectStr;
    }

    /**
     * 在指定列表中查找指定项
     *
     * @param source_list 源列表集合
     * @param columnName  目标列名称
     * @param columnValue 目标列值
     * @param <T>         列表集合类型,即信息实体类(继承自BaseEntity)
     * @return return -1则未找到，其他则返回其所在列表中的序号
     */
    public <T extends BaseEntity<T>> int indexOf(List<T> source_list, String columnName, String columnValue) {
        int index = -1;
        // A null list or an empty column name returns -1 without scanning.
        if (source_list != null && !TextUtils.isEmpty(columnName)) {
            String field;
            for (int i = 0; i < source_list.size(); i++) {
                field = source_list.get(i).getString(columnName);
                // Only the first match counts, compared by exact, case-sensitive String equality.
                // Later duplicates are never reported.
                if (field.equals(columnValue)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 在指定列表中查找指定项
     *
     * @param source_list 源列表集合
     * @param equal       比较提供的来源项与目标项是否相等
     * @param <T>         列表集合类型,即信息实体类(继承自BaseEntity)
     * @return return -1则未找到，其他则返回其所在列表中的序号
     */
    public <T extends BaseEntity<T>> int indexOf(List<T> source_list, IsEqualListener<T> equal) {
        int index = -1;
        if (source_list != null) {
            for (int i = 0; i < source_list.size(); i++) {
                // The listener is called once per item, in list order, and the loop stops at its
                // first true.
                if (equal.isEqual(source_list.get(i))) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 在指定列表中查找指定项
     *
     * @param source_list 源列表集合
     * @param columnName  目标列名称
     * @param columnValue 目标列值
     * @return return -1则未找到，其他则返回其所在列表中的序号
     */
    public int indexOfMap(List<Map<String, String>> source_list, String columnName, String columnValue) {
        int index = -1;
        if (source_list != null && !TextUtils.isEmpty(columnName)) {
            String field;
            for (int i = 0; i < source_list.size(); i++) {
                // A missing key and a null value both read as "", so a columnValue of "" matches
                // rows that lack the column.
                field = source_list.get(i).containsKey(columnName) ? source_list.get(i).get(columnName) : "";
                field = field == null ? "" : field;
                if (field.equals(columnValue)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 在指定列表中查找指定项
     *
     * @param source_list 源列表集合
     * @param equal       比较提供的来源项
     * @return return -1则未找到，其他则返回其所在列表中的序号
     */
    public int indexOfMap(List<Map<String, String>> source_list, IsEqualListener<Map<String, String>> equal) {
        int index = -1;
        if (source_list != null) {
            for (int i = 0; i < source_list.size(); i++) {
                if (equal.isEqual(source_list.get(i))) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 筛选出符合特定条件的数据
     *
     * @param source_list 源数据
     * @param conform     判断是否符合特定条件
     * @return 返回筛选后的新列表集合
     */
    public <T> List<T> where(List<T> source_list, IsConformListener<T> conform) {
        // Null input or a null condition gives null. Otherwise the result is a new ArrayList,
        // possibly empty, holding the same element references in source order.
        List<T> newList = null;
        if (source_list != null && conform != null) {
            newList = new ArrayList<>();
            for (int i = 0; i < source_list.size(); i++) {
                if (conform.isConform(source_list.get(i))) {
                    newList.add(source_list.get(i));
                }
            }
        }
        return newList;
    }
}
