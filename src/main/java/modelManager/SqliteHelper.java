/*
 * Defines and maintains the app's local SQLite schema through Android's SQLiteOpenHelper
 * callbacks. A new database gets its tables from resetCreate(db), which creates only the tables
 * that are missing. A stored version below 39 runs onUpgrade, whose switch falls through from the
 * matching stored version to the last step, mixing column additions guarded by existsField with
 * further resetCreate(db) passes; a stored version above 39 makes onDowngrade throw. The
 * no-argument resetCreate() instead drops the tables listed in dropTables and rebuilds them empty.
 * Every existence check goes through the helper returned by HelperManager.getSqliteHelper().
 */
package modelManager;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.LogUtils;
import my.function_library.HelperClass.MyApplicationHelper;

/**
 * Each CREATE TABLE in resetCreate(db) already lists every column that onUpgrade adds to that
 * table, so a new install and an upgraded install end with the same columns. The existsField
 * guards then turn those ALTER steps into no-ops on tables built from the current statements. A
 * new column needs both a line in the create statement and a guarded ALTER in a new case.
 */
public class SqliteHelper  extends SQLiteOpenHelper {
    /**
     * File name passed to SQLiteOpenHelper. With no path it resolves inside the app's private
     * database directory, and changing it makes the helper open a different, empty database.
     */
    private static final String databaseName = "ThothNursing";
    /**
     * Android compares this with the version stored in the file: a higher value here runs
     * onUpgrade with the stored value as oldVersion, and a lower one runs onDowngrade. Raising it
     * needs a matching case label in onUpgrade, because a stored version with no label runs no
     * upgrade step.
     */
    private static final int version = 39;//数据库结构版本，变化后调用升级数据库方法

    /**
     * Uses the application object from MyApplicationHelper as the Context, so the helper is not
     * tied to an Activity's lifetime. The null CursorFactory keeps the default cursor type.
     * Nothing is opened here; the file is created or upgraded on the first getWritableDatabase or
     * getReadableDatabase call.
     */
    public SqliteHelper() {
        super(MyApplicationHelper.getMyApplicationHelper(), databaseName, null, version);
    }

