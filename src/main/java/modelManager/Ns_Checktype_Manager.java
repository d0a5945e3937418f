/*
 * Handles Ns_Checktype objects for BaseEntityManager against HR_NS_CHECKTYPE, keyed by TYPE_ID,
 * with one SqliteHelper per manager. The sole instance is created by the first getSington call.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Checktype;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Ns_Checktype_Manager extends BaseEntityManager<Ns_Checktype> {
    
    private static Ns_Checktype_Manager mNs_Checktype_Manager = null;
    /**
     * Set once in the private constructor and never reassigned in this class, so
     * getSQLiteOpenHelper keeps returning the same helper.
     */
    private SqliteHelper mSqliteHelper;
    
    private Ns_Checktype_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Ns_Checktype_Manager getSington() {
        if (mNs_Checktype_Manager == null) {
            mNs_Checktype_Manager = new Ns_Checktype_Manager();
        }
        
        return mNs_Checktype_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "TYPE_ID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "HR_NS_CHECKTYPE";
    }
}
