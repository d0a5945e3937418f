/*
 * Wraps Android SQLiteDatabase calls and maps between cursor rows and plain objects by reflection.
 * The insert, update, delete and query wrappers return -1 or null when the database is null or the
 * call throws, and hand the exception to a new DefaultErrorListener instead of rethrowing it. The
 * row readers advance the cursor themselves: toMap and toEntity each consume one row, and the list
 * versions call them repeatedly until the last row has been read. Only public fields annotated
 * with MyAnno whose isSqlColumn is true take part, both when reading (setFieldValue picks a cursor
 * getter by field type) and when writing (toValues).
 */
package my.function_library.HelperClass;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.LogUtils;
import my.function_library.HelperClass.Model.MyAnno;

@SuppressLint("SimpleDateFormat")
public class SqliteHelper {

	private static SqliteHelper mSqliteHelper = null;
	private SqliteHelper() {
	}
	/**
	 * Created lazily on the first call and reused afterwards. The class keeps no other state, so
	 * every method depends only on its arguments.
	 */
	public static SqliteHelper getSington() {
		if (SqliteHelper.mSqliteHelper==null) {
			SqliteHelper.mSqliteHelper = new SqliteHelper();
		}
		return SqliteHelper.mSqliteHelper;
	}
	
	// 判断table表是否存在,存在返回true
	public boolean existsTable(SQLiteDatabase db, String tablename) {
		boolean flag = false;
		if (db != null && !TextUtils.isEmpty(tablename)) {
			// The name is bound as a parameter. count(*) yields exactly one row, so the result is
			// true only when sqlite_master holds a table with exactly that name.
			String sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";
			Cursor cursor = db.rawQuery(sql, new String[] { tablename });
			if (cursor != null) {
				if (cursor.moveToNext()) {
					int count = cursor.getInt(0);
					if (count > 0) {
						flag = true;
					}
				}
				cursor.close();
			}
		}
		return flag;
	}

	// 判断index表是否存在,存在返回true
	public boolean existsIndex(SQLiteDatabase db, String indexname) {
		boolean flag = false;
		if (db != null && !TextUtils.isEmpty(indexname)) {
			// Same lookup as existsTable but restricted to type 'index', so a table with that name
			// does not count.
			String sql = "select count(*) as c from sqlite_master where type ='index' and name = ? ";
			Cursor cursor = db.rawQuery(sql, new String[] { indexname });
			if (cursor != null) {
				if (cursor.moveToNext()) {
					int count = cursor.getInt(0);
					if (count > 0) {
						flag = true;
					}
				}
				cursor.close();
			}
		}
		return flag;
	}

	// 判断table表下的filed字段是否存在,存在返回true
	public boolean existsField(SQLiteDatabase db, String tablename, String filed) {
		boolean flag = false;
		if (db != null && !TextUtils.isEmpty(tablename)
				&& !TextUtils.isEmpty(filed)) {
			String sql = "PRAGMA table_info(\"" + tablename.replace("\"", "\"\"") + "\")";
			Cursor cursor = db.rawQuery(sql, null);
			if (cursor != null) {
				// Each row of table_info describes one column. If the result has no name column
				// the index is -1, the loop is skipped and the result is false. The match ignores
				// case, unlike isExistsFieid.
				int nameIndex = cursor.getColumnIndex("name");
				while (nameIndex >= 0 && cursor.moveToNext()) {
					if (filed.equalsIgnoreCase(cursor.getString(nameIndex))) {
						flag = true;
						break;
					}
				}
				cursor.close();
			}
		}
		return flag;
	}

