/*
 * Supplies the base entity manager with the table HR_SCHEDULING_GROUP, the key column GROUP_ID and
 * a SqliteHelper, all through one instance that is created lazily.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Scheduling_Group;

import my.function_library.HelperClass.Model.BaseEntityManager;

/**
 * One shared manager for HR_SCHEDULING_GROUP rows, keyed by GROUP_ID.
 */
public class Scheduling_Group_Manager extends BaseEntityManager<Scheduling_Group> {
    
    /**
     * Null until the first getSington call, then holds the instance that every later call returns.
     */
    private static Scheduling_Group_Manager mScheduling_Group_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Each manager builds its own SqliteHelper, which getSQLiteOpenHelper returns unchanged.
     */
    private Scheduling_Group_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Scheduling_Group_Manager getSington() {
        if (mScheduling_Group_Manager == null) {
            mScheduling_Group_Manager = new Scheduling_Group_Manager();
        }
        
        return mScheduling_Group_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "GROUP_ID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "HR_SCHEDULING_GROUP";
    }
}
