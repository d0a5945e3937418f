/*
 * Points BaseEntityManager at HR_NS_INSPECTDETAIL_NEW, keyed by ID, for Ns_Inspectdetail_New
 * objects, and owns a SqliteHelper built with the manager. Code outside the class obtains the
 * manager through getSington.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Inspectdetail_New;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Ns_Inspectdetail_New_Manager extends BaseEntityManager<Ns_Inspectdetail_New> {
    
    private static Ns_Inspectdetail_New_Manager mNs_Inspectdetail_New_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Ns_Inspectdetail_New_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    /**
     * On the first call the null check passes, the constructor runs and the result is stored.
     * Every later call skips construction and returns that stored manager.
     */
    public static Ns_Inspectdetail_New_Manager getSington() {
        if (mNs_Inspectdetail_New_Manager == null) {
            mNs_Inspectdetail_New_Manager = new Ns_Inspectdetail_New_Manager();
        }
        
        return mNs_Inspectdetail_New_Manager;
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
        return "HR_NS_INSPECTDETAIL_NEW";
    }
}
