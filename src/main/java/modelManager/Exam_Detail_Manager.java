/*
 * Binds the Exam_Detail model to the HR_EXAM_DETAIL table, with key column ID, for
 * BaseEntityManager. One lazily built instance is exposed through getSington.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Exam_Detail;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Exam_Detail_Manager extends BaseEntityManager<Exam_Detail> {
    
    private static Exam_Detail_Manager mExam_Detail_Manager = null;
    /**
     * Created in the constructor and returned unchanged by getSQLiteOpenHelper, so each manager
     * keeps its own SqliteHelper for its lifetime.
     */
    private SqliteHelper mSqliteHelper;
    
    private Exam_Detail_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Exam_Detail_Manager getSington() {
        if (mExam_Detail_Manager == null) {
            mExam_Detail_Manager = new Exam_Detail_Manager();
        }
        
        return mExam_Detail_Manager;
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
        return "HR_EXAM_DETAIL";
    }
}
