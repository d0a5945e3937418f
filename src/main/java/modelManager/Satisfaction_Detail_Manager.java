/*
 * Supplies the base entity manager with the table HR_SATISFACTION_DETAIL, the key column ID and a
 * SqliteHelper, all through one instance that is created lazily.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Satisfaction_Detail;

import my.function_library.HelperClass.Model.BaseEntityManager;

/**
 * One shared manager for HR_SATISFACTION_DETAIL rows, keyed by ID.
 */
public class Satisfaction_Detail_Manager extends BaseEntityManager<Satisfaction_Detail> {
    
    /**
     * Null until the first getSington call, then holds the instance that every later call returns.
     */
    private static Satisfaction_Detail_Manager mSatisfaction_Detail_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Each manager builds its own SqliteHelper, which getSQLiteOpenHelper returns unchanged.
     */
    private Satisfaction_Detail_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Satisfaction_Detail_Manager getSington() {
        if (mSatisfaction_Detail_Manager == null) {
            mSatisfaction_Detail_Manager = new Satisfaction_Detail_Manager();
        }
        
        return mSatisfaction_Detail_Manager;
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
        return "HR_SATISFACTION_DETAIL";
    }
}
