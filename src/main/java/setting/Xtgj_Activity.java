/*
 * Runs whatever SQL the user types into the edit field against the app's SQLite database and lists
 * the rows that come back. The status text shows either the row count or the exception message.
 * The inner adapter turns each row map into one string, shows it in the row's text view and stores
 * it as the row view's tag. Tapping a row opens a prompt dialog showing that string. The cursor is
 * closed in a finally block whether the query succeeds or fails.
 */
package setting;

import android.content.Context;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityXtgjBinding;

import controls.DefaultMasterActivity;

import java.util.List;
import java.util.Map;

import modelManager.SqliteHelper;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.CustormDialog;

public class Xtgj_Activity extends DefaultMasterActivity{
    private ActivityXtgjBinding mBinding;
    private SqliteHelper mSqliteHelper = new SqliteHelper();
    private CustormDialog mCustormDialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_xtgj);
        // Built once with an empty message and reused; each row tap fills in the message.
        mCustormDialog1 = HelperManager.getDialogHelper().getCustormDialog(this, "系统提示", "", true, R.layout.confimdialog_prompt, R.style.CustormDialog_Mask);

        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.tvZx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty statement does nothing, so the previous results and status stay on
                // screen.
                if (!TextUtils.isEmpty(mBinding.etSql.getText())) {
                    Cursor cursor = null;
                    try {
                        // The text goes to rawQuery as it is, with no selection arguments, so any
                        // statement the database accepts is run.
                        cursor = mSqliteHelper.getReadableDatabase().rawQuery(mBinding.etSql.getText().toString(), null);
                        List<Map<String, String>> list = my.function_library.HelperClass.SqliteHelper.getSington().toListMap(cursor);
                        mBinding.tvError.setText("共查到" + list.size() + "条记录");
                        // The from and to arrays are empty, so SimpleAdapter binds no fields
                        // itself; getView below fills the row text.
                        mySimpleAdapter ada = new mySimpleAdapter(Xtgj_Activity.this, list, R.layout.listitem_drop_down_options,new String[]{}, new int[]{});
                        mBinding.lvData.setAdapter(ada);
                    } catch (Exception e) {
                        mBinding.tvError.setText(e.getMessage());
                        mBinding.lvData.setAdapter(null);
                    } finally {
                        // The cursor stays null when rawQuery throws, so it is closed only if it
                        // was opened.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }
        });
        mBinding.lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The message is the text getView stored in the row view's tag.
                mCustormDialog1.show();
                mCustormDialog1.setMessage((String) view.getTag());

            }
        });

        init();
    }

    /**
     * Called at the end of onCreate, after all listeners are set.
     */
    public void init() {

    }


    public class mySimpleAdapter extends SimpleAdapter{
        public  mySimpleAdapter(Context context, List<? extends Map<String, ?>> data, @LayoutRes int resource, String[] from, @IdRes int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // super.getView inflates or recycles the row layout; its text is overwritten below.
            View v = super.getView(position, convertView, parent);
            Map<String, String> cursor = (Map<String, String>)getItem(position);
            String text = HelperManager.getEntityHelper().toString(cursor);
            TextView textView = v.findViewById(R.id.tv_name);
            textView.setText(text);
            // The same text is kept as the tag so the item click listener can show it without
            // formatting the row again.
            v.setTag(text);
            return v;
        }
    }
}
