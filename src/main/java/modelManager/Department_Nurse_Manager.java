/*
 * Gives access to PUB_DEPARTMENT_NURSE rows as Department_Nurse objects by answering
 * BaseEntityManager's overridable methods for table name, key column DEPT_ID and the SQLite
 * helper. Callers reach the single instance through getSington.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Department_Nurse;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Department_Nurse_Manager extends BaseEntityManager<Department_Nurse> {
    
    private static Department_Nurse_Manager mDepartment_Nurse_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Private, so getSington is the only way an instance and its SqliteHelper get created.
     */
    private Department_Nurse_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Department_Nurse_Manager getSington() {
        if (mDepartment_Nurse_Manager == null) {
            mDepartment_Nurse_Manager = new Department_Nurse_Manager();
        }
        
        return mDepartment_Nurse_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "DEPT_ID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "PUB_DEPARTMENT_NURSE";
    }
}
