/*
 * Connects Ns_Inspect_New objects to HR_NS_INSPECT_NEW, with ID as key column, by overriding
 * BaseEntityManager. It keeps one SqliteHelper made in its private constructor, and getSington
 * returns the shared manager.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Inspect_New;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Ns_Inspect_New_Manager extends BaseEntityManager<Ns_Inspect_New> {
    
    /**
     * Null until getSington first runs. Afterwards it holds the one manager that every getSington
     * call returns.
     */
    private static Ns_Inspect_New_Manager mNs_Inspect_New_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Ns_Inspect_New_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Ns_Inspect_New_Manager getSington() {
        if (mNs_Inspect_New_Manager == null) {
            mNs_Inspect_New_Manager = new Ns_Inspect_New_Manager();
        }
        
        return mNs_Inspect_New_Manager;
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
        return "HR_NS_INSPECT_NEW";
    }
}
