/*
 * Supplies the base entity manager with the table HR_SATTYPE, the key column TYPE_ID and a
 * SqliteHelper, all through one instance that is created lazily.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Sattype;

import my.function_library.HelperClass.Model.BaseEntityManager;

/**
 * One shared manager for HR_SATTYPE rows, keyed by TYPE_ID.
 */
public class Sattype_Manager extends BaseEntityManager<Sattype> {
    
    /**
     * Null until the first getSington call, then holds the instance that every later call returns.
     */
    private static Sattype_Manager mSattype_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Each manager builds its own SqliteHelper, which getSQLiteOpenHelper returns unchanged.
     */
    private Sattype_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Sattype_Manager getSington() {
        if (mSattype_Manager == null) {
            mSattype_Manager = new Sattype_Manager();
        }
        
        return mSattype_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "TYPE_ID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "HR_SATTYPE";
    }
}
