/*
 * Overrides BaseEntityManager's table-name, key-name and helper methods so it targets
 * HR_NS_APP_PARAM with key column ID for Ns_App_Param objects. The instance is reached only
 * through getSington.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_App_Param;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Ns_App_Param_Manager extends BaseEntityManager<Ns_App_Param> {
    
    private static Ns_App_Param_Manager mNs_App_Param_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * The helper is made here, once, because this constructor runs only from getSington's first
     * call.
     */
    private Ns_App_Param_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Ns_App_Param_Manager getSington() {
        if (mNs_App_Param_Manager == null) {
            mNs_App_Param_Manager = new Ns_App_Param_Manager();
        }
        
        return mNs_App_Param_Manager;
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
        return "HR_NS_APP_PARAM";
    }
}
