/*
 * Lets the user enter a point deduction for one inspection detail item and hands the updated item
 * back to the activity that opened it. init reads the serialized item from the "Inspectdetail_new"
 * extra and binds it to the layout. The save handler parses the deduction, rejects it if it
 * exceeds MAX_SCORE or if points are deducted with no reason set, then stores SCORE as MAX_SCORE
 * minus the deduction and returns the item under the same extra key.
 */
package operation;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityDetailsitemBinding;

import controls.DefaultMasterActivity;

import model.Ns_Inspectdetail_New;

import my.function_library.HelperClass.HelperManager;

public class DetailsItem_Activity extends DefaultMasterActivity {
    private Ns_Inspectdetail_New mInspectdetail_New;

    private ActivityDetailsitemBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_detailsitem);

        mBinding.ivBack.setOnClickListener(backClick);

        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                double deductMarks;
                // An empty deduction field counts as a deduction of zero, so saving with nothing
                // entered keeps the full score.
                if (TextUtils.isEmpty(mBinding.etDeductMarks.getText())) {
                    deductMarks = 0;
                } else {
                    try {
                        deductMarks = Double.parseDouble(mBinding.etDeductMarks.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(DetailsItem_Activity.this, "请输入有效的扣分!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The deduction may not exceed the item's full mark, e.g. with MAX_SCORE 5 a
                // deduction of 6 is refused and the activity stays open.
                if (deductMarks > mInspectdetail_New.MAX_SCORE) {
                    Toast.makeText(DetailsItem_Activity.this, "扣分不能超过分值!", Toast.LENGTH_SHORT).show();
                } else if (deductMarks > 0.0 && TextUtils.isEmpty(mInspectdetail_New.RESION)) {
                    Toast.makeText(DetailsItem_Activity.this, "扣分情况下扣分原因必须填写!", Toast.LENGTH_SHORT).show();
                } else {
                    // The score is the remainder after the deduction, kept to two decimals, e.g.
                    // MAX_SCORE 5 and deduction 1.5 give SCORE 3.5.
                    mInspectdetail_New.SCORE = HelperManager.getFormatHelper().retainDecimal(mInspectdetail_New.MAX_SCORE - deductMarks, 2);
                    Intent intent = new Intent();
                    intent.putExtra("Inspectdetail_new", mInspectdetail_New);
                    // RESULT_OK is the only result code the caller's onActivityResult acts on.
                    DetailsItem_Activity.this.setResult(RESULT_OK, intent);

                    Toast.makeText(DetailsItem_Activity.this, "保存成功!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        // init runs after the listeners are attached, which works because the save handler reads
        // mInspectdetail_New only when clicked.
        init();
    }

    public void init() {
        mInspectdetail_New = (Ns_Inspectdetail_New) getIntent().getSerializableExtra("Inspectdetail_new");
        mBinding.setInspectdetailNew(mInspectdetail_New);
    }
}
