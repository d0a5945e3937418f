/*
 * Supplies the base entity manager with the table HR_SCHEDULING_PEOPLE, the key column ID and a
 * SqliteHelper, all through one instance that is created lazily.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Scheduling_People;

import my.function_library.HelperClass.Model.BaseEntityManager;

/**
 * One shared manager for HR_SCHEDULING_PEOPLE rows, keyed by ID.
 */
public class Scheduling_People_Manager extends BaseEntityManager<Scheduling_People> {
    
    /**
     * Null until the first getSington call, then holds the instance that every later call returns.
     */
    private static Scheduling_People_Manager mScheduling_People_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Each manager builds its own SqliteHelper, which getSQLiteOpenHelper returns unchanged.
     */
    private Scheduling_People_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Scheduling_People_Manager getSington() {
        if (mScheduling_People_Manager == null) {
            mScheduling_People_Manager = new Scheduling_People_Manager();
        }
        
        return mScheduling_People_Manager;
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
        return "HR_SCHEDULING_PEOPLE";
    }
}
