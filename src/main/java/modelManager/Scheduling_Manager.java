/*
 * Supplies the base entity manager with the table HR_SCHEDULING, the key column ID and a
 * SqliteHelper, all through one instance that is created lazily.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Scheduling;

import my.function_library.HelperClass.Model.BaseEntityManager;

/**
 * One shared manager for HR_SCHEDULING rows, keyed by ID.
 */
public class Scheduling_Manager extends BaseEntityManager<Scheduling> {
    
    /**
     * Null until the first getSington call, then holds the instance that every later call returns.
     */
    private static Scheduling_Manager mScheduling_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Each manager builds its own SqliteHelper, which getSQLiteOpenHelper returns unchanged.
     */
    private Scheduling_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Scheduling_Manager getSington() {
        if (mScheduling_Manager == null) {
            mScheduling_Manager = new Scheduling_Manager();
        }
        
        return mScheduling_Manager;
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
        return "HR_SCHEDULING";
    }
}
