/*
 * Lists question banks as a two-level tree and returns the chosen leaf bank to the screen that
 * opened it. refresh loads the top-level banks and, for each bank flagged END_FLAG 0, loads its
 * direct children by PARENT_ID. It wraps every bank in a TreeNode drawn by MyHolder and places the
 * resulting AndroidTreeView in llContent. A click on a bank with END_FLAG 1 returns it as the
 * "exam_quebank" extra with RESULT_OK and closes the screen.
 */
package topic;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivitySwitchquebankBinding;
import com.example.lin.thothnursing.databinding.TreeDefaultBinding;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import controls.DefaultMasterActivity;

import java.util.ArrayList;
import java.util.List;

import model.Exam_Quebank;

import modelManager.Exam_Quebank_Manager;

/**
 * 题库选择界面
 */
public class SwitchQuebank_Activity extends DefaultMasterActivity {
    private ActivitySwitchquebankBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_switchquebank);
        // Back uses backClick from DefaultMasterActivity.
        mBinding.ivBack.setOnClickListener(backClick);
        init();
    }

    public void init(){
        refresh();
    }

    /**
     * Installed as the default click listener for every node in refresh.
     */
    TreeNode.TreeNodeClickListener treeNodeClickListener =new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            Exam_Quebank data = (Exam_Quebank) value;
            TreeDefaultBinding item_binding = (TreeDefaultBinding) node.getViewHolder().getView().getTag();
            // Only banks flagged END_FLAG 1 end the screen; clicks on other banks, or on a null
            // value, do nothing here.
            if (data != null&&data.END_FLAG==1) {
                // The launching intent is reused as the result, so the caller's original extras
                // come back alongside the chosen bank.
                Intent intent=getIntent();
                intent.putExtra("exam_quebank",data);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    } ;

    public void refresh(){
        // Queries only the first level; deeper banks are reached through the PARENT_ID lookup
        // below.
        List<Exam_Quebank> rows=Exam_Quebank_Manager.getSington().queryList(Exam_Quebank.class,"LEVELS=1",new String[]{});
        // Clearing first keeps repeated refresh calls from stacking trees on top of each other.
        mBinding.llContent.removeAllViews();
        TreeNode root = TreeNode.root();
        for(int i=0;i<rows.size();i++){
            Exam_Quebank item = rows.get(i);
            TreeNode node = createNode(item);
            root.addChild(node);
            // Children are loaded one level deep only, so a child that itself has END_FLAG 0 shows
            // no entries beneath it.
            if(item.END_FLAG==0){
                List<Exam_Quebank> child=Exam_Quebank_Manager.getSington().queryList(Exam_Quebank.class,"PARENT_ID='"+item.BANKID+"'",new String[]{});
                List<TreeNode> child_node=new ArrayList<TreeNode>();
                for(Exam_Quebank item_data:child){
                    child_node.add(createNode(item_data));
                }
                node.addChildren(child_node);
            }
        }
        AndroidTreeView tView = new AndroidTreeView(this, root);
        tView.setDefaultAnimation(true);
        tView.setDefaultNodeClickListener(treeNodeClickListener);
        View v=tView.getView();
        mBinding.llContent.addView(v);
    }

    public TreeNode createNode(Exam_Quebank data){
        // Each node gets its own holder, which inflates that node's row view.
        TreeNode node = new TreeNode(data).setViewHolder(new MyHolder(this));
        return node;
    }

    public class MyHolder extends TreeNode.BaseNodeViewHolder<Exam_Quebank> {

        public MyHolder(Context context) {
            super(context);
        }

        @Override
        public View createNodeView(TreeNode node, Exam_Quebank value) {
            // The view is inflated with no parent, which is why explicit layout params are set on
            // it below.
            TreeDefaultBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.tree_default,null,false);
            binding.setName(value.BANKNAME);
            binding.setLevels(value.LEVELS);
            binding.setEndFlag(value.END_FLAG);

            View view= binding.getRoot();
            // The binding is kept in the tag so the click listener can read it back from the
            // node's view.
            view.setTag(binding);

            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }
    }
}
