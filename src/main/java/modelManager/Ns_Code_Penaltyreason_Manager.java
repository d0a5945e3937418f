/*
 * Ties Ns_Code_Penaltyreason objects to the HR_NS_CODE_PENALTYREASON table, using ID as key
 * column, through BaseEntityManager's overrides for table, key and helper. A single manager is
 * created lazily by getSington.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Code_Penaltyreason;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Ns_Code_Penaltyreason_Manager extends BaseEntityManager<Ns_Code_Penaltyreason> {
    
    private static Ns_Code_Penaltyreason_Manager mNs_Code_Penaltyreason_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Ns_Code_Penaltyreason_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    /**
     * Builds the manager only while the static field is still null and then returns the stored
     * object. The first call therefore also creates the SqliteHelper that later calls share.
     */
    public static Ns_Code_Penaltyreason_Manager getSington() {
        if (mNs_Code_Penaltyreason_Manager == null) {
            mNs_Code_Penaltyreason_Manager = new Ns_Code_Penaltyreason_Manager();
        }
        
        return mNs_Code_Penaltyreason_Manager;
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
        return "HR_NS_CODE_PENALTYREASON";
    }
}
