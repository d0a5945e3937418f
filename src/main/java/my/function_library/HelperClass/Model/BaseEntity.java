/*
 * Gives entity subclasses name-based, reflective access to their own public fields: reading a
 * field as text, testing it for null, assigning a string, filling fields from another entity, and
 * flattening all fields into a map. Every lookup goes through getClass().getField or getFields, so
 * only public fields, inherited public ones included, take part. Reflection errors are caught and
 * printed, and each method then falls back to a default result instead of throwing.
 */
package my.function_library.HelperClass.Model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import my.function_library.HelperClass.FormatHelper;
import my.function_library.HelperClass.HelperManager;

/** 抽象类：实体对象基类 */
@SuppressWarnings("unchecked")
public abstract class BaseEntity<T> implements Cloneable {

	/**
	 * Uses mode 0, so every public field that origin also declares is overwritten, null values
	 * included.
	 */
	public <V extends BaseEntity<V>> boolean updateEntity(V origin) {
		return updateEntity(origin, 0);
	}

	/**
	 * 更新实体信息
	 * @param origin    字段原数据对象
	 * @param model     0:全部替换, 1:当前对象字段值为null的才去原字段中取
	 * @param <V>       字段原数据类型
	 */
	public <V extends BaseEntity<V>> boolean updateEntity(V origin,int model) {
		if (origin == null){
			return false;
		}
		try {
			Field[] field_self_array = this.getClass().getFields();
			for (int i = 0; i < field_self_array.length; i++) {
				String column_name = field_self_array[i].getName();
				Field field_origin = null;
				// Checking hasColumn first skips names that origin lacks; getField on such a name
				// would throw NoSuchFieldException and end the whole copy in the catch.
				if (origin.hasColumn(column_name)) {
					field_origin = origin.getClass().getField(column_name);
				}
				if (field_origin != null) {
					// Example: if this.name is "a" and origin.name is "b", mode 0 gives "b" and
					// mode 1 keeps "a"; any other mode value copies nothing but still returns
					// true.
					if (model == 0) {
						field_self_array[i].set(this, field_origin.get(origin));
					} else if (model == 1 && field_self_array[i].get(this) == null) {
						field_self_array[i].set(this, field_origin.get(origin));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failure part-way leaves the fields already copied as they are and returns false.
			new DefaultErrorListener(e);
			return false;
		}
		return true;
	}

	/**
	 * 浅拷贝
	 * */
	@Override
	public T clone() {
		T o = null;
		try {
			// Object.clone copies the fields shallowly, so fields holding objects point to the
			// same instances as the source.
			o = (T) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return o;
	}

	/**
	 * 取得字段值
	 * @param columnName 字段名称
     * @return 如果存在该字段，则返回该字段的值；否则返回""
     */
	public String getString(String columnName) {
		String columnValue = "";
		if (TextUtils.isEmpty(columnName)) {
			return columnValue;
		}
		try {
			Field field = this.getClass().getField(columnName);
			if (field.get(this) != null) {
				// Date fields become text such as "2000-01-02 03:04:05"; every other type uses
				// String.valueOf.
				if (field.getType().equals(Date.class)) {
					columnValue = HelperManager.getFormatHelper().dateToString((Date) field.get(this), "yyyy-MM-dd HH:mm:ss");
				} else {
					columnValue = String.valueOf(field.get(this));
				}
			} else {
				columnValue = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return columnValue;
	}

	/**
	 * 是否存在字段
	 * @param columnName 字段名称
	 */
	public boolean hasColumn(String columnName) {
		if (TextUtils.isEmpty(columnName)) {
			return false;
		}
		try {
			boolean blnIsHas = false;
			Field[] fields = this.getClass().getFields();
			for (int i = 0; i < fields.length; i++) {
				// Matching is exact and case-sensitive, so "Name" does not match a field named
				// name.
				if (fields[i].getName().equals(columnName)) {
					blnIsHas = true;
					break;
				}
			}
			return blnIsHas;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 是否为空
     * @param columnName 字段名称
     */
	public boolean isNull(String columnName) {
		// An empty name counts as null, and so does a name with no public field (the caught
		// exception falls through to true).
		if (TextUtils.isEmpty(columnName))
			return true;
		try {
			Field field = this.getClass().getField(columnName);
			return field.get(this) == null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * 赋值，会首先判断该字段是否存在
     * @param columnName 字段名称
     * @param columnValue 字段值
     */
	public void setString(String columnName, String columnValue) {
		if (TextUtils.isEmpty(columnName)) {
			return;
		}
		try {
			Field field = this.getClass().getField(columnName);
			// The value is assigned as a String, so a field of another type makes set throw; the
			// error is printed and the field keeps its value.
			field.set(this, columnValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 对象转成Map对象，字段名称改大写，值为空的字段也包含在内。
	 * */
	public Map<String, String> toMap() {
		return toMap(1, "yyyy-MM-dd", true);
	}

	/**
	 * 对象转成Map对象
     * @param isColumnToUpperCase 是否将字段名称改大写,1:是，其他：否
     * @param dateFormat          日期字段需要转换成的字符串格式
     * @param isExistsNull        是否存在Null值的字段
     */
	@SuppressLint("DefaultLocale")
	public Map<String, String> toMap(int isColumnToUpperCase, String dateFormat, boolean isExistsNull) {

		final Map<String, String> map = new HashMap<>();

		final Field[] fields = this.getClass().getFields();
		for (int i = 0; i < fields.length; i++) {
			try {

				// Example: with 1, field userName gives key USERNAME; any other value gives
				// username.
				final String columnName = isColumnToUpperCase == 1 ? fields[i].getName().toUpperCase() : fields[i].getName().toLowerCase();
				final Object columnValue = fields[i].get(this);

				// 是否存在null值字段
				if (isExistsNull || columnValue != null) {
					if (fields[i].getType().equals(Date.class)) {
						// Dates use the dateFormat argument, so the no-argument toMap writes only
						// the day part, unlike getString.
						map.put(columnName, columnValue == null ? "" : FormatHelper.getSington().dateToString((Date) columnValue, dateFormat));
					} else {
						map.put(columnName, columnValue == null ? "" : columnValue.toString());
					}
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}

		return map;
	}

}
