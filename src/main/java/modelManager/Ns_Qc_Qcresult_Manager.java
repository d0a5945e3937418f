/*
 * Supplies the base entity manager with the table NS_QC_QCRESULT, the key column ID and a
 * SqliteHelper, all through one instance that is created lazily.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Qc_Qcresult;

import my.function_library.HelperClass.Model.BaseEntityManager;

/**
 * One shared manager for NS_QC_QCRESULT rows, keyed by ID.
 */
public class Ns_Qc_Qcresult_Manager extends BaseEntityManager<Ns_Qc_Qcresult> {
    
    /**
     * Null until the first getSington call, then holds the instance that every later call returns.
     */
    private static Ns_Qc_Qcresult_Manager mNs_Qc_Qcresult_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Each manager builds its own SqliteHelper, which getSQLiteOpenHelper returns unchanged.
     */
    private Ns_Qc_Qcresult_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Ns_Qc_Qcresult_Manager getSington() {
        if (mNs_Qc_Qcresult_Manager == null) {
            mNs_Qc_Qcresult_Manager = new Ns_Qc_Qcresult_Manager();
        }
        
        return mNs_Qc_Qcresult_Manager;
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
        return "NS_QC_QCRESULT";
    }
}
