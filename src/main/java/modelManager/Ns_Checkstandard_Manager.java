/*
 * Gives BaseEntityManager the table HR_NS_CHECKSTANDARD, the STANDARD_ID key column and a
 * SqliteHelper for working with Ns_Checkstandard objects. getSington builds the manager lazily and
 * keeps it in a static field.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Checkstandard;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Ns_Checkstandard_Manager extends BaseEntityManager<Ns_Checkstandard> {
    
    private static Ns_Checkstandard_Manager mNs_Checkstandard_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Ns_Checkstandard_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    /**
     * Returns the same manager on every call after the first, so all callers share its
     * SqliteHelper.
     */
    public static Ns_Checkstandard_Manager getSington() {
        if (mNs_Checkstandard_Manager == null) {
            mNs_Checkstandard_Manager = new Ns_Checkstandard_Manager();
        }
        
        return mNs_Checkstandard_Manager;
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
        return "HR_NS_CHECKSTANDARD";
    }
}
