/*
 * Supplies HR_NS_DEPARTMENT, key column ID and a private SqliteHelper to BaseEntityManager for
 * handling Ns_Department objects. The one instance comes from getSington.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Department;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Ns_Department_Manager extends BaseEntityManager<Ns_Department> {
    
    private static Ns_Department_Manager mNs_Department_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Ns_Department_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    /**
     * Creates the manager on the first call and returns the same one afterwards, so its
     * SqliteHelper is shared by all callers.
     */
    public static Ns_Department_Manager getSington() {
        if (mNs_Department_Manager == null) {
            mNs_Department_Manager = new Ns_Department_Manager();
        }
        
        return mNs_Department_Manager;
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
        return "HR_NS_DEPARTMENT";
    }
}