	// 执行SQL语句
	public void execSQL(SQLiteDatabase db, String sql) {
			// Failures are passed to DefaultErrorListener and not rethrown, so the caller cannot
			// tell whether the statement ran.
			try {
			if (db != null && !TextUtils.isEmpty(sql)) {
				db.execSQL(sql);
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
		}

	}
	
	public long insert(SQLiteDatabase ab,String table,String nullColumnHack,ContentValues v) {
		// Returns -1 when the database is null or the call throws. That is the same value
		// SQLiteDatabase.insert returns on its own error, so callers test for -1 in either case.
		long id=-1;
		try {
			if (ab!=null) {
				id=ab.insert(table, nullColumnHack, v);
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
		}
		return id;
	}
	public int update(SQLiteDatabase ab,String table,ContentValues v,String whereClause, String[] whereArgs){
		// -1 marks a null database or a thrown error. It is distinct from 0, which means no row
		// matched.
		int id=-1;
		try {
			if (ab!=null) {
				id=ab.update(table, v, whereClause, whereArgs);
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
		}
		return id;
		
	}
	public int delete(SQLiteDatabase ab,String table,String whereClause, String[] whereArgs){
		// As in update, -1 signals failure while 0 means no row was deleted.
		int id=-1;
		try {
			if (ab!=null) {
				id=ab.delete(table, whereClause, whereArgs);
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
		}
		return id;
		
	}
	
	public Cursor query(SQLiteDatabase ab,String table,String[] columns, String selection,String[] selectionArgs, String groupBy, String having,String orderBy) {
		// Returns null on a null database or an error. A non-null cursor belongs to the caller,
		// who must close it.
		Cursor cursor = null;
		try {
			if (ab!=null) {
				cursor = ab.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
		}
		return cursor;
	}
	public Cursor query(SQLiteDatabase ab,String table,String[] columns, String selection,String[] selectionArgs, String groupBy, String having,String orderBy,String limit) {
		Cursor cursor = null;
		try {
			if (ab!=null) {
				cursor = ab.query(table, columns, selection, selectionArgs, groupBy, having, orderBy,limit);
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
		}
		return cursor;
	}
	public Cursor query(SQLiteDatabase ab,String table,boolean distinct,String[] columns, String selection,String[] selectionArgs, String groupBy, String having,String orderBy,String limit) {
		Cursor cursor=null;
		try {
			if (ab!=null) {
				cursor = ab.query(distinct,table, columns, selection, selectionArgs, groupBy, having, orderBy,limit);
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
		}
		return cursor;
	}
	
	public Cursor rawQuery(SQLiteDatabase ab,String sql, String[] selectionArgs) {
		// Follows the same null-on-failure contract as query. selectionArgs bind the ?
		// placeholders in sql.
		Cursor cursor = null;
		try {
			if (ab!=null) {
				cursor = ab.rawQuery(sql, selectionArgs);
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
		}
		return cursor;
	}
	
	/**
	 * Advances the cursor one row and copies every column as text, keyed by column name. Numbers
	 * come back in their string form and SQL NULL as a null value. Returns null when there is no
	 * next row, when the cursor is null or when reading fails.
	 */
	public Map<String, String> toMap(Cursor cursor) {
		Map<String, String> target = null;
		try {
			if (cursor == null) {
				return target;
			}
			if (cursor.moveToNext()) {
				target = new HashMap<String, String>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					target.put(cursor.getColumnName(i), cursor.getString(i));
				}
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
			target = null;
		}
		return target;
	}
	public List<Map<String, String>> toListMap(Cursor cursor) {
		List<Map<String, String>> list = null;
		try {
			if (cursor == null) {
				return list;
			}
			list = new ArrayList<Map<String, String>>();
			// toMap moves the cursor, so the loop ends once the row just read is the last one.
			// With a fresh cursor of 3 rows the position goes -1, 0, 1, 2 and three maps are
			// added. With 0 rows, getCount stops the loop at once and an empty list is returned.
			while (!cursor.isLast() && cursor.getCount() > 0) {
				Map<String, String> target = this.toMap(cursor);
				list.add(target);
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
			list = null;
		}
		return list;
	}

	/**
	 * Reads the next row into a new instance made with the no-argument constructor. A column is
	 * copied only when a public field has exactly its name (case-sensitive) and is marked as a SQL
	 * column; unmatched fields keep their initial values. An error in one field is caught inside
	 * setFieldValue and leaves the rest filled, while an error here yields null.
	 */
	public <T> T toEntity(Cursor cursor, Class<T> classType) {
		T t = null;
		try {
			if (cursor != null && classType != null) {
				Field[] fields = classType.getFields();
				if (cursor.moveToNext()) {
					t = classType.newInstance();
					for (int i = 0; i < cursor.getColumnCount(); i++) {
						if (this.isExistsFieid(fields, cursor.getColumnName(i))) {
							Field field = classType.getField(cursor
									.getColumnName(i));
							this.setFieldValue(field, t, cursor, i);
						}
					}
				}
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
			t = null;
		}
		return t;
	}

	public <T> List<T> toListEntity(Cursor cursor, Class<T> classType) {
		List<T> list = null;
		try {
			if (cursor == null || classType == null) {
				return list;
			}
			list = new ArrayList<T>();
			// Uses the same stop rule as toListMap: toEntity advances one row per pass, and the
			// loop ends after the last row.
			while (!cursor.isLast() && cursor.getCount() > 0) {
				T t = this.toEntity(cursor, classType);
				list.add(t);
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
			list = null;
		}
		return list;
	}

	/**
	 * Chooses the cursor getter from the field's declared type. The index must lie inside the
	 * cursor's columns, otherwise nothing is set.
	 */
	public void setFieldValue(Field field, Object target, Cursor cursor,int i) {
		if (field != null && cursor != null && i >= 0
				&& i < cursor.getColumnCount()) {
			try {
				// SQL NULL becomes 0 for primitive fields and null for boxed ones, since a
				// primitive cannot hold null.
				if (field.getType().equals(int.class)) {
					field.set(target, cursor.isNull(i) ? 0 : cursor.getInt(i));
				} else if (field.getType().equals(Integer.class)) {
					field.set(target, cursor.isNull(i) ? null : cursor
							.getInt(i));
				} else if (field.getType().equals(double.class)) {
					field.set(target, cursor.isNull(i) ? 0 : cursor
							.getDouble(i));
				} else if (field.getType().equals(Double.class)) {
					field.set(target, cursor.isNull(i) ? null : cursor
							.getDouble(i));
				} else if (field.getType().equals(float.class)) {
					field.set(target, cursor.isNull(i) ? 0 : cursor.getFloat(i));
				} else if (field.getType().equals(Float.class)) {
					field.set(target, cursor.isNull(i) ? null : cursor
							.getFloat(i));
				} else if (field.getType().equals(BigDecimal.class)) {
					// The BigDecimal is built from the double reading, so it carries only double
					// precision.
					field.set(target, cursor.isNull(i) ? null : BigDecimal.valueOf(cursor.getDouble(i)));
				} else if (field.getType().equals(long.class)) {
					field.set(target, cursor.isNull(i) ? 0 : cursor.getLong(i));
				} else if (field.getType().equals(Long.class)) {
					field.set(target, cursor.isNull(i) ? null : cursor
							.getLong(i));
				} else if (field.getType().equals(short.class)) {
					field.set(target, cursor.isNull(i) ? 0 : cursor.getShort(i));
				} else if (field.getType().equals(Short.class)) {
					field.set(target, cursor.isNull(i) ? null : cursor
							.getShort(i));
				}else if (field.getType().equals(Date.class)) {
					if (cursor.isNull(i)) 
						field.set(target, null );
					else{
						String value = cursor.getString(i);
						// A value longer than 10 characters, the length of the yyyy-MM-dd form, is
						// parsed with its time of day. Shorter text goes through FormatHelper's
						// default parsing.
						if (value.length()>10) {
							field.set(target, FormatHelper.getSington().stringToDate(value, "yyyy-MM-dd HH:mm:ss"));
						}else { field.set(target, FormatHelper.getSington().stringToDate(value)); }
					}
				}else {
					// Any other type receives the column as text, which fits String fields. A
					// field of an unrelated type makes set throw, and the error lands in the catch
					// below.
					field.set(target, cursor.isNull(i) ? null : cursor.getString(i));
				}
			} catch (Exception e) {
				// The field name is logged before the error is reported, and nothing is rethrown,
				// so toEntity continues with the remaining columns.
				LogUtils.d("debug", "赋值错误的属性是:"+field.getName());
				new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
			}
		}
	}

	/**
	 * Builds insert or update values from every public field marked as a SQL column, keyed by
	 * field name so they match the columns toEntity reads. Returns null for a null object or on
	 * any reflection error.
	 */
	public <T> ContentValues toValues(T t) {
		ContentValues v = null;
		try {
			if (t == null)
				return null;
			Field[] fields = t.getClass().getFields();
			v = new ContentValues();
			for (int i = 0; i < fields.length; i++) {
				if (this.isSqlColumn(fields[i])) {
					Object object = fields[i].get(t);
					if (object == null) {
						// A null field is stored as SQL NULL; the String cast only selects the
						// matching put overload.
						v.put(fields[i].getName(), (String) null);
					} else if (fields[i].getType().equals(Date.class)) {
						// Only a Date at exactly midnight is written with the default pattern.
						if(((Date) object).getHours()>0 || ((Date) object).getMinutes()>0 || ((Date) object).getSeconds()>0){
							// This pattern matches the one setFieldValue uses for values longer
							// than 10 characters, so dates with a time of day read back with that
							// time.
							v.put(fields[i].getName(), FormatHelper.getSington().dateToString((Date) object,"yyyy-MM-dd HH:mm:ss"));
						}else{
							v.put(fields[i].getName(), FormatHelper.getSington().dateToString((Date) object));
						}
					} else if (fields[i].getType().equals(int.class) || fields[i].getType().equals(Integer.class)) {
						v.put(fields[i].getName(), (Integer) object);
					} else if (fields[i].getType().equals(double.class) || fields[i].getType().equals(Double.class)) {
						v.put(fields[i].getName(), (Double) object);
					} else if (fields[i].getType().equals(float.class)|| fields[i].getType().equals(Float.class)) {
						v.put(fields[i].getName(), (Float) object);
					} else if (fields[i].getType().equals(long.class)|| fields[i].getType().equals(Long.class)) {
						v.put(fields[i].getName(), (Long) object);
					} else if (fields[i].getType().equals(short.class)|| fields[i].getType().equals(Short.class)) {
						v.put(fields[i].getName(), (Short) object);
					} else {
						// Other types, including String and BigDecimal, are written as their
						// toString text.
						v.put(fields[i].getName(), object.toString());
					}
				}
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
			v = null;
		}
		return v;
	}
	
	/**
	 * Lists the names of the marked public fields in getFields order, ready to use as the columns
	 * argument of query. FormatHelper converts the list to an array. A null class gives null.
	 */
	public <T> String[] getColumnNames(Class<T> classType) {
		String[] objects=null;
		if (classType != null) {
			Field[] fields = classType.getFields();
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < fields.length; i++) {
				if (this.isSqlColumn(fields[i])) {
					list.add(fields[i].getName());
				}
			}
			objects = FormatHelper.getSington().toString(list);
		}
		return objects;
	}

	/**
	 * Requires the exact, case-sensitive field name and also the SQL-column mark, so a same-named
	 * field without the mark does not match.
	 */
	public boolean isExistsFieid(Field[] fields, String fieldname) {
		boolean flag = false;
		if (fields != null && !TextUtils.isEmpty(fieldname)) {
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				if (field.getName().equals(fieldname) && this.isSqlColumn(field)) {
					flag = true;
					break;
				}
			}
		}
		return flag;
	}

	public boolean isSqlColumn(Field field) {
		boolean flag = false;
		if (field != null) {
			// A field without MyAnno is never a column; when the annotation is present, its
			// isSqlColumn value decides.
			if (field.isAnnotationPresent(MyAnno.class)) {
				MyAnno anno = field.getAnnotation(MyAnno.class);
				flag = anno.isSqlColumn();
			}
		}
		return flag;
	}
}
