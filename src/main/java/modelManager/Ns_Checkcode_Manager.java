/*
 * Connects Ns_Checkcode objects to HR_NS_CHECKCODE with key column CODE_ID through
 * BaseEntityManager's overrides. It owns one SqliteHelper created with the manager, and getSington
 * returns the single shared manager.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Checkcode;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Ns_Checkcode_Manager extends BaseEntityManager<Ns_Checkcode> {
    
    private static Ns_Checkcode_Manager mNs_Checkcode_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Ns_Checkcode_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Ns_Checkcode_Manager getSington() {
        if (mNs_Checkcode_Manager == null) {
            mNs_Checkcode_Manager = new Ns_Checkcode_Manager();
        }
        
        return mNs_Checkcode_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "CODE_ID";
    }
    
    /**
     * Returns the helper built in the constructor, never a new one, so repeated calls give the
     * same object.
     */
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "HR_NS_CHECKCODE";
    }
}