    /**
     * Runs when the database file has no version yet, inside the transaction SQLiteOpenHelper
     * opens for it. The version is then set to 39, and onUpgrade is not called for that open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtils.d( "debug", "onCreatedb==" );
        // resetCreate(db) catches its own failures and returns false, so a failing table here does
        // not abort onCreate and version 39 is still recorded. The boolean result is ignored.
        resetCreate(db);
    }

    /**
     * Called when the stored version is above 39. Throwing makes the open call fail with this
     * exception, so the file and its data stay as they are and the database can't be used until
     * the versions match.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.d( "debug", "oldVersion3==" + oldVersion );
        LogUtils.d( "debug", "newVersion3==" + newVersion );
        throw new SQLiteException ( "con't down oldVersion==" + oldVersion + "newVersion==" + newVersion);
    }

    /**
     * Called when the stored version is below 39. The whole method runs inside SQLiteOpenHelper's
     * transaction, and the new version is written only if it returns without throwing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.d( "debug", "oldVersion==" + oldVersion );
        LogUtils.d( "debug", "newVersion==" + newVersion );
        //各分支不加break，依次执行之后所有版本的升级步骤
        switch (oldVersion) {
            // Only odd stored versions have labels (1, then 5 through 37), and there is no
            // default: a stored 38, 2 or 4 matches nothing, the method returns with no change, and
            // version 39 is still recorded. For example, a stored 29 enters case 29 and falls
            // through 31, 33, 35 and 37, adding STANDARD_ID, creating missing tables, adding the
            // unique index and VAL_RANGE, and adding the four inspection-detail columns. Case 1
            // first builds any missing tables with today's columns.
            case 1:{
                resetCreate(db);
            }
            case 5: {
                    // existsField lets this step run on a table that already has the column, such
                    // as one that case 1 just created from the current statement, which already
                    // includes RESPONSE. ALTER TABLE ADD on an existing column would throw and
                    // abort the upgrade transaction.
                    if (!HelperManager.getSqliteHelper().existsField(db, "HR_EXAM_QUESTIONS", "RESPONSE")) {
                        db.execSQL("ALTER TABLE [HR_EXAM_QUESTIONS] ADD [RESPONSE] VARCHAR2(1000) NULL" );
                    }
            }
            // Both tables get the same INT flag column. Each is checked separately, because either
            // table may have been created from a statement that already included it.
            case 7: {
                    //新增字段节点值是否非空
                    if (! HelperManager.getSqliteHelper().existsField(db, "HR_RENRILIA", "NOTNULL_FALG")) {
                        db.execSQL("ALTER TABLE [HR_RENRILIA] ADD [NOTNULL_FALG] INT NULL");
                    }

                    if (!HelperManager.getSqliteHelper().existsField(db, "HR_SATISFACTION_DETAIL", "NOTNULL_FALG")) {
                        db.execSQL("ALTER TABLE [HR_SATISFACTION_DETAIL] ADD [NOTNULL_FALG] INT NULL");
                    }
            }
            case 9:{
                    // Only tables that don't exist yet are created here. Existing tables keep
                    // their old columns, which is why later cases still add columns one at a time.
                    resetCreate(db);   //再执行一次采用最新的结构创建
            }
            case 11: {
                resetCreate(db);

                    // The resetCreate(db) call above does not touch an existing
                    // HR_NS_INSPECTDETAIL_NEW, so an older copy of that table still needs
                    // KEYCODE_FLAG added here.
                    if (!HelperManager.getSqliteHelper().existsField(db, "HR_NS_INSPECTDETAIL_NEW", "KEYCODE_FLAG")) {
                        db.execSQL("ALTER TABLE [HR_NS_INSPECTDETAIL_NEW] ADD [KEYCODE_FLAG] INT NULL");
                    }

            }
            case 13:{
                // Dropping the table first means resetCreate(db) recreates HR_EXAM_DETAIL with its
                // current columns. Any rows it held before the upgrade are gone, while the other
                // tables keep their data in this step.
                if (HelperManager.getSqliteHelper().existsTable(db, "HR_EXAM_DETAIL")) {
                    db.execSQL("DROP TABLE [HR_EXAM_DETAIL]" );
                }
                resetCreate(db);  //直接重新生成
            }
            case 15: {
                if (!HelperManager.getSqliteHelper().existsField(db, "HR_NS_INSPECTDETAIL_NEW", "OTHERHELP")) {
                    db.execSQL("ALTER TABLE [HR_NS_INSPECTDETAIL_NEW] ADD [OTHERHELP] VARCHAR2(2000) NULL" );
                }
            }
            case 17:{
                    resetCreate(db);
            }
            case 19:{
                if (!HelperManager.getSqliteHelper().existsField(db, "HR_NS_INSPECTDETAIL_NEW", "RESION_ID")) {
                    //结果明细表中，新增：扣分原因ID字段；
                    db.execSQL("ALTER TABLE [HR_NS_INSPECTDETAIL_NEW] ADD [RESION_ID] VARCHAR2(1000) NULL" );
                }
            }
            // Two different tables are altered in this step. Each check is independent, so a
            // column that is already present in one table does not stop the other column from
            // being added.
            case 21: {
                if (!HelperManager.getSqliteHelper().existsField(db, "HR_NS_INSPECTDETAIL_NEW", "PAR_ID")) {
                    db.execSQL("ALTER TABLE [HR_NS_INSPECTDETAIL_NEW] ADD [PAR_ID] VARCHAR2(10) NULL" );
                }
                if ( !HelperManager.getSqliteHelper().existsField(db, "HR_NS_INSPECT_NEW", "NOT_EDIT_FLAG")) {
                    db.execSQL("ALTER TABLE [HR_NS_INSPECT_NEW] ADD [NOT_EDIT_FLAG] INT NULL");
                }
            }
            // Another create pass, for tables introduced since the previous pass. Like every pass,
            // it leaves existing tables untouched and swallows its own errors.
            case 23: {
                resetCreate(db);

            }
            // UPLOAD_FLAG here, and STANDARD_NAME in the next case, go onto NS_QC_QCRESULT. Case
            // 29 alters the separate NS_QC_QCRESULTS table, whose name differs by one letter.
            case 25: {
                if ( !HelperManager.getSqliteHelper().existsField(db, "NS_QC_QCRESULT", "UPLOAD_FLAG")) {
                    db.execSQL("ALTER TABLE [NS_QC_QCRESULT] ADD [UPLOAD_FLAG] INT NULL");
                }
            }
            case 27: {
                if ( !HelperManager.getSqliteHelper().existsField(db, "NS_QC_QCRESULT", "STANDARD_NAME")) {
                    db.execSQL("ALTER TABLE [NS_QC_QCRESULT] ADD [STANDARD_NAME] VARCHAR2(50) NULL");
                }
            }
            case 29: {
                if ( !HelperManager.getSqliteHelper().existsField(db, "NS_QC_QCRESULTS", "STANDARD_ID")) {
                    db.execSQL("ALTER TABLE [NS_QC_QCRESULTS] ADD [STANDARD_ID] VARCHAR2(20) NULL");
                }
            }
            case 31:{
                resetCreate(db);
            }
            case 33:{
                // existsIndex checks by index name, so an index that resetCreate(db) built
                // together with a new HR_NS_INSPECTDETAIL_NEW table is detected and not built
                // again.
                if ( !HelperManager.getSqliteHelper().existsIndex(db, "UNIQUE_HR_NS_INSPECTDETAIL_NEW_01")) {
                    // SQLite fails to build a unique index over rows that already repeat a
                    // (RESULT_ID, CODE_ID) pair. The catch keeps that failure from aborting the
                    // upgrade, so such a database still moves on to version 39, but without the
                    // index.
                    try {
                        db.execSQL("CREATE UNIQUE INDEX [UNIQUE_HR_NS_INSPECTDETAIL_NEW_01] ON [HR_NS_INSPECTDETAIL_NEW] ([RESULT_ID], [CODE_ID])");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // This adds to older copies of HR_SATISFACTION_DETAIL the same VAL_RANGE VARCHAR2(100)
            // column that its create statement and HR_RENRILIA's create statement already declare.
            case 35:{
                if ( !HelperManager.getSqliteHelper().existsField(db, "HR_SATISFACTION_DETAIL", "VAL_RANGE")) {
                    db.execSQL("ALTER TABLE [HR_SATISFACTION_DETAIL] ADD [VAL_RANGE] VARCHAR2(100) NULL");
                }
            }
            // The four inspection-detail columns are added with one statement each, because
            // SQLite's ALTER TABLE ADD takes a single column. Each one is guarded, so a table that
            // already has some of them still gets the rest.
            case 37:{
                LogUtils.d( "debug", "start 41==" );
                if ( !HelperManager.getSqliteHelper().existsField(db, "HR_NS_INSPECTDETAIL_NEW", "DUTY_NURSE")) {
                    db.execSQL("ALTER TABLE [HR_NS_INSPECTDETAIL_NEW] ADD [DUTY_NURSE] VARCHAR2(100) NULL");
                }
                if ( !HelperManager.getSqliteHelper().existsField(db, "HR_NS_INSPECTDETAIL_NEW", "PATIENT_NAME")) {
                    db.execSQL("ALTER TABLE [HR_NS_INSPECTDETAIL_NEW] ADD [PATIENT_NAME] VARCHAR2(100) NULL");
                }
                if ( !HelperManager.getSqliteHelper().existsField(db, "HR_NS_INSPECTDETAIL_NEW", "PATIENT_HOSPNUM")) {
                    db.execSQL("ALTER TABLE [HR_NS_INSPECTDETAIL_NEW] ADD [PATIENT_HOSPNUM] VARCHAR2(50) NULL");
                }
                if ( !HelperManager.getSqliteHelper().existsField(db, "HR_NS_INSPECTDETAIL_NEW", "ISSHOWPAT")) {
                    db.execSQL("ALTER TABLE [HR_NS_INSPECTDETAIL_NEW] ADD [ISSHOWPAT] INT NULL");
                }

            }

        }
    }

    /**
     * Adds nothing to the base behaviour. It runs on every open, after any onCreate or onUpgrade
     * for that open.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    /**
     * Creates each table, plus the unique index for the inspection-detail table, only when
     * existsTable reports the table missing, so it can run on a new, partly built or complete
     * database. Statements run in a fixed order and stop at the first exception: tables created
     * before it remain, later ones are skipped, and the method returns false instead of throwing.
     * It returns true only when every check and statement completed.
     */
    public boolean resetCreate(SQLiteDatabase db) {
        LogUtils.d( "debug", "resetCreatedb==" );
        boolean result = false;
        try {
            {
                if (!HelperManager.getSqliteHelper().existsTable(db, "PUB_EMPLOYEE")) {
                    // SQLite does not enforce VARCHAR2(n) lengths. The declared type only gives
                    // the column TEXT affinity, so a longer value is stored in full. The same
                    // holds for every VARCHAR2 column below.
                    String sql = "CREATE TABLE [PUB_EMPLOYEE] ([EMP_ID] VARCHAR2(10) NOT NULL PRIMARY KEY"
                            + " ,[JOB_NUM] VARCHAR2(20) NULL"
                            + ",[EMP_NAME] VARCHAR2(30) NULL"
                            + ",[INPUT_CODE1] VARCHAR2(10) NULL"
                            + ",[MOBILE_PHONE] VARCHAR2(20) NULL"
                            + ",[ADDRESS] VARCHAR2(200) NULL"
                            + ",[DEPT_ID1] VARCHAR2(10) NULL"
                            + ",[DEPT_NAME] VARCHAR2(50) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                // DATETIME columns get NUMERIC affinity in SQLite, so SCD_DATE holds whatever form
                // the inserting code supplies, text or number. Date comparisons in queries depend
                // on every writer using one format.
                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_SCHEDULING")) {
                    // integer PRIMARY KEY makes ID an alias of the rowid. With autoincrement,
                    // SQLite never reuses an ID, even after rows are deleted, and it tracks the
                    // highest ID in sqlite_sequence.
                    String sql = "CREATE TABLE [HR_SCHEDULING] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[SCD_GROUP_ID] VARCHAR2(10) NULL"
                            + ",[EMP_ID] VARCHAR2(10) NULL"
                            + ",[SCD_DATE] DATETIME NULL"
                            + ",[SCD_CLASS] VARCHAR2(10) NULL"
                            + ",[CLASS_NAME] VARCHAR2(30) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_SCHEDULING_PEOPLE")) {
                    String sql = "CREATE TABLE [HR_SCHEDULING_PEOPLE] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[EMP_ID] VARCHAR2(10) NOT NULL"
                            + ",[JOB_NUM] VARCHAR2(20) NULL"
                            + ",[EMP_NAME] VARCHAR2(30) NULL"
                            + ",[GROUP_ID] VARCHAR2(10) NULL"
                            + ",[WEEK_BEGIN] DATETIME NULL"
                            + ",[WEEK_END] DATETIME NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_SCHEDULING_GROUP")) {
                    String sql = "CREATE TABLE [HR_SCHEDULING_GROUP] ([GROUP_ID] VARCHAR2(10) NOT NULL PRIMARY KEY"
                            + ",[GROUP_NAME] VARCHAR2(30) NULL"
                            + ",[INPUT_CODE1] VARCHAR2(10) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "PUB_DEPARTMENT_NURSE")) {
                    String sql = "CREATE TABLE [PUB_DEPARTMENT_NURSE] ([DEPT_ID] VARCHAR2(10) NOT NULL PRIMARY KEY"
                            + ",[DEPT_NAME] VARCHAR2(50) NULL"
                            + ",[INPUT_CODE1] VARCHAR2(10) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_NS_CHECKTYPE")) {
                    String sql = "CREATE TABLE [HR_NS_CHECKTYPE] ([TYPE_ID] VARCHAR2(10) NOT NULL PRIMARY KEY"
                            + ",[TYPE_NAME] VARCHAR2(50) NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ",[INPUT_CODE1] VARCHAR2(20) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_NS_CHECKSTANDARD")) {
                    String sql = "CREATE TABLE [HR_NS_CHECKSTANDARD] ([STANDARD_ID] VARCHAR2(10) NOT NULL PRIMARY KEY"
                            + ",[STANDARD_NAME] VARCHAR2(50) NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ",[TYPE_ID] VARCHAR2(10) NULL"
                            + ",[INPUT_CODE1] VARCHAR2(20) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_NS_CHECKCODE")) {
                    String sql = "CREATE TABLE [HR_NS_CHECKCODE] ([CODE_ID] VARCHAR2(20) NOT NULL PRIMARY KEY"
                            + ",[TYPE_ID] VARCHAR2(10) NULL"
                            + ",[STANDARD_ID] VARCHAR2(10) NULL"
                            + ",[CODE_NAME] VARCHAR2(500) NULL"
                            + ",[PAR_ID] VARCHAR2(10) NULL"
                            + ",[END_FLAG] INT NULL"
                            + ",[LEVELS] INT NULL"
                            + ",[SCORE] DOUBLE NULL"
                            + ",[STANDARD_SCORE] DOUBLE NULL"
                            + ",[WEIGHTS] DOUBLE NULL"
                            + ",[INSPECTION_METHOD] VARCHAR2(1000) NULL"
                            + ",[SCORE_METHOD] VARCHAR2(1000) NULL"
                            + ",[OTHERHELP] VARCHAR2(2000) NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ",[SHOW_FRAME] INT NULL"
                            + ",[PROBLEM_COLLECTION_FLAG] INT NULL"
                            + ",[KEYCODE_FLAG] INT NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_NS_DEPARTMENT")) {
                    String sql = "CREATE TABLE [HR_NS_DEPARTMENT] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[DEPART_ID] VARCHAR2(10) NULL"
                            + ",[DEPT_NAME] VARCHAR2(50) NULL"
                            + ",[STANDARD_ID] VARCHAR2(10) NULL"
                            + ",[TYPE_ID] VARCHAR2(10) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                // LEVEL_ID and CODE_ID have no NULL keyword, which SQLite treats the same as NULL:
                // only NOT NULL rejects missing values. NOT_EDIT_FLAG is the column that case 21
                // adds to older copies of this table.
                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_NS_INSPECT_NEW")) {
                    String sql = "CREATE TABLE [HR_NS_INSPECT_NEW] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[RESULT_ID] VARCHAR2(20) NULL"
                            + ",[LEVEL_ID] VARCHAR2(10)"
                            + ",[CODE_ID] VARCHAR2(10)"
                            + ",[TYPE_ID] VARCHAR2(10) NULL"
                            + ",[STANDARD_ID] VARCHAR2(10) NULL"
                            + ",[CODE_NAME] VARCHAR2(500) NULL"
                            + ",[DEPT_ID] VARCHAR2(10) NULL"
                            + ",[DEPT_NAME] VARCHAR2(50) NULL"
                            + ",[CHECK_DATE] DATETIME NULL"
                            + ",[ROUND_HOURS] VARCHAR2(10) NULL"
                            + ",[ROUND_HOURS_NAME] VARCHAR2(50) NULL"
                            + ",[NURSE_ID] VARCHAR2(10) NULL"
                            + ",[NURSE_NAME] VARCHAR2(30) NULL"
                            + ",[CHECKER_ID] VARCHAR2(10) NULL"
                            + ",[CHECKER_NAME] VARCHAR2(30) NULL"
                            + ",[SCORE] DOUBLE NULL"
                            + ",[RESUL] VARCHAR2(1000) NULL"
                            + ",[REMARKS] VARCHAR2(1000) NULL"
                            + ",[INPUT_USER_ID] VARCHAR2(10) NULL"
                            + ",[INPUT_USER_NAME] VARCHAR2(30) NULL"
                            + ",[INPUT_DATE] DATETIME NULL"
                            + ",[OTHHER_CHAECK_ID] VARCHAR2(1000) NULL"
                            + ",[OTHHER_CHAECK_NAME] VARCHAR2(1000) NULL"
                            + ",[UPLOAD_FLAG] INT NULL"
                            + ",[NOT_EDIT_FLAG] INT NULL"
                            + ")";
                    db.execSQL(sql);
                }

                // This statement already contains every column onUpgrade adds to this table:
                // KEYCODE_FLAG, OTHERHELP, RESION_ID, PAR_ID, DUTY_NURSE, PATIENT_NAME,
                // PATIENT_HOSPNUM and ISSHOWPAT. For an older copy of the table, the guarded ALTER
                // steps add these instead.
                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_NS_INSPECTDETAIL_NEW")) {
                    String sql = "CREATE TABLE [HR_NS_INSPECTDETAIL_NEW] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[RESULT_ID] VARCHAR2(20) NULL"
                            + ",[CODE_ID] VARCHAR2(10)"
                            + ",[CODE_NAME] VARCHAR2(500) NULL"
                            + ",[SCORE] DOUBLE NULL"
                            + ",[MAX_SCORE] DOUBLE NULL"
                            + ",[RESION] VARCHAR2(1000) NULL"
                            + ",[INGORE_FLAG] INT NULL"
                            + ",[ONE_FLAG] INT NULL"
                            + ",[PRIZE] DOUBLE NULL"
                            + ",[PENALTY] DOUBLE NULL"
                            + ",[FREQUENCY] INT NULL"
                            + ",[WEIGHTS] DOUBLE NULL"
                            + ",[RESION_ID] VARCHAR2(1000) NULL"
                            + ",[INSPECTION_METHOD] VARCHAR2(1000) NULL"
                            + ",[FIRST] VARCHAR2(200)"
                            + ",[KEYCODE_FLAG] INT NULL"
                            + ",[OTHERHELP] VARCHAR2(2000) NULL"
                            + ",[PAR_ID] VARCHAR2(10) NULL"
                            + ",[DUTY_NURSE] VARCHAR2(100) NULL"
                            + ",[PATIENT_NAME] VARCHAR2(100) NULL"
                            + ",[PATIENT_HOSPNUM] VARCHAR2(50) NULL"
                            + ",[ISSHOWPAT] INT NULL"

                            + ")";
                    db.execSQL(sql);
                    // The index is created only together with a new table, in the same branch, so
                    // an existing table never reaches this line; case 33 covers those tables.
                    // Because the index is UNIQUE, a second row with the same RESULT_ID and
                    // CODE_ID throws a constraint error, while rows whose RESULT_ID or CODE_ID is
                    // NULL never conflict.
                    sql="CREATE UNIQUE INDEX [UNIQUE_HR_NS_INSPECTDETAIL_NEW_01] ON [HR_NS_INSPECTDETAIL_NEW] ([RESULT_ID], [CODE_ID])";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "PUB_DICTIONARY_ITEM")) {
                    // MODIFY_DATE defaults to the device's local time as text from datetime('now',
                    // 'localtime') whenever an insert leaves the column out. ITEM_ID and ITEM_NAME
                    // are NOT NULL, so an insert without them fails.
                    String sql = "CREATE TABLE [PUB_DICTIONARY_ITEM] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[DICT_ID] VARCHAR2(10) NULL"
                            + ",[ITEM_ID] VARCHAR2(20) NOT NULL"
                            + ",[ITEM_CODE] VARCHAR2(30) NULL"
                            + ",[ITEM_NAME] VARCHAR2(100) NOT NULL"
                            + ",[ITEM_DES] VARCHAR2(300) NULL"
                            + ",[MODIFY_DATE] DATETIME DEFAULT (datetime('now', 'localtime')) NULL"
                            + ",[CHAR1] VARCHAR2(20) NULL"
                            + ",[CHAR2] VARCHAR2(20) NULL"
                            + ",[CHAR3] VARCHAR2(20) NULL"
                            + ",[NUM1] INT NULL"
                            + ",[NUM2] INT NULL"
                            + ",[NUM3] INT NULL"
                            + ",[CHAR4] VARCHAR2(20) NULL"
                            + ",[CHAR5] VARCHAR2(20) NULL"
                            + ",[CHAR6] VARCHAR2(20) NULL"
                            + ",[INPUT_CODE1] VARCHAR2(50) NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ")";

                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_SATTYPE")) {
                    String sql = "CREATE TABLE [HR_SATTYPE] ([TYPE_ID] VARCHAR2(10) NOT NULL PRIMARY KEY"
                            + ",[TYPE_NAME] VARCHAR2(100) NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ",[INPUT_CODE1] VARCHAR2(20) NULL"
                            + ",[OPTION_POSITION] INT NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_RENRILIA")) {
                    // NOTNULL_FALG is spelled this way here, in HR_SATISFACTION_DETAIL and in case
                    // 7. Queries must use this same spelling.
                    String sql = "CREATE TABLE [HR_RENRILIA] ([CODE_ID] VARCHAR2(10) NOT NULL PRIMARY KEY"
                            + ",[TYPE_ID] VARCHAR2(10) NULL"
                            + ",[CODE_NAME] VARCHAR2(200) NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ",[END_FLAG] INT NULL"
                            + ",[LEVELS] INT NULL"
                            + ",[PAR_ID] VARCHAR2(10) NULL"
                            + ",[COMMENTS] VARCHAR2(200) NULL"
                            + ",[VALUE] DOUBLE NULL"
                            + ",[WEIGHT] DOUBLE NULL"
                            + ",[SCORE_METHOD] INT NULL"
                            + ",[CODE_POSTION] INT NULL"
                            + ",[VAL_RANGE] VARCHAR2(100) NULL"
                            + ",[GROUP_ID] VARCHAR2(10) NULL"
                            + ",[INPUT_CODE1] VARCHAR2(100) NULL"
                            + ",[NOTNULL_FALG] INT NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_SATCODEITEM")) {
                    String sql = "CREATE TABLE [HR_SATCODEITEM] ([ITEM_ID] VARCHAR2(10) NOT NULL PRIMARY KEY"
                            + ",[ITEM_NAME] VARCHAR2(20) NULL"
                            + ",[VALUE] DOUBLE NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ",[GROUP_ID] VARCHAR2(10) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_SATDEPT")) {
                    String sql = "CREATE TABLE [HR_SATDEPT] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[DEPT_ID] VARCHAR2(10) NULL"
                            + ",[DEPT_NAME] VARCHAR2(50) NULL"
                            + ",[TYPE_ID] VARCHAR2(10) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_SATISFACTION_DETAIL")) {
                    // This table holds both NOTNULL_FALG and VAL_RANGE, which cases 7 and 35 add
                    // to older copies of it.
                    String sql = "CREATE TABLE [HR_SATISFACTION_DETAIL] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[ITEM_CODE] VARCHAR2(10) NULL"
                            + ",[ITEM_SCORE] DOUBLE NULL"
                            + ",[DEPT_CODE] VARCHAR2(10) NULL"
                            + ",[DEPT_NAME] VARCHAR2(50) NULL"
                            + ",[SAT_DES] VARCHAR2(500) NULL"
                            + ",[SAT_TYPE] VARCHAR2(20) NULL"
                            + ",[SAT_TYPE_NAME] VARCHAR2(50) NULL"
                            + ",[MODIFY_DATE] DATETIME NULL"
                            + ",[MODIFIER] VARCHAR2(50) NULL"
                            + ",[MODIFY_ID] VARCHAR2(10) NULL"
                            + ",[DELETE_FLAG] INT NULL"
                            + ",[STATUS] INT NULL"
                            + ",[STEP_ID] VARCHAR2(10) NULL"
                            + ",[SURVEY_DATE] DATETIME NULL"
                            + ",[CODE_POSTION] INT NULL"

                            + ",[GROUP_ID] VARCHAR2(10) NULL"//GROUP_ID--分组号

                            + ",[ITEM_NAME] VARCHAR2(200) NULL"
                            + ",[END_FLAG] INT NULL"//（是否末级分组 0: 否 1: 是）
                            + ",[PAR_ID] VARCHAR2(10) NULL"
                            + ",[SCORE_METHOD] INT NULL"
                            + ",[UPLOAD_FLAG] INT NULL"

                            + ",[TABLE_CODE] VARCHAR2(20) NULL"
                            + ",[ITEM_ID] VARCHAR2(10) NULL"
                            + ",[NOTNULL_FALG] INT NULL"
                            + ",[VAL_RANGE] VARCHAR2(100) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_EXAM_QUEBANK")) {
                    String sql = "CREATE TABLE [HR_EXAM_QUEBANK] ([BANKID] VARCHAR2(10) PRIMARY KEY"
                            + ",[BANKNAME] VARCHAR2(50) NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ",[END_FLAG] INT NULL"
                            + ",[LEVELS] INT NULL"
                            + ",[QUECOUNT] INT NULL"
                            + ",[PARENT_ID] VARCHAR2(10) NULL"
                            + ",[DES] VARCHAR2(200) NULL"
                            + ",[DELETE_FLAG] INT NULL"
                            + ",[MODIFIER_ID] VARCHAR2(10) NULL"
                            + ",[MODIFIER] VARCHAR2(30) NULL"
                            + ",[MODIFY_DATE] DATETIME NULL"
                            + ",[PATH] VARCHAR2(200) NULL"
                            + ",[INPUT_CODE1] VARCHAR2(100) NULL"
                            + ",[INPUT_CODE2] VARCHAR2(100) NULL"
                            + ",[INPUT_CODE3] VARCHAR2(100) NULL"
                            + ",[MANAGEID] VARCHAR2(10) NULL"
                            + ",[ORG_ID] VARCHAR2(10) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_EXAM_QUETYPE")) {
                    String sql = "CREATE TABLE [HR_EXAM_QUETYPE] ([TYPEID] VARCHAR2(10) PRIMARY KEY"
                            + ",[QUETYPE] VARCHAR2(50) NULL"
                            + ",[DEFVALUE] DOUBLE NULL"
                            + ",[COMMENTS] VARCHAR2(200) NULL"
                            + ",[MODIFIER_ID] VARCHAR2(10) NULL"
                            + ",[MODIFIER] VARCHAR2(20) NULL"
                            + ",[MODIFY_DATE] DATETIME NULL"
                            + ",[DELETE_FLAG] INT NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ",[ORG_ID] VARCHAR2(10) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_EXAM_QUESTIONS")) {
                    // RESPONSE is the column that case 5 adds to older copies of this table.
                    String sql = "CREATE TABLE [HR_EXAM_QUESTIONS] ([QUES_ID] VARCHAR2(10) PRIMARY KEY"
                            + ",[TITLE] VARCHAR2(500) NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ",[THOUGHTS] VARCHAR2(400) NULL"
                            + ",[TYPEID] VARCHAR2(10) NULL"
                            + ",[BANKID] VARCHAR2(10) NULL"
                            + ",[VAL] DOUBLE NULL"
                            + ",[DIF_LEVEL] INT NULL"
                            + ",[CASEID] VARCHAR2(10) NULL"
                            + ",[ANSWER] VARCHAR2(1000) NULL"
                            + ",[OPTION1] VARCHAR2(200) NULL"
                            + ",[OPTION2] VARCHAR2(200) NULL"
                            + ",[OPTION3] VARCHAR2(200) NULL"
                            + ",[OPTION4] VARCHAR2(200) NULL"
                            + ",[OPTION5] VARCHAR2(200) NULL"
                            + ",[OPTION6] VARCHAR2(200) NULL"
                            + ",[OPTION7] VARCHAR2(200) NULL"
                            + ",[OPTION8] VARCHAR2(200) NULL"
                            + ",[OPTION9] VARCHAR2(200) NULL"
                            + ",[OPTION10] VARCHAR2(200) NULL"
                            + ",[DELETE_FLAG] INT NULL"
                            + ",[ANSWER_FLAG] INT NULL"
                            + ",[MODIFIER_ID] VARCHAR2(10) NULL"
                            + ",[MODIFIER] VARCHAR2(30) NULL"
                            + ",[MODIFY_DATE] DATETIME NULL"
                            + ",[ORG_ID] VARCHAR2(10) NULL"
                            + ",[RESPONSE] VARCHAR2(1000) NULL"
                            + ")";
                    db.execSQL(sql);
                }


                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_EXAM_RESULT")) {
                    String sql = "CREATE TABLE [HR_EXAM_RESULT] ([RES_ID] VARCHAR2(20) PRIMARY KEY"
                            + ",[EXP_ID] VARCHAR2(10) NULL"
                            + ",[EXP_NAME] VARCHAR2(100) NULL"
                            + ",[EMP_ID] VARCHAR2(10) NULL"
                            + ",[EMP_CODE] VARCHAR2(10) NULL"
                            + ",[EMP_NAME] VARCHAR2(10) NULL"
                            + ",[DEPT_ID] VARCHAR2(10) NULL"
                            + ",[DEPT_NAME] VARCHAR2(10) NULL"
                            + ",[SUB_TIME] DATETIME NULL"
                            + ",[SCORE] DOUBLE NULL"
                            + ",[RESULT] VARCHAR2(10) NULL"
                            + ",[START_TIME] DATETIME NULL"
                            + ",[USETIMES] VARCHAR2(10) NULL"
                            + ",[MARKUP_FLAG] INT NULL"
                            + ",[MARKUP_SCORE] DOUBLE NULL"
                            + ",[HASMARKUP] INT NULL"
                            + ",[IPS] VARCHAR2(20) NULL"
                            + ",[ORG_ID] VARCHAR2(10) NULL"
                            + ",[TEMP_FLAG] INT NULL"
                            + ",[RECORD_FLAG] INT NULL"
                            + ",[MINUTES] INT NULL"
                            + ")";
                    db.execSQL(sql);
                }


                // Case 13 drops this table and rebuilds it from this statement. A column change
                // here therefore reaches databases that upgrade through case 13, while databases
                // starting from a later stored version keep their existing copy.
                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_EXAM_DETAIL")) {
                    String sql = "CREATE TABLE [HR_EXAM_DETAIL] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[RES_ID] VARCHAR2(10) NULL"
                            + ",[QUES_ID] VARCHAR2(10) NULL"
                            + ",[TITLE] VARCHAR2(500) NULL"
                            + ",[RES_ANSWER] VARCHAR2(10) NULL"
                            + ",[RIGHT_FLAG] INT NULL"
                            + ",[QUES_SCORE] DOUBLE NULL"
                            + ",[ACTUAL_SCORE] DOUBLE NULL"
                            + ",[TYPEID] VARCHAR2(10) NULL"
                            + ",[ANSWER] VARCHAR2(1000) NULL"
                            + ",[OPTION1] VARCHAR2(200) NULL"
                            + ",[OPTION2] VARCHAR2(200) NULL"
                            + ",[OPTION3] VARCHAR2(200) NULL"
                            + ",[OPTION4] VARCHAR2(200) NULL"
                            + ",[OPTION5] VARCHAR2(200) NULL"
                            + ",[OPTION6] VARCHAR2(200) NULL"
                            + ",[OPTION7] VARCHAR2(200) NULL"
                            + ",[OPTION8] VARCHAR2(200) NULL"
                            + ",[OPTION9] VARCHAR2(200) NULL"
                            + ",[OPTION10] VARCHAR2(200) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_NS_CODE_CONTENT")) {
                    String sql = "CREATE TABLE [HR_NS_CODE_CONTENT] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[CODE_ID] VARCHAR2(10) NULL"
                            + ",[CONTENT_ID] VARCHAR2(10) NULL"
                            + ",[CONTENT_CODE] VARCHAR2(30) NULL"
                            + ",[CONTENT_NAME] VARCHAR2(200) NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_NS_CODE_DEDUCTION_ITEM")) {
                    String sql = "CREATE TABLE [HR_NS_CODE_DEDUCTION_ITEM] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[CODE_ID] VARCHAR2(10) NULL"
                            + ",[ITEM_ID] VARCHAR2(10) NULL"
                            + ",[ITEM_CODE] VARCHAR2(30) NULL"
                            + ",[ITEM_NAME] VARCHAR2(200) NULL"
                            + ",[UNIT] VARCHAR2(200) NULL"
                            + ",[UNIT_POINTS] DOUBLE NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_NS_INSPECTNEW_POINTDET")) {
                    String sql = "CREATE TABLE [HR_NS_INSPECTNEW_POINTDET] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[RESULT_ID] VARCHAR2(10) NULL"
                            + ",[CODE_ID] VARCHAR2(10) NULL"
                            + ",[ITEM_ID] VARCHAR2(10) NULL"
                            + ",[CONTENT_ID] VARCHAR2(10) NULL"
                            + ",[QUANTITY] INT NULL"
                            + ",[BUCKLESCORE] DOUBLE NULL"

                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "HR_NS_CODE_PENALTYREASON")) {
                    String sql = "CREATE TABLE [HR_NS_CODE_PENALTYREASON] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[CODE_ID] VARCHAR2(10) NULL"
                            + ",[REASON_ID] VARCHAR2(10) NULL"
                            + ",[REASON_NAME] VARCHAR2(200) NULL"
                            + ",[STANDARD_FLAG] INT NULL"
                            + ",[DEPART_ID] VARCHAR2(20) NULL"
                            + ",[USE_COUNT] INT NULL"
                            + ",[ORDER_NUM] VARCHAR2(10) NULL"
                            + ",[SCORE] DOUBLE NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if (!HelperManager.getSqliteHelper().existsTable(db, "NS_QC_QCSTANDARD")) {
                    String sql = "CREATE TABLE [NS_QC_QCSTANDARD] ([STANDARD_ID] VARCHAR2(10) PRIMARY KEY"
                            + ",[STANDARD_NAME] VARCHAR2(50) NULL"
                            + ",[STANDARD_DESC] VARCHAR2(500) NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ",[TYPE_ID] VARCHAR2(10) NULL"
                            + ",[QC_CYCLE] VARCHAR2(10) NULL"
                            + ",[QC_TIMES] INT NULL"
                            + ",[QC_QUES_FORMAT] VARCHAR2(500) NULL"
                            + ",[SCORING_METHOD] VARCHAR2(1) NULL"
                            + ",[SPE_LEVER_MODE] INT NULL"
                            + ",[DUTY_FLAG] INT NULL"
                            + ")";
                    db.execSQL(sql);
                }

                if ( !HelperManager.getSqliteHelper().existsTable(db, "NS_QC_QCCODE")) {
                    String sql = "CREATE TABLE [NS_QC_QCCODE] ([CODE_ID] VARCHAR2(20) PRIMARY KEY"
                            + ",[TYPE_ID] VARCHAR2(10) NULL"
                            + ",[STANDARD_ID] VARCHAR2(10) NULL"
                            + ",[CODE_NAME] VARCHAR2(500) NULL"
                            + ",[PAR_ID] VARCHAR2(20) NULL"
                            + ",[END_FLAG] INT NULL"
                            + ",[LEVELS] INT NULL"
                            + ",[CODE_ENNAME] VARCHAR2(500) NULL"
                            + ",[INPUT_TYPE] INT NULL"
                            + ",[VAL_POSITION] INT NULL"
                            + ",[VAL_RANGE] VARCHAR2(1000) NULL"
                            + ",[SCRIPT_FLAG] INT NULL"
                            + ",[SCRIPT_TRIGGER] VARCHAR2(500) NULL"
                            + ",[SCRIPT_CODES] VARCHAR2(500) NULL"
                            + ",[ORDER_NUM] INT NULL"
                            + ",[SUPPLEMENTARY_FLAG] INT NULL"
                            + ",[SUPPLEMENTARY_VAL] VARCHAR2(30) NULL"
                            + ",[INPUT_VERIFY] VARCHAR2(50) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                // STANDARD_NAME and UPLOAD_FLAG are the columns that cases 27 and 25 add to older
                // copies of this table.
                if ( !HelperManager.getSqliteHelper().existsTable(db, "NS_QC_QCRESULT")) {
                    String sql = "CREATE TABLE [NS_QC_QCRESULT] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[RESULT_ID] VARCHAR2(100) NULL"
                            + ",[ORGANIZATION_ID] VARCHAR2(100) NULL"
                            + ",[STANDARD_ID] VARCHAR2(20) NULL"
                            + ",[STANDARD_NAME] VARCHAR2(50) NULL"
                            + ",[QC_DATE] DATETIME NULL"
                            + ",[PATIENT_NAME] VARCHAR2(100) NULL"
                            + ",[BEHOSP_NUM] VARCHAR2(100) NULL"
                            + ",[BED_NUM] VARCHAR2(100) NULL"
                            + ",[DIAGNOSIS] VARCHAR2(300) NULL"
                            + ",[DOCTOR_NAME] VARCHAR2(10) NULL"
                            + ",[NURSE_NAME] VARCHAR2(20) NULL"
                            + ",[NURSE_ID] VARCHAR2(20) NULL"
                            + ",[CHECKER] VARCHAR2(10) NULL"
                            + ",[CHECKER_ID] VARCHAR2(20) NULL"
                            + ",[CREATER] VARCHAR2(20) NULL"
                            + ",[CREATE_DATE] DATETIME NULL"
                            + ",[DIALYSIS_NUM] VARCHAR2(30) NULL"
                            + ",[PRENATAL_NURSE_NAME] VARCHAR2(30) NULL"
                            + ",[PRENATAL_NURSE_ID] VARCHAR2(30) NULL"
                            + ",[DELIVER_CHILD_NAME] VARCHAR2(30) NULL"
                            + ",[POSTNATAL_NURSE_NAME] VARCHAR2(30) NULL"
                            + ",[POSTNATAL_NURSE_ID] VARCHAR2(30) NULL"
                            + ",[SHIFT_NAME] VARCHAR2(30) NULL"
                            + ",[DEPART_NAME] VARCHAR2(100) NULL"
                            + ",[TYPE_MARK] INT NULL"
                            + ",[DATA_STATUS] INT NULL"
                            + ",[DEPART_ID] VARCHAR2(100) NULL"
                            + ",[REPORT_FLAG] INT NULL"
                            + ",[DATA_FROM] INT NULL"
                            + ",[REPORT_DATE] DATETIME NULL"
                            + ",[REPOER_BY] VARCHAR2(100) NULL"
                            + ",[LEVER_ID] VARCHAR2(30) NULL"
                            + ",[UPLOAD_FLAG] INT NULL"

                            + ")";
                    db.execSQL(sql);
                }

                if ( !HelperManager.getSqliteHelper().existsTable(db, "NS_QC_QCRESULTS")) {
                    // RESULT_ID is a text primary key, so a second insert with the same RESULT_ID
                    // fails. STANDARD_ID is the column that case 29 adds to older copies of this
                    // table.
                    String sql = "CREATE TABLE [NS_QC_QCRESULTS] ([RESULT_ID] VARCHAR2(100) PRIMARY KEY"
                            + ",[STANDARD_ID] VARCHAR2(20) NULL"
                            + ",[CONTENT] VARCHAR2(10000) NULL"
                            + ")";
                    db.execSQL(sql);
                }

                // This table is created last. If any earlier statement throws, it is not created
                // on this pass, but the next resetCreate(db) call tries again, since each pass
                // creates whatever is still missing.
                if ( !HelperManager.getSqliteHelper().existsTable(db, "HR_NS_APP_PARAM")) {
                    String sql = "CREATE TABLE [HR_NS_APP_PARAM] ([ID] integer PRIMARY KEY autoincrement"
                            + ",[PARAM_ID] VARCHAR2(200) NULL"
                            + ",[PARAM_NAME] VARCHAR2(2000) NULL"
                            + ",[PARAM_DESC] VARCHAR2(2000) NULL"
                            + ",[PARAM_VAL] VARCHAR2(2000) NULL"
                            + ",[PARAM_VAL_DESC] VARCHAR2(2000) NULL"
                            + ")";
                    db.execSQL(sql);
                }

            }
            // Reached only when no statement threw. Any exception jumps past this line to the
            // catch, so result stays false.
            result = true;

        }
        catch    (Exception e)
        {
            // The exception goes to a new DefaultErrorListener and not to the caller, so callers
            // see only the false return.
            new DefaultErrorListener(e);
            return result;
        }

        return result;
    }



    /**
     * Wipes the tables listed in dropTables and rebuilds them empty with the current statements.
     * Creation is skipped when dropping fails, so false from either step means the schema may be
     * partly dropped or partly created.
     */
    public boolean resetCreate()
    {
        LogUtils.d( "debug", "resetCreate333==" );
        // Opening the writable database can first run onCreate or onUpgrade if the file is new or
        // older. The drop and create below then run on the result outside any transaction, so each
        // statement commits on its own.
        SQLiteDatabase db = getWritableDatabase();
        boolean result = dropTables(db);

        if (result)
        {
            result = resetCreate(db);
        }
        return result;
    }

    /**
     * Drops the tables in a fixed order and stops at the first failing statement, returning false
     * with the earlier tables already gone. The list covers 23 of the tables that resetCreate(db)
     * creates: HR_EXAM_QUEBANK, HR_EXAM_QUETYPE, HR_EXAM_QUESTIONS, the four NS_QC_ tables and
     * HR_NS_APP_PARAM are not dropped, so resetCreate() keeps their rows and their existing
     * columns.
     */
    public boolean dropTables(SQLiteDatabase db)
    {
        LogUtils.d( "debug", "dropTables555==" );
        boolean result = false;
        try {

            {
                // Each drop is guarded by existsTable, so a table that is already missing is
                // skipped and DROP TABLE does not throw. This guard lets the method run on a
                // database that resetCreate(db) only partly built.
                if (HelperManager.getSqliteHelper().existsTable(db, "PUB_EMPLOYEE")) {
                    String sql = "DROP TABLE [PUB_EMPLOYEE]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_SCHEDULING")) {
                    String sql = "DROP TABLE [HR_SCHEDULING]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_SCHEDULING_PEOPLE")) {
                    String sql = "DROP TABLE [HR_SCHEDULING_PEOPLE]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_SCHEDULING_GROUP")) {
                    String sql = "DROP TABLE [HR_SCHEDULING_GROUP]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "PUB_DEPARTMENT_NURSE")) {
                    String sql = "DROP TABLE [PUB_DEPARTMENT_NURSE]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_NS_CHECKTYPE")) {
                    String sql = "DROP TABLE [HR_NS_CHECKTYPE]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_NS_CHECKSTANDARD")) {
                    String sql = "DROP TABLE [HR_NS_CHECKSTANDARD]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_NS_CHECKCODE")) {
                    String sql = "DROP TABLE [HR_NS_CHECKCODE]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_NS_DEPARTMENT")) {
                    String sql = "DROP TABLE [HR_NS_DEPARTMENT]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_NS_INSPECT_NEW")) {
                    String sql = "DROP TABLE [HR_NS_INSPECT_NEW]";
                    db.execSQL(sql);
                }

                // Dropping this table also removes its unique index. resetCreate(db) then
                // recreates both, because the index is built in the same branch as the table.
                if (HelperManager.getSqliteHelper().existsTable(db, "HR_NS_INSPECTDETAIL_NEW")) {
                    String sql = "DROP TABLE [HR_NS_INSPECTDETAIL_NEW]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "PUB_DICTIONARY_ITEM")) {
                    String sql = "DROP TABLE [PUB_DICTIONARY_ITEM]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_SATTYPE")) {
                    String sql = "DROP TABLE [HR_SATTYPE]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_RENRILIA")) {
                    String sql = "DROP TABLE [HR_RENRILIA]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_SATCODEITEM")) {
                    String sql = "DROP TABLE [HR_SATCODEITEM]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_SATDEPT")) {
                    String sql = "DROP TABLE [HR_SATDEPT]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_SATISFACTION_DETAIL")) {
                    String sql = "DROP TABLE [HR_SATISFACTION_DETAIL]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_EXAM_RESULT")) {
                    String sql = "DROP TABLE [HR_EXAM_RESULT]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_EXAM_DETAIL")) {
                    String sql = "DROP TABLE [HR_EXAM_DETAIL]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_NS_CODE_CONTENT")) {
                    String sql = "DROP TABLE [HR_NS_CODE_CONTENT]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_NS_CODE_DEDUCTION_ITEM")) {
                    String sql = "DROP TABLE [HR_NS_CODE_DEDUCTION_ITEM]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_NS_INSPECTNEW_POINTDET")) {
                    String sql = "DROP TABLE [HR_NS_INSPECTNEW_POINTDET]";
                    db.execSQL(sql);
                }

                if (HelperManager.getSqliteHelper().existsTable(db, "HR_NS_CODE_PENALTYREASON")) {
                    String sql = "DROP TABLE [HR_NS_CODE_PENALTYREASON]";
                    db.execSQL(sql);
                }

            }
            result = true;

        }
        catch    (Exception e)
        {
            // As in resetCreate(db), the exception is handed to a new DefaultErrorListener and
            // false is returned, so resetCreate() skips the rebuild.
            new DefaultErrorListener(e);
            return result;
        }

        return result;
    }




}
