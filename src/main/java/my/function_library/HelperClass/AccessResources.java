/*
 * Looks up Android resource ids by name at runtime, reading the generated R class through
 * reflection instead of compile-time constants. Both lookups follow one path: take the R class
 * name from mAddress or from the context's package name, find the nested class whose name part
 * matches the type, confirm the field with isExistsFieid, then read it. A failure at any step
 * gives -1 or null, and a thrown exception is handed to a new DefaultErrorListener.
 */
package my.function_library.HelperClass;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;

import my.function_library.HelperClass.Model.DefaultErrorListener;

public class AccessResources {

    /**
     * Full R class name shared by both lookups; when it is null or empty, each call falls back to
     * the context's package name plus ".R".
     */
    public static String mAddress;

    /**
     * 设置获取R.id的完整路径
     *
     * @param address
     */
    public static void setAddress(String address) {
        mAddress = address;
    }

    /**
     * 根据根据名称和类型获取资源R.java文件对应ID
     *
     * @param name
     * @param defType
     * @return
     */
    public static int getIntId(String name, String defType) {
        // Uses the application-wide context, so callers need no Activity at hand.
        return getIntId(MyApplicationHelper.getMyApplicationHelper(), name, defType);
    }

    /**
     * 根据根据名称和类型获取资源R.java文件对应ID
     *
     * @param context
     * @param name
     * @param defType
     * @return
     */
    public static int getIntId(Context context, String name, String defType) {
        int id = -1;
        if (context != null) {
            try {
                String address_R = mAddress;
                if (TextUtils.isEmpty(address_R)) {
                    address_R = context.getPackageName() + ".R";
                }
                Class[] classes = Class.forName(address_R).getClasses();
                Class desireClass = null;
                for (int i = 0; i < classes.length; i++) {
                    // Nested class names have the form outer$inner, so index 1 is the type part;
                    // for example "my.app.R$style" matches defType "style".
                    if (classes[i].getName().split("\\$")[1].equals(defType)) {
                        desireClass = classes[i];
                        break;
                    }
                }
                // Checking the declared fields first turns an unknown name into the -1 result
                // instead of a NoSuchFieldException.
                if (desireClass != null && isExistsFieid(desireClass, name)) {
                    // R fields are static, so reflection ignores the object passed to getInt.
                    id = desireClass.getField(name).getInt(desireClass);
                }
            } catch (Exception e) {
                new DefaultErrorListener(e);
            }
        }
        return id;
    }

    /**
     * 根据名称和类型获取数组
     *
     * @param name
     * @param defType
     * @return
     */
    public static int[] getIntArrayId(String name, String defType) {
        return getIntArrayId(MyApplicationHelper.getMyApplicationHelper(), name, defType);
    }

    /**
     * 根据名称和类型获取数组
     *
     * @param context
     * @param name
     * @param defType
     * @return
     */
    public static int[] getIntArrayId(Context context, String name, String defType) {
        int[] id = null;
        if (context != null) {
            try {
                String address_R = mAddress;
                if (TextUtils.isEmpty(address_R)) {
                    address_R = context.getPackageName() + ".R";
                }
                Class[] classes = Class.forName(address_R).getClasses();
                Class desireClass = null;
                for (int i = 0; i < classes.length; i++) {
                    if (classes[i].getName().split("\\$")[1].equals(defType)) {
                        desireClass = classes[i];
                        break;
                    }
                }
                if (desireClass != null && isExistsFieid(desireClass, name)) {
                    // Reads an int[] field, the form R uses for styleable arrays; a field of
                    // another type fails the cast and ends in the catch below.
                    id = (int[]) desireClass.getField(name).get(desireClass);
                }
            } catch (Exception e) {
                new DefaultErrorListener(e);
            }
        }
        return id;
    }

    /**
     * 判断类fiedname是否存在
     *
     * @param target
     * @param fieldname
     * @return
     */
    public static boolean isExistsFieid(Class target, String fieldname) {
        // Only fields declared directly on target are matched, not inherited ones; a null target
        // gives false.
        if (target != null) {
            Field[] fields = target.getDeclaredFields();
            boolean flag = false;
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getName().equals(fieldname)) {
                    flag = true;
                    return flag;
                }
            }
            return flag;
        }
        return false;
    }
}
