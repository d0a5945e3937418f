/*
 * Supplies the base entity manager with the table HR_SATCODEITEM, the key column ITEM_ID and a
 * SqliteHelper, all through one instance that is created lazily.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Satcodeitem;

import my.function_library.HelperClass.Model.BaseEntityManager;

/**
 * One shared manager for HR_SATCODEITEM rows, keyed by ITEM_ID.
 */
public class Satcodeitem_Manager extends BaseEntityManager<Satcodeitem> {
    
    /**
     * Null until the first getSington call, then holds the instance that every later call returns.
     */
    private static Satcodeitem_Manager mSatcodeitem_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Each manager builds its own SqliteHelper, which getSQLiteOpenHelper returns unchanged.
     */
    private Satcodeitem_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Satcodeitem_Manager getSington() {
        if (mSatcodeitem_Manager == null) {
            mSatcodeitem_Manager = new Satcodeitem_Manager();
        }
        
        return mSatcodeitem_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "ITEM_ID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "HR_SATCODEITEM";
    }
}
