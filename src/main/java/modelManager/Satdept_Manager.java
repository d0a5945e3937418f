/*
 * Supplies the base entity manager with the table HR_SATDEPT, the key column ID and a
 * SqliteHelper, all through one instance that is created lazily.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Satdept;

import my.function_library.HelperClass.Model.BaseEntityManager;

/**
 * One shared manager for HR_SATDEPT rows, keyed by ID.
 */
public class Satdept_Manager extends BaseEntityManager<Satdept> {
    
    /**
     * Null until the first getSington call, then holds the instance that every later call returns.
     */
    private static Satdept_Manager mSatdept_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Each manager builds its own SqliteHelper, which getSQLiteOpenHelper returns unchanged.
     */
    private Satdept_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Satdept_Manager getSington() {
        if (mSatdept_Manager == null) {
            mSatdept_Manager = new Satdept_Manager();
        }
        
        return mSatdept_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "ID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "HR_SATDEPT";
    }
}
