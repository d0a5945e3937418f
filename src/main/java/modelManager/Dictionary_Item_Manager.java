/*
 * Maps Dictionary_Item objects onto the PUB_DICTIONARY_ITEM table through BaseEntityManager,
 * supplying ID as key column and a SqliteHelper built once per manager. One shared instance is
 * handed out by getSington.
 */
package modelManager;

import android.database.sqlite.SQLiteOpenHelper;

import model.Dictionary_Item;

import my.function_library.HelperClass.Model.BaseEntityManager;

public class Dictionary_Item_Manager extends BaseEntityManager<Dictionary_Item> {
    
    private static Dictionary_Item_Manager mDictionary_Item_Manager = null;
    private SqliteHelper mSqliteHelper;
    
    private Dictionary_Item_Manager() {
        mSqliteHelper = new SqliteHelper();
    }
    
    /**
     * The first call builds the manager and every later call returns that same object.
     */
    public static Dictionary_Item_Manager getSington() {
        if (mDictionary_Item_Manager == null) {
            mDictionary_Item_Manager = new Dictionary_Item_Manager();
        }
        
        return mDictionary_Item_Manager;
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
        return "PUB_DICTIONARY_ITEM";
    }
}
