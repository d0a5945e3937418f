/*
 * Supplies BaseEntityManager with table HR_EXAM_QUETYPE, key column TYPEID and a SqliteHelper for
 * working with Exam_Quetype objects. Callers use getSington rather than a constructor.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Exam_Quetype;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Exam_Quetype_Manager extends BaseEntityManager<Exam_Quetype> {
    
    /**
     * Holds the shared manager once getSington has run; before that it is null.
     */
    private static Exam_Quetype_Manager mExam_Quetype_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Exam_Quetype_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Exam_Quetype_Manager getSington() {
        if (mExam_Quetype_Manager == null) {
            mExam_Quetype_Manager = new Exam_Quetype_Manager();
        }
        
        return mExam_Quetype_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "TYPEID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "HR_EXAM_QUETYPE";
    }
}
