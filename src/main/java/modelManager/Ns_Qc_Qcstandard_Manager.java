/*
 * Supplies the base entity manager with the table NS_QC_QCSTANDARD, the key column STANDARD_ID and
 * a SqliteHelper, all through one instance that is created lazily.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Qc_Qcstandard;

import my.function_library.HelperClass.Model.BaseEntityManager;

/**
 * One shared manager for NS_QC_QCSTANDARD rows, keyed by STANDARD_ID.
 */
public class Ns_Qc_Qcstandard_Manager extends BaseEntityManager<Ns_Qc_Qcstandard> {
    
    /**
     * Null until the first getSington call, then holds the instance that every later call returns.
     */
    private static Ns_Qc_Qcstandard_Manager mNs_Qc_Qcstandard_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Each manager builds its own SqliteHelper, which getSQLiteOpenHelper returns unchanged.
     */
    private Ns_Qc_Qcstandard_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Ns_Qc_Qcstandard_Manager getSington() {
        if (mNs_Qc_Qcstandard_Manager == null) {
            mNs_Qc_Qcstandard_Manager = new Ns_Qc_Qcstandard_Manager();
        }
        
        return mNs_Qc_Qcstandard_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "STANDARD_ID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "NS_QC_QCSTANDARD";
    }
}
