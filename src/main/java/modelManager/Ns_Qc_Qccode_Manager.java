/*
 * Supplies the base entity manager with the table NS_QC_QCCODE, the key column CODE_ID and a
 * SqliteHelper, all through one instance that is created lazily.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Qc_Qccode;

import my.function_library.HelperClass.Model.BaseEntityManager;

/**
 * One shared manager for NS_QC_QCCODE rows, keyed by CODE_ID.
 */
public class Ns_Qc_Qccode_Manager extends BaseEntityManager<Ns_Qc_Qccode> {
    
    /**
     * Null until the first getSington call, then holds the instance that every later call returns.
     */
    private static Ns_Qc_Qccode_Manager mNs_Qc_Qccode_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Each manager builds its own SqliteHelper, which getSQLiteOpenHelper returns unchanged.
     */
    private Ns_Qc_Qccode_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Ns_Qc_Qccode_Manager getSington() {
        if (mNs_Qc_Qccode_Manager == null) {
            mNs_Qc_Qccode_Manager = new Ns_Qc_Qccode_Manager();
        }
        
        return mNs_Qc_Qccode_Manager;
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
        return "NS_QC_QCCODE";
    }
}
