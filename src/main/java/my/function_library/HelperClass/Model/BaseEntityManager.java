package my.function_library.HelperClass.Model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Interface.IsConformListener;
import my.function_library.HelperClass.SqliteHelper;

/**
 * 抽象类：实体的逻辑管理类基类
 */
public abstract class BaseEntityManager<T extends BaseEntity<T>> {

	/**
	 * When this returns null, both database getters return null and every operation returns its
	 * failure value.
	 */
	public abstract SQLiteOpenHelper getSQLiteOpenHelper();

	/** 取得表名称 */
	public abstract String getTableName();

	/** 取得主键名称 */
	public abstract String getPrimaryKeyName();

	/**
	 * 执行Sql语句（非查询语句）
	 * @param sql 要执行的sql语句
     */
	public void execSQL(String sql) {
		SqliteHelper.getSington().execSQL(getWritableDatabase(), sql);
	}

	/**
	 * 插入记录
	 * @param entity 实体对象
     * @return 唯一标识列的值
     */
	public long insert(T entity) {
		return this.insert(getWritableDatabase(), entity);
	}

	/**
	 * 插入记录
	 * @param db 数据库对象
	 * @param entity 实体对象
     * @return 唯一标识列的值
     */
	public long insert(SQLiteDatabase db, T entity) {
		// -1 when either argument is null.
		long id = -1;
		if (db == null || entity == null) {
			return id;
		}
		final ContentValues values = SqliteHelper.getSington().toValues(entity);
		id = SqliteHelper.getSington().insert(db, getTableName(), getPrimaryKeyName(), values);
		return id;
	}

	/**
	 * 批量插入数据
	 * @param entitys 实体对象列表
	 * @return 插入的条数，-1：表示出错
	 */
	public long insert(List<T> entitys) {
		return insert(getWritableDatabase(),entitys);
	}

