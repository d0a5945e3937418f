/*
 * Maps Ns_Code_Content objects to HR_NS_CODE_CONTENT with key column ID by overriding
 * BaseEntityManager's table, key and helper methods. It shares one lazily made instance through
 * getSington.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Code_Content;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Ns_Code_Content_Manager extends BaseEntityManager<Ns_Code_Content> {
    
    /**
     * Starts as null. getSington fills it on first use and reads it on every call after, so only
     * one manager and one SqliteHelper exist.
     */
    private static Ns_Code_Content_Manager mNs_Code_Content_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Ns_Code_Content_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Ns_Code_Content_Manager getSington() {
        if (mNs_Code_Content_Manager == null) {
            mNs_Code_Content_Manager = new Ns_Code_Content_Manager();
        }
        
        return mNs_Code_Content_Manager;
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
        return "HR_NS_CODE_CONTENT";
    }
}
