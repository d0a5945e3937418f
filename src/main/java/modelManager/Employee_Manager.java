/*
 * Serves Employee records from PUB_EMPLOYEE keyed by EMP_ID. It plugs the table name, key and a
 * private SqliteHelper into BaseEntityManager's overridable methods.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Employee;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Employee_Manager extends BaseEntityManager<Employee> {
    
    /**
     * Null until the first getSington call, which stores the new manager here for reuse.
     */
    private static Employee_Manager mEmployee_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Employee_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Employee_Manager getSington() {
        if (mEmployee_Manager == null) {
            mEmployee_Manager = new Employee_Manager();
        }
        
        return mEmployee_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "EMP_ID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "PUB_EMPLOYEE";
    }
}