	/**
	 * 批量插入数据，在事务中执行，结束后关闭数据库（setWritableDatabase 设定的除外）。
	 * @param db 数据库对象
	 * @param entitys 实体对象列表
	 * @return 插入的条数，-1：表示出错
	 */
	public long insert(SQLiteDatabase db, List<T> entitys) {

		long count = -1;

		if (db == null)
			return count;

		// A null db gives -1 but an empty list gives 0, so 0 is not an error.
		if (entitys == null || entitys.size() == 0) {
			return 0;
		}

		// 记录所有列名称
		String strColumnName = "";
		String strValue = "";
		// 取得实体对象的列名称
		String[] columns = SqliteHelper.getSington().getColumnNames(entitys.get(0).getClass());
		if (columns == null || columns.length == 0) {
			return 0;
		}
		// Builds the column list and matching placeholders, e.g. columns ID and NAME give "insert
		// into T(ID,NAME) values(?,?)".
		for (String columns1 : columns) {
			if (TextUtils.isEmpty(strColumnName)) {
				strColumnName += columns1;
			} else {
				strColumnName += "," + columns1;
			}

			if (TextUtils.isEmpty(strValue)) {
				strValue += "?";
			} else {
				strValue += ",?";
			}
		}
		String sql = "insert into " + getTableName() + "(" + strColumnName + ") values(" + strValue + ")";

		SQLiteStatement stmt = null;
		try {
			if (db.isOpen()) {
				// Compiled once and reused; every index is rebound for each row, so no value
				// carries over from the previous row.
				stmt = db.compileStatement(sql);
				db.beginTransaction();

				for (T e : entitys) {

					for (int i = 0; i < columns.length; i++) {
						if (e.isNull(columns[i])) {
							// Bind indexes start at 1.
							stmt.bindNull(i + 1);
						} else {
							// Non-null values are bound as text, dates in getString's format; the
							// column's type affinity decides the stored type.
							stmt.bindString(i + 1, e.getString(columns[i]));
						}
					}

					stmt.executeInsert();
				}

				db.setTransactionSuccessful();

				// Reports the list size; the row ids from executeInsert are not read.
				count = entitys.size();
			} else {
				count = 0;
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
			count = -1;
		} finally {
			if (stmt != null) {
				stmt.close();
			}
			if (db != null) {
				// The check covers failures thrown before beginTransaction, such as a statement
				// that does not compile. Without setTransactionSuccessful, endTransaction rolls
				// back every row of the batch.
				if (db.inTransaction()) {
					db.endTransaction();
				}
				// The database is closed on every path, except one set through setWritableDatabase,
				// which later writes on this manager share.
				if (db != mWritableDatabase) {
					db.close();
				}
			}
		}

		return count;
	}

	/**
	 * 删除条目
	 * @param primaryKey_value 主键值
     * @return -1：失败；否则受影响的行数
     */
	public int delete(String primaryKey_value) {
		return this.delete(getWritableDatabase(), primaryKey_value);
	}

	/**
	 * 删除条目
	 * @param db               数据库对象
	 * @param primaryKey_value 主键值
     * @return -1：失败；否则受影响的行数
     */
	public int delete(SQLiteDatabase db, String primaryKey_value) {
		// An empty key returns -1 without touching the database.
		if (TextUtils.isEmpty(primaryKey_value)) {
			return -1;
		}
		String where = getPrimaryKeyName() + "=?";
		String[] whereArgs = { primaryKey_value };
		return this.delete(db, where, whereArgs);
	}

	/**
	 * 删除条目
	 * @param where     where 子句
     * @param whereArgs where 参数
     * @return -1：失败；否则受影响的行数
     */
	public int delete(String where, String[] whereArgs) {
		return this.delete(getWritableDatabase(), where, whereArgs);
	}

	/**
	 * 删除条目
	 * @param db        数据库对象
     * @param where     where 子句
     * @param whereArgs where 参数
     * @return -1：失败；否则受影响的行数
     */
	public int delete(SQLiteDatabase db, String where, String[] whereArgs) {
		// -1 when db is null or the delete throws.
		int count = -1;
		if (db != null) {
			try {
				count = SqliteHelper.getSington().delete(db, getTableName(), where, whereArgs);
			} catch (Exception e) {
				new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
			}
		}
		return count;
	}

	/**
	 * 清空表
	 * @return -1：失败；否则受影响的行数
     */
	public int deleteTable() {
		return this.deleteTable(getWritableDatabase());
	}

	/**
	 * 清空表
	 * @param db 数据库对象
     * @return -1：失败；否则受影响的行数
     */
	public int deleteTable(SQLiteDatabase db) {
		int count = -1;
		if (db != null) {
			try {
				// The empty where clause leaves no row out; the table itself stays.
				count = SqliteHelper.getSington().delete(db, getTableName(), "", new String[] {});
			} catch (Exception e) {
				new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
			}
		}
		return count;
	}

	/**
	 * 更新数据,自动取得主键值
	 * @param entity 实体对象
     * @return 受影响的行数，-1：表示出错。
     */
	public int update(T entity) {
		return this.update(getWritableDatabase(), entity);
	}

	/**
	 * 更新数据,自动取得主键值
	 * @param db     数据库对象
     * @param entity 实体对象
     * @return 受影响的行数，-1：表示出错。
     */
	public int update(SQLiteDatabase db, T entity) {
		int count = -1;
		if (db == null || entity == null) {
			return count;
		}
		try {
			// The key is read from the public field named by getPrimaryKeyName(); a missing field
			// ends in the catch and -1.
			Object obj = entity.getClass().getField(getPrimaryKeyName()).get(entity);
			// A null or empty key skips the update and returns -1.
			if (obj != null && !obj.equals("")) {
				final ContentValues values = SqliteHelper.getSington().toValues(entity);
				count = SqliteHelper.getSington().update(db, getTableName(), values, getPrimaryKeyName() + "=?", new String[] { obj.toString() });
			}
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
		}

		return count;
	}

	/**
	 * 按主键查询并返回实体对象
     * @param primary_value 主键的值
     * @param classType     实体类型 
     * @return 实体对象，未找到或出错时返回 null
     */
	public T load(String primary_value, Class<T> classType) {
		return load(getPrimaryKeyName(), primary_value, classType);
	}

	/**
	 * 按指定字段查询并返回 Model 类实体对象
	 * @param defClass 类类型
     */
	public T load(String field, String field_value, Class<T> defClass) {
		if (TextUtils.isEmpty(field_value)) {
			return null;
		}
		if (defClass == null) {
			return null;
		}

		T entity = null;
		Cursor cursor = null;
		try {
			// field is written into the SQL text; only field_value is bound as a parameter, so
			// field must be a column name.
			final String sql_where = field + "=?";
			final String[] sql_params = { field_value };

			cursor = SqliteHelper.getSington().query(getReadableDatabase(), getTableName(), SqliteHelper.getSington().getColumnNames(defClass), sql_where, sql_params, null, null, null);

			entity = SqliteHelper.getSington().toEntity(cursor, defClass);

		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
		} finally {
			if (cursor != null) {
				// The cursor is closed here, after toEntity has read it.
				cursor.close();
			}
		}

		return entity;
	}

	/**
	 * 查询并返回结果集,Model类对象列表
	 * @param classType 类类型
     */
	public List<T> queryList(Class<T> classType) {
		// An empty where and no arguments select every row.
		return queryList(classType, "", new String[] {});
	}

	/**
	 * 查询并返回结果集,Model类对象列表
	 * @param classType 类类型
	 * @param columns   列名
     */
	public List<T> queryList(Class<T> classType, String[] columns) {
		return queryList(classType, columns, "", new String[] {});
	}

	/**
	 * 查询并返回结果集,Model类对象列表
	 * @param classType    类类型
     * @param where        where 子句
     * @param selectionArg where 参数
     */
	public List<T> queryList(Class<T> classType, String where, String[] selectionArg) {
		return queryList(classType, where, selectionArg, null, null, null);
	}

	/**
	 * 查询并返回结果集,Model类对象列表
	 * @param classType 类类型
	 * @param columns   列名
	 * @param where     where 子句
     * @param whereArgs where 参数
     */
	public List<T> queryList(Class<T> classType, String[] columns, String where, String[] whereArgs) {
		return queryList(classType, columns, where, whereArgs, null, null, null);
	}

	/**
	 * 查询并返回结果集,Model类对象列表
	 * @param classType    类类型
     * @param where        where 子句
     * @param selectionArg where 参数
     * @param groupBy      groupBy 子句
     * @param having       having 子句
     * @param orderBy      orderBy 子句
     * @return Model类对象列表
     */
	public List<T> queryList(Class<T> classType, String where, String[] selectionArg, String groupBy, String having, String orderBy) {
		return queryList(classType, null, where, selectionArg, groupBy, having, orderBy);
	}

	/**
	 * 查询并返回结果集,Model类对象列表
	 * @param classType    类类型
     * @param columns      列名，为Null时取实体类的全部列
     * @param where        where 子句
     * @param selectionArg where 参数
     * @param groupBy      groupBy 子句
     * @param having       having 子句
     * @param orderBy      orderBy 子句
     * @return Model类对象列表
     */
	public List<T> queryList(Class<T> classType, String[] columns, String where, String[] selectionArg, String groupBy, String having, String orderBy) {
		// Null on a null class or on any error, so callers must check for null, not only for an
		// empty list.
		if (classType == null)
			return null;
		List<T> result = null;
		Cursor cursor = null;
		try {
			// Null columns mean all columns of the entity class.
			columns = columns == null ? SqliteHelper.getSington().getColumnNames(classType) : columns;

			cursor = SqliteHelper.getSington().query(getReadableDatabase(), getTableName(), columns, where, selectionArg, groupBy, having, orderBy);

			result = SqliteHelper.getSington().toListEntity(cursor, classType);
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return result;
	}
	
	/**
	 * 查询并返回结果集,Map对象列表
	 * @param sql           要执行的sql语句
     * @param selectionArgs where 参数
     * @return Map对象列表
     */
	public List<Map<String, String>> queryList(String sql, String[] selectionArgs) {
		List<Map<String, String>> result;
		Cursor cursor = null;
		try {
			cursor = SqliteHelper.getSington().rawQuery(getReadableDatabase(), sql, selectionArgs);
			result = SqliteHelper.getSington().toListMap(cursor);
		} catch (Exception e) {
			new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
			// Errors return null rather than an empty list.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return result;
	}

	/**
	 * 条件过滤列表对象
	 * @param source_list     源列表对象
	 * @param isConformClient 判断条件
     * @param <E>             列表元素类型
     * @return 符合条件的对象列表。
     */
	public <E> List<E> where(List<E> source_list, IsConformListener<E> isConformClient) {
		return HelperManager.getEntityHelper().where(source_list, isConformClient);
	}

	/** 返回list中与entity主键值相同的记录所在位置 */
	public int indexOf(List<T> entitys, T entity) {
		return indexOf(entitys, entity, getPrimaryKeyName());
	}

	/**
	 * 返回list中field的值与entity相同的记录位置
	 * @param entity      比较的实体对象
	 * @param field       列名
     * @return 该记录所在的位置，返回 position,返回-1 说明没有
     */
	public int indexOf(List<T> entitys, T entity, String field) {
		if (entitys == null || entity == null) {
			return -1;
		}
		return HelperManager.getEntityHelper().indexOf(entitys, field, entity.getString(field));
	}

	/**
	 * 返回list中与field等于field_value的位置
	 * @param field       列名
	 * @param field_value 列值
     * @return 该记录所在的位置，返回 position,返回-1 说明没有
     */
	public int indexOf(List<T> entitys, String field, String field_value) {
		return HelperManager.getEntityHelper().indexOf(entitys, field, field_value);
	}

	/**
	 * 开启事务。
	 * */
	public SQLiteDatabase beginTransaction() {
		// Returns the database the transaction runs on, or null. Pass it to
		// setTransactionSuccessful and then endTransaction; ending without the first rolls back.
		SQLiteDatabase db = getWritableDatabase();
		if (db != null) {
			db.beginTransaction();
		}
		return db;
	}

	/**
	 * 结束事务
	 * 
	 * @param db 对象
	 * */
	public void endTransaction(SQLiteDatabase db) {
		// The inTransaction check lets this run after a failed begin, or a second time, without
		// throwing.
		if (db != null && db.inTransaction()) {
			db.endTransaction();
		}
	}

	/**
	 * 将事务设置为成功。
	 * @param db 数据库对象
     */
	public void setTransactionSuccessful(SQLiteDatabase db) {
		if (db != null && db.inTransaction()) {
			db.setTransactionSuccessful();
		}
	}

	/**
	 * When set, writes use this database instead of the helper's, so several calls can share one
	 * transaction; reads through getReadableDatabase always go to the helper.
	 */
	private SQLiteDatabase mWritableDatabase;
	public SQLiteDatabase getWritableDatabase() {
		if (mWritableDatabase != null)
			return mWritableDatabase;

		SQLiteDatabase dbResult = null;

		final SQLiteOpenHelper sqLiteOpenHelper = getSQLiteOpenHelper();
		if (sqLiteOpenHelper != null) {
			try {
				// Errors are reported and null is returned; callers check for null.
				dbResult = sqLiteOpenHelper.getWritableDatabase();
			} catch (Exception e) {
				new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
			}
		}

		return dbResult;
	}

	public void setWritableDatabase(SQLiteDatabase mWritableDatabase) {
		this.mWritableDatabase = mWritableDatabase;
	}

	public SQLiteDatabase getReadableDatabase() {

		SQLiteDatabase dbResult = null;

		final SQLiteOpenHelper sqLiteOpenHelper = getSQLiteOpenHelper();
		if (sqLiteOpenHelper != null) {
			try {
				dbResult = sqLiteOpenHelper.getReadableDatabase();
			} catch (Exception e) {
				new DefaultErrorListener(e, DefaultErrorListener.ErrorLevel.SQLITE);
			}
		}

		return dbResult;
	}

}
