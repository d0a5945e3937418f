/*
 * Lets BaseEntityManager work on Ns_Code_Deduction_Item objects in HR_NS_CODE_DEDUCTION_ITEM,
 * naming ID as the key column and handing over a SqliteHelper made when the manager is built.
 * getSington returns the single instance.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Ns_Code_Deduction_Item;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Ns_Code_Deduction_Item_Manager extends BaseEntityManager<Ns_Code_Deduction_Item> {
    
    private static Ns_Code_Deduction_Item_Manager mNs_Code_Deduction_Item_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    /**
     * Its only call site is getSington, so the SqliteHelper here is created once, on the first
     * getSington call.
     */
    private Ns_Code_Deduction_Item_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    public static Ns_Code_Deduction_Item_Manager getSington() {
        if (mNs_Code_Deduction_Item_Manager == null) {
            mNs_Code_Deduction_Item_Manager = new Ns_Code_Deduction_Item_Manager();
        }
        
        return mNs_Code_Deduction_Item_Manager;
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
        return "HR_NS_CODE_DEDUCTION_ITEM";
    }
}
