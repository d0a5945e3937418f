/*
 * Gives BaseEntityManager the HR_NS_INSPECTNEW_POINTDET table, ID as key column and a SqliteHelper
 * for working with Ns_Inspectnew_Pointdet objects. One instance is built lazily by getSington and
 * reused.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Inspectnew_Pointdet;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Ns_Inspectnew_Pointdet_Manager extends BaseEntityManager<Ns_Inspectnew_Pointdet> {
    
    private static Ns_Inspectnew_Pointdet_Manager mNs_Inspectnew_Pointdet_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Ns_Inspectnew_Pointdet_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Ns_Inspectnew_Pointdet_Manager getSington() {
        if (mNs_Inspectnew_Pointdet_Manager == null) {
            mNs_Inspectnew_Pointdet_Manager = new Ns_Inspectnew_Pointdet_Manager();
        }
        
        return mNs_Inspectnew_Pointdet_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "ID";
    }
    
    /**
     * Hands back the helper created in the constructor rather than a new one, so every call on
     * this manager sees the same SqliteHelper object.
     */
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "HR_NS_INSPECTNEW_POINTDET";
    }
}
