/*
 * Lists scheduling groups and opens the weekly roster of the one tapped. init loads every
 * Scheduling_Group from Scheduling_Group_Manager into an EntityAdapter on lvDept. The adapter
 * calls onCreateViewListener to inflate each row and store its binding as the view tag, then
 * onBindDataToViewListener reads that tag back to show GROUP_NAME. A row click passes the chosen
 * group to PeopleScheduling_Activity under the key "group".
 */
package pridenix;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityMainscheduling2Binding;
import com.example.lin.thothnursing.databinding.ListitemDropDownOptionsBinding;

import controls.DefaultMasterActivity;

import java.util.List;

import model.Scheduling_Group;

import modelManager.Scheduling_Group_Manager;

import my.function_library.Controls.EntityAdapter;

public class MainScheduling_Activity extends DefaultMasterActivity {

    private ActivityMainscheduling2Binding mBinding;
    private EntityAdapter<Scheduling_Group> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_mainscheduling2);
        mBinding.ivBack.setOnClickListener(backClick);
        mBinding.lvDept.setOnItemClickListener(lvDeptItemClick);
        // init must come after setContentView, since it sets the adapter on mBinding.lvDept.
        init();
    }

    EntityAdapter.OnCreateViewListener onCreateViewListener=new EntityAdapter.OnCreateViewListener() {
        @Override
        public View createView(int position, ViewGroup parent, int viewType) {
            // viewType is used as the layout id to inflate. The tag lets the bind step reach this
            // row's binding without searching the view tree.
            ListitemDropDownOptionsBinding item = DataBindingUtil.inflate(LayoutInflater.from(MainScheduling_Activity.this),viewType,parent,false);
            View v = item.getRoot();
            v.setTag(item);
            return v;
        }
    };
    EntityAdapter.OnBindDataToViewListener onBindDataToViewListener=new EntityAdapter.OnBindDataToViewListener() {
        @Override
        public void OnBindDataToView(final int position, Object obj, View view) {
            Scheduling_Group item=(Scheduling_Group)obj;
            final ListitemDropDownOptionsBinding lvItemBinding=(ListitemDropDownOptionsBinding)view.getTag();
            // A null item, or a view with no binding tag, leaves the row as it was inflated.
            if(item!=null && lvItemBinding!=null){
                lvItemBinding.setName(item.GROUP_NAME);
            }
        }
    };
    AdapterView.OnItemClickListener lvDeptItemClick=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Scheduling_Group item=(Scheduling_Group)mAdapter.getItem(position);
            if(item!=null){
                Intent intent=new Intent();
                // The key must match the getSerializableExtra call in PeopleScheduling_Activity,
                // which reads the group back and needs it to query its roster.
                intent.putExtra("group",item);
                intent.setClass(MainScheduling_Activity.this,PeopleScheduling_Activity.class);
                startActivity(intent);
            }
        }
    };

    public void init(){
        List<Scheduling_Group> datas= Scheduling_Group_Manager.getSington().queryList(Scheduling_Group.class);
        mAdapter=new EntityAdapter<Scheduling_Group>(this,datas, R.layout.listitem_drop_down_options,onBindDataToViewListener);
        mAdapter.setOnCreateViewListener(onCreateViewListener);
        mBinding.lvDept.setAdapter(mAdapter);
    }
}
