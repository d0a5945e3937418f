/*
 * Supplies the base entity manager with the table HR_RENRILIA, the key column CODE_ID and a
 * SqliteHelper, all through one instance that is created lazily.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Renrilia;

import my.function_library.HelperClass.Model.BaseEntityManager;

/**
 * One shared manager for HR_RENRILIA rows, keyed by CODE_ID.
 */
public class Renrilia_Manager extends BaseEntityManager<Renrilia> {
    
    /**
     * Null until the first getSington call, then holds the instance that every later call returns.
     */
    private static Renrilia_Manager mRenrilia_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Each manager builds its own SqliteHelper, which getSQLiteOpenHelper returns unchanged.
     */
    private Renrilia_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Renrilia_Manager getSington() {
        if (mRenrilia_Manager == null) {
            mRenrilia_Manager = new Renrilia_Manager();
        }
        
        return mRenrilia_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "CODE_ID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "HR_RENRILIA";
    }
}
