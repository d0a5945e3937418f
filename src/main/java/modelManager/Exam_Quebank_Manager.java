/*
 * Connects Exam_Quebank objects to HR_EXAM_QUEBANK, whose key column is BANKID, by overriding
 * BaseEntityManager's table, key and helper methods. getSington supplies the one instance.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Exam_Quebank;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Exam_Quebank_Manager extends BaseEntityManager<Exam_Quebank> {
    
    private static Exam_Quebank_Manager mExam_Quebank_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Kept private so code outside this class cannot create a second manager with a second
     * SqliteHelper.
     */
    private Exam_Quebank_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Exam_Quebank_Manager getSington() {
        if (mExam_Quebank_Manager == null) {
            mExam_Quebank_Manager = new Exam_Quebank_Manager();
        }
        
        return mExam_Quebank_Manager;
    }
    
    @Override
    public String getPrimaryKeyName() {
        return "BANKID";
    }
    
    @Override
    public SQLiteOpenHelper getSQLiteOpenHelper() {
        return mSqliteHelper;
    }
    
    @Override
    public String getTableName() {
        return "HR_EXAM_QUEBANK";
    }
}
