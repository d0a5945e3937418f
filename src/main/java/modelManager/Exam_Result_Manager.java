/*
 * Points BaseEntityManager at HR_EXAM_RESULT, keyed by RES_ID, for Exam_Result objects, with its
 * own SqliteHelper. A single instance is created on demand by getSington.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Exam_Result;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Exam_Result_Manager extends BaseEntityManager<Exam_Result> {
    
    private static Exam_Result_Manager mExam_Result_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Exam_Result_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    /**
     * On the first call the constructor runs and creates the SqliteHelper. Afterwards the cached
     * manager is returned without building anything.
     */
    public static Exam_Result_Manager getSington() {
        if (mExam_Result_Manager == null) {
            mExam_Result_Manager = new Exam_Result_Manager();
        }
        
        return mExam_Result_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "RES_ID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "HR_EXAM_RESULT";
    }
}
