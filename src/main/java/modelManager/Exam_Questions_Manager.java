/*
 * Lets BaseEntityManager handle Exam_Questions rows in HR_EXAM_QUESTIONS by naming that table, the
 * QUES_ID key column and a SqliteHelper. getSington makes a single manager and then reuses it.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Exam_Questions;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Exam_Questions_Manager extends BaseEntityManager<Exam_Questions> {
    
    private static Exam_Questions_Manager mExam_Questions_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Exam_Questions_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    /**
     * Checks the static field for null and builds the manager once. It hands back the stored
     * object on this and every later call.
     */
    public static Exam_Questions_Manager getSington() {
        if (mExam_Questions_Manager == null) {
            mExam_Questions_Manager = new Exam_Questions_Manager();
        }
        
        return mExam_Questions_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "QUES_ID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "HR_EXAM_QUESTIONS";
    }
}
