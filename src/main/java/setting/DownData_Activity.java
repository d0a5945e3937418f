/*
 * Lets the user pick data sets with switches and download each chosen set from the configured
 * server into local tables, replacing what was stored before. Switch changes add or remove keys in
 * mSelectItem and refresh the count label. The download button resets every selected key to 0 and
 * starts one asynchronous request per key. Each request parses the response off the UI thread,
 * deletes the old rows and inserts the new ones, then either marks its key 1 and calls downEnd or
 * shows a red failure message. downEnd shows a single success message only once every selected key
 * has reached 1.
 */
package setting;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.CompoundButton;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityDowndataBinding;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import controls.DefaultMasterActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;

import model.Department_Nurse;
import model.Dictionary_Item;
import model.Employee;
import model.Exam_Quebank;
import model.Exam_Questions;
import model.Exam_Quetype;
import model.Ns_App_Param;
import model.Ns_Checkcode;
import model.Ns_Checkstandard;
import model.Ns_Checktype;
import model.Ns_Code_Content;
import model.Ns_Code_Deduction_Item;
import model.Ns_Code_Penaltyreason;
import model.Ns_Department;
import model.Ns_Qc_Qccode;
import model.Ns_Qc_Qcstandard;
import model.Renrilia;
import model.Satcodeitem;
import model.Satdept;
import model.Sattype;
import model.Scheduling;
import model.Scheduling_Group;
import model.Scheduling_People;

import modelManager.Department_Nurse_Manager;
import modelManager.Dictionary_Item_Manager;
import modelManager.Employee_Manager;
import modelManager.Exam_Quebank_Manager;
import modelManager.Exam_Questions_Manager;
import modelManager.Exam_Quetype_Manager;
import modelManager.Ns_App_Param_Manager;
import modelManager.Ns_Checkcode_Manager;
import modelManager.Ns_Checkstandard_Manager;
import modelManager.Ns_Checktype_Manager;
import modelManager.Ns_Code_Content_Manager;
import modelManager.Ns_Code_Deduction_Item_Manager;
import modelManager.Ns_Code_Penaltyreason_Manager;
import modelManager.Ns_Department_Manager;
import modelManager.Ns_Qc_Qccode_Manager;
import modelManager.Ns_Qc_Qcstandard_Manager;
import modelManager.Renrilia_Manager;
import modelManager.Satcodeitem_Manager;
import modelManager.Satdept_Manager;
import modelManager.Sattype_Manager;
import modelManager.Scheduling_Group_Manager;
import modelManager.Scheduling_Manager;
import modelManager.Scheduling_People_Manager;

import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Interface.ChildThread;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;
import my.function_library.HelperClass.Model.LogUtils;

/**
 * Screen that gathers the user's selection and drives the per-set downloads; each download method
 * is self-contained and shares only mSelectItem and the binding with the rest of the class.
 */
public class DownData_Activity extends DefaultMasterActivity {

    /**
     * Binding for the inflated layout; every listener, the count label and every snackbar anchor
     * (llMain) go through it, so it must be set before any of them is used.
     */
    private ActivityDowndataBinding mBinding;

    /**
     * Selection and progress state keyed by a switch tag: presence means selected, value 0 means
     * still pending in the current run, 1 means that set was stored. Its size is also the number
     * shown in the count label.
     */
    private HashMap<String, Integer> mSelectItem = new HashMap<>();

    /**
     * Inflates the layout through data binding, wires the back button, the switches, the
     * exam-practice row and the download button, then sets the initial count.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the plain setContentView call so the generated binding exposes the views and
        // the countText variable used below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_downdata);

        // Back handling comes from backClick in the base activity.
        mBinding.ivBack.setOnClickListener(backClick);
        // All seven switches share one listener, which tells them apart only by each view's tag,
        // so a switch's tag must equal one of the keys tested in tv_xzCLick to be downloaded.
        mBinding.sZgdasj.setOnCheckedChangeListener(switchChange);
        mBinding.sPbsj.setOnCheckedChangeListener(switchChange);
        mBinding.sHldysj.setOnCheckedChangeListener(switchChange);
        mBinding.sZljcxgsj.setOnCheckedChangeListener(switchChange);
        mBinding.sMyddcxgsj.setOnCheckedChangeListener(switchChange);
        mBinding.sHcdjcsj.setOnCheckedChangeListener(switchChange);
        mBinding.sParam.setOnCheckedChangeListener(switchChange);

        // This row opens Kslxsj_Activity instead of toggling a switch, so tapping it does not
        // change mSelectItem or the count.
        mBinding.llKslxsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DownData_Activity.this, Kslxsj_Activity.class);
                startActivity(intent);
            }
        });

        // Starts downloads for everything currently in mSelectItem.
        mBinding.tvXz.setOnClickListener(tv_xzCLick);


        // The map is still empty here, so the label starts at zero; only switch changes made after
        // the listeners are attached are counted.
        mBinding.setCountText("共选择了" + mSelectItem.size() + "项");

        init();
    }

    public void init() {

    }

    //下载按钮点击事件
    View.OnClickListener tv_xzCLick = new View.OnClickListener() {
        // Runs every selected download at once rather than one after another, because each method
        // only posts a request and returns; each opens its own loading dialog.
        @Override
        public void onClick(View v) {
            // With nothing selected no request is made and the user is told to pick an item first.
            if (mSelectItem.size() == 0) {
                makeSnackbar(mBinding.llMain, "请先选择项", Snackbar.LENGTH_LONG).show();
            } else {
                // Resetting every value to 0 before starting is what lets downEnd wait for this
                // run; keys left at 1 from an earlier run would otherwise count as already
                // finished.
                clear();
                // HashMap key order is unspecified, but it does not matter because the requests
                // run concurrently and complete in whatever order the server answers.
                for (String key : mSelectItem.keySet()) {
                    // Keys are matched by exact string; a tag that matches none of these branches
                    // stays in the map at 0, so downEnd would never report success for that run.
                    if (key.equals("ZGDASJ")) {
                        downZGDASJ();
                    } else if (key.equals("PBSJ")) {
                        downPBSJ();
                    } else if (key.equals("HLDYSJ")) {
                        downHLDYSJ();
                    } else if (key.equals("ZLJCXGSJ")) {
                        downZLJCXGSJ();
                    } else if (key.equals("MYDDCXGSJ")) {
                        downMYDDCXGSJ();
                    } else if (key.equals("KSLXSJ")) {
                        downKSLXSJ();
                    } else if (key.equals("HCDJCSJ")) {
                        downHCDJCSJ();
                    } else if (key.equals("PARAM")) {
                        downPARAM();
                    }
                }
            }
        }
    };

    /**
     * Keeps mSelectItem in step with the switches: checking adds the tag with value 0, unchecking
     * removes it.
     */
    CompoundButton.OnCheckedChangeListener switchChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is cast to String, so each registered switch needs a String tag; a missing
            // tag gives a null key.
            String type = (String) buttonView.getTag();
            // Putting 0 for a newly checked item means that, if it is checked during a run,
            // downEnd will not report success until it is downloaded in a later run.
            if (isChecked) {
                mSelectItem.put(type, 0);
            } else {
                // Removing the key drops the item from the count; a download already in flight for
                // it still writes 1 back under the same key when it finishes.
                mSelectItem.remove(type);
            }
            // The label always shows the current map size, so checking two switches and unchecking
            // one leaves it at 1.
            mBinding.setCountText("共选择了" + mSelectItem.size() + "项");
        }
    };

    //下载职工档案数据
    public void downZGDASJ() {
        // URL = stored server base (looked up under the key held in the server_url resource, empty
        // if unset) + the endpoint path resource; an unset base leaves only the relative path.
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "")
                + getResources().getString(R.string.getemployee);
        // This request sends only the stored token; an empty string is sent when no token is
        // stored.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        // Each download opens its own dialog, so several can be visible at once when several items
        // are selected; every branch below dismisses this one.
        final Dialog mDialog = showLoadingCustormDialog("正在下载,请稍等...");
        // Network failures go to DefaultErrorListener with this dialog; only responses that arrive
        // reach the success listener.
        HelperManager.getDownNetWorkHelper().postString(server_url,
                parms,
                new DownNetWorkHelper.SuccessListener<String>() {
                    @Override
                    public void onResponse(final String s) {
                        // Parsing and database writes are moved off the UI thread; run's boolean
                        // is handed to runThread together with the completion Runnable and the
                        // failure Runnable below.
                        runThread(new ChildThread() {
                                      @Override
                                      public boolean run() {
                                          boolean result = false;
                                          try {
                                              // A TypeToken is needed because the element type of
                                              // a generic list is erased at runtime and the parser
                                              // needs it to build Employee objects.
                                              Type listType = new TypeToken<LinkedList<Employee>>() {}.getType();
                                              // Unlike the other downloads, this one parses the
                                              // raw response string directly as the list, without
                                              // the getJsonObjectRules envelope check.
                                              LinkedList<Employee> employee_list = (LinkedList<Employee>) HelperManager.getEntityHelper().toListEntity(s, listType);
                                              // The list is parsed before the old table is
                                              // deleted, so a parse exception leaves the stored
                                              // rows intact; a failing insert after the delete
                                              // leaves the table empty.
                                              Employee_Manager.getSington().deleteTable();
                                              // insert returns a row count, with -1 treated below
                                              // as failure.
                                              long count = Employee_Manager.getSington().insert(employee_list);
                                              LogUtils.d("debug", "职工档案插入:" + count + "条数据");
                                              // Only a count of -1 counts as failure, so an empty
                                              // list (count 0) still succeeds and leaves the table
                                              // empty.
                                              if(count!=-1){
                                                  result=true;
                                              }
                                          } catch (Exception e) {
                                              e.printStackTrace();
                                          }
                                          return result;
                                      }
                                  },
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // Marking 1 before calling downEnd is required; downEnd
                                        // checks for any 0 and this key would otherwise still
                                        // block the success message.
                                        mSelectItem.put("ZGDASJ", 1);
                                        // Shows the overall success message only if this was the
                                        // last pending item.
                                        downEnd();
                                        dismissDialog(mDialog);
                                    }
                                },
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // On failure the key stays 0, so downEnd will not report
                                        // overall success for this run even if the other items
                                        // finish.
                                        makeSnackbar(mBinding.llMain, "职工档案数据下载失败！", Snackbar.LENGTH_LONG,getResources().getColor(R.color.red)).show();
                                        dismissDialog(mDialog);
                                    }
                                });
                    }
                },
                new DefaultErrorListener(mDialog));
    }

    //下载排班数据
    public void downPBSJ() {
        // Same URL pattern as above, with the scheduling endpoint.
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "")
                + getResources().getString(R.string.getscheduling);
        HashMap<String, String> parms = new HashMap<>();
        // Besides the token this endpoint also gets the stored user id and employee id, each
        // defaulting to empty.
        parms.put("userid", HelperManager.getAppConfigHelper().getDataString("user_id", ""));
        parms.put("empid", HelperManager.getAppConfigHelper().getDataString("emp_id", ""));
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        final Dialog mDialog = showLoadingCustormDialog("正在下载,请稍等...");
        HelperManager.getDownNetWorkHelper().postString(server_url,
                parms,
                new DownNetWorkHelper.SuccessListener<String>() {
                    @Override
                    public void onResponse(final String s) {
                        // getJsonObjectRules returns null when the response is rejected; whatever
                        // it does then, this method only closes the dialog.
                        final JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                        // On a null result neither Runnable runs, so no failure snackbar is shown
                        // here and the key stays 0, which keeps downEnd from reporting success.
                        if (json == null) {
                            dismissDialog(mDialog);
                        } else {
                            runThread(new ChildThread() {
                                          @Override
                                          public boolean run() {
                                              boolean result = false;
                                              try {
                                                  // If the response has no data member, Gson returns
                                                  // null here and the next data.get throws a
                                                  // NullPointerException, which the catch turns into
                                                  // result false.
                                                  JsonObject data = json.getAsJsonObject("data");
                                                  Type listType = new TypeToken<LinkedList<Scheduling>>() {}.getType();
                                                  // Three tables are filled from three arrays inside
                                                  // data: scd_records, people and group.
                                                  LinkedList<Scheduling> scheduling_list = (LinkedList<Scheduling>) HelperManager.getEntityHelper().toListEntity(data.get("scd_records"), listType);
                                                  // Each table is cleared and refilled in turn, so an
                                                  // exception after this point can leave earlier
                                                  // tables holding new rows while later ones keep the
                                                  // old rows.
                                                  Scheduling_Manager.getSington().deleteTable();
                                                  long scd_records_count = Scheduling_Manager.getSington().insert(scheduling_list);
                                                  LogUtils.d("debug", "排班班次数据插入:" + scd_records_count + "条数据");

                                                  // listType is reassigned for each table because each
                                                  // list needs its own element type.
                                                  listType = new TypeToken<LinkedList<Scheduling_People>>() {}.getType();
                                                  LinkedList<Scheduling_People> people_list = (LinkedList<Scheduling_People>) HelperManager.getEntityHelper().toListEntity(data.get("people"), listType);
                                                  Scheduling_People_Manager.getSington().deleteTable();
                                                  long people_count = Scheduling_People_Manager.getSington().insert(people_list);
                                                  LogUtils.d("debug", "排班人员数据插入:" + people_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Scheduling_Group>>() {}.getType();
                                                  LinkedList<Scheduling_Group> group_list = (LinkedList<Scheduling_Group>) HelperManager.getEntityHelper().toListEntity(data.get("group"), listType);
                                                  Scheduling_Group_Manager.getSington().deleteTable();
                                                  long group_count = Scheduling_Group_Manager.getSington().insert(group_list);
                                                  LogUtils.d("debug", "排班组数据插入:" + group_count + "条数据");
                                                  // Succeeds only if none of the three inserts
                                                  // returned -1; e.g. counts 10, 5 and 0 succeed,
                                                  // while 10, -1 and 3 fail.
                                                  if(scd_records_count!=-1 && people_count !=-1 && group_count!=-1){
                                                      result=true;
                                                  }
                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }
                                              return result;
                                          }
                                      },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Marks this item finished before the completion
                                            // check.
                                            mSelectItem.put("PBSJ", 1);
                                            downEnd();
                                            dismissDialog(mDialog);
                                        }
                                    },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Shown in red; the key is left at 0.
                                            makeSnackbar(mBinding.llMain, "排班数据下载失败！", Snackbar.LENGTH_LONG,getResources().getColor(R.color.red)).show();
                                            dismissDialog(mDialog);
                                        }
                                    });
                        }
                    }
                },
                new DefaultErrorListener(mDialog));
    }

    //下载护理单元数据
    public void downHLDYSJ() {
        // Nursing-unit download: base URL plus the department endpoint.
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "")
                + getResources().getString(R.string.getdepartment);
        HashMap<String, String> parms = new HashMap<>();
        // Sends the user id and the token.
        parms.put("userid", HelperManager.getAppConfigHelper().getDataString("user_id", ""));
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        final Dialog mDialog = showLoadingCustormDialog("正在下载,请稍等...");
        HelperManager.getDownNetWorkHelper().postString(server_url,
                parms,
                new DownNetWorkHelper.SuccessListener<String>() {
                    @Override
                    public void onResponse(final String s) {
                        final JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                        if (json == null) {
                            dismissDialog(mDialog);
                        } else {
                            runThread(new ChildThread() {
                                          @Override
                                          public boolean run() {
                                              boolean result = false;
                                              try {
                                                  Type listType = new TypeToken<LinkedList<Department_Nurse>>() {}.getType();
                                                  // Here data is read directly as the list itself, not
                                                  // as an object holding named arrays as in the
                                                  // scheduling and quality-check downloads.
                                                  LinkedList<Department_Nurse> dept_list = (LinkedList<Department_Nurse>) HelperManager.getEntityHelper().toListEntity(json.get("data"), listType);
                                                  Department_Nurse_Manager.getSington().deleteTable();
                                                  long count = Department_Nurse_Manager.getSington().insert(dept_list);

                                                  LogUtils.d("debug", "护理单元数据插入:" + count + "条数据");
                                                  if(count!=-1){
                                                      result=true;
                                                  }
                                              } catch (Exception e) {

                                                  e.printStackTrace();
                                              }
                                              return result;
                                          }
                                      },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Marks this item finished before downEnd checks the
                                            // others.
                                            mSelectItem.put("HLDYSJ", 1);
                                            downEnd();
                                            dismissDialog(mDialog);
                                        }
                                    },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            makeSnackbar(mBinding.llMain, "护理单元数据下载失败！", Snackbar.LENGTH_LONG,getResources().getColor(R.color.red)).show();
                                            dismissDialog(mDialog);
                                        }
                                    });
                        }
                    }
                },
                new DefaultErrorListener(mDialog));
    }

    //下载质量检查相关数据
    public void downZLJCXGSJ() {
        // Quality-check download: base URL plus the qc data endpoint, sending only the token.
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "")
                + getResources().getString(R.string.getqcdata);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        final Dialog mDialog = showLoadingCustormDialog("正在下载,请稍等...");
        HelperManager.getDownNetWorkHelper().postString(server_url,
                parms,
                new DownNetWorkHelper.SuccessListener<String>() {
                    @Override
                    public void onResponse(final String s) {
                        final JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                        if (json == null) {
                            dismissDialog(mDialog);
                        } else {
                            runThread(new ChildThread() {
                                          @Override
                                          public boolean run() {
                                              boolean result = false;
                                              try {
                                                  // data must be an object with eight named arrays; a
                                                  // missing data member fails the whole batch through
                                                  // the catch.
                                                  JsonObject data = json.getAsJsonObject("data");
                                                  Type listType = new TypeToken<LinkedList<Ns_Checktype>>() {}.getType();
                                                  // Order of the eight tables: qc_type, qc_standard,
                                                  // qc_code, qc_dept, qc_dict, qc_spec, qc_spec_item,
                                                  // qc_deducting_reasons; an exception partway leaves
                                                  // the earlier ones replaced and the later ones
                                                  // unchanged.
                                                  LinkedList<Ns_Checktype> checktype_list = (LinkedList<Ns_Checktype>) HelperManager.getEntityHelper().toListEntity(data.get("qc_type"), listType);
                                                  Ns_Checktype_Manager.getSington().deleteTable();
                                                  long checktype_list_count = Ns_Checktype_Manager.getSington().insert(checktype_list);
                                                  LogUtils.d("debug", "质量检查类型数据插入:" + checktype_list_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Ns_Checkstandard>>() {}.getType();
                                                  LinkedList<Ns_Checkstandard> standard_list = (LinkedList<Ns_Checkstandard>) HelperManager.getEntityHelper().toListEntity(data.get("qc_standard"), listType);
                                                  Ns_Checkstandard_Manager.getSington().deleteTable();
                                                  long standard_count = Ns_Checkstandard_Manager.getSington().insert(standard_list);
                                                  LogUtils.d("debug", "质量检查标准数据插入:" + standard_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Ns_Checkcode>>() {}.getType();
                                                  LinkedList<Ns_Checkcode> code_list = (LinkedList<Ns_Checkcode>) HelperManager.getEntityHelper().toListEntity(data.get("qc_code"), listType);
                                                  Ns_Checkcode_Manager.getSington().deleteTable();
                                                  long code_count = Ns_Checkcode_Manager.getSington().insert(code_list);
                                                  LogUtils.d("debug", "质量检查指标数据插入:" + code_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Ns_Department>>() {}.getType();
                                                  LinkedList<Ns_Department> department_list = (LinkedList<Ns_Department>) HelperManager.getEntityHelper().toListEntity(data.get("qc_dept"), listType);
                                                  Ns_Department_Manager.getSington().deleteTable();
                                                  long department_count = Ns_Department_Manager.getSington().insert(department_list);
                                                  LogUtils.d("debug", "质量检查科室数据插入:" + department_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Dictionary_Item>>() {}.getType();
                                                  LinkedList<Dictionary_Item> dictionary_item_list = (LinkedList<Dictionary_Item>) HelperManager.getEntityHelper().toListEntity(data.get("qc_dict"), listType);
                                                  // Only rows with this dictionary id are removed,
                                                  // because other dictionaries share the same table;
                                                  // the inserted rows are assumed to belong to that
                                                  // id.
                                                  Dictionary_Item_Manager.getSington().delete("DICT_ID=?", new String[]{"019023"});//只删除该字典下的数据
                                                  // If the incoming rows carried a different DICT_ID
                                                  // they would be added next to existing rows rather
                                                  // than replacing them.
                                                  long dictionary_item_count = Dictionary_Item_Manager.getSington().insert(dictionary_item_list);
                                                  LogUtils.d("debug", "质量检查字典数据插入:" + dictionary_item_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Ns_Code_Content>>() {}.getType();
                                                  LinkedList<Ns_Code_Content> spec_list = (LinkedList<Ns_Code_Content>) HelperManager.getEntityHelper().toListEntity(data.get("qc_spec"), listType);
                                                  Ns_Code_Content_Manager.getSington().deleteTable();
                                                  long spec_count = Ns_Code_Content_Manager.getSington().insert(spec_list);
                                                  LogUtils.d("debug", "质量检查具体指标项数据插入:" + spec_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Ns_Code_Deduction_Item>>() {}.getType();
                                                  LinkedList<Ns_Code_Deduction_Item> spec_item_list = (LinkedList<Ns_Code_Deduction_Item>) HelperManager.getEntityHelper().toListEntity(data.get("qc_spec_item"), listType);
                                                  Ns_Code_Deduction_Item_Manager.getSington().deleteTable();
                                                  long spec_item_count = Ns_Code_Deduction_Item_Manager.getSington().insert(spec_item_list);
                                                  LogUtils.d("debug", "质量检查具体指标扣分项数据插入:" + spec_item_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Ns_Code_Penaltyreason>>() {}.getType();
                                                  LinkedList<Ns_Code_Penaltyreason> qc_deducting_reasons = (LinkedList<Ns_Code_Penaltyreason>) HelperManager.getEntityHelper().toListEntity(data.get("qc_deducting_reasons"), listType);
                                                  Ns_Code_Penaltyreason_Manager.getSington().deleteTable();
                                                  long qc_deducting_reasons_count = Ns_Code_Penaltyreason_Manager.getSington().insert(qc_deducting_reasons);
                                                  LogUtils.d("debug", "质量检查扣分原因数据插入:" + qc_deducting_reasons_count + "条数据");

                                                  // All eight counts must differ from -1 for the batch
                                                  // to succeed; one failed insert fails the whole
                                                  // item.
                                                  if(checktype_list_count!=-1 && standard_count!=-1 && code_count!=-1 &&
                                                          department_count!=-1 && dictionary_item_count!=-1 && spec_count!=-1 &&
                                                          spec_item_count!=-1 && qc_deducting_reasons_count!=-1){
                                                      result=true;
                                                  }

                                              } catch (Exception e) {
                                                  // Printing is the only handling; result stays false
                                                  // and the failure Runnable reports it.
                                                  e.printStackTrace();
                                              }
                                              return result;
                                          }
                                      },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Marks the quality-check item done so downEnd can see
                                            // it.
                                            mSelectItem.put("ZLJCXGSJ", 1);
                                            downEnd();
                                            dismissDialog(mDialog);
                                        }
                                    },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Failure message for the whole quality-check batch;
                                            // the other selected items continue independently.
                                            makeSnackbar(mBinding.llMain, "质量检查相关数据下载失败！", Snackbar.LENGTH_LONG,getResources().getColor(R.color.red)).show();
                                            dismissDialog(mDialog);
                                        }
                                    });
                        }
                    }
                },
                new DefaultErrorListener(mDialog));
    }

    //下载满意度调查相关数据
    public void downMYDDCXGSJ() {
        // Satisfaction-survey download: base URL plus the survey endpoint, sending only the token.
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "")
                + getResources().getString(R.string.getsadata);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        final Dialog mDialog = showLoadingCustormDialog("正在下载,请稍等...");
        HelperManager.getDownNetWorkHelper().postString(server_url,
                parms,
                new DownNetWorkHelper.SuccessListener<String>() {
                    @Override
                    public void onResponse(final String s) {
                        final JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                        if (json == null) {
                            dismissDialog(mDialog);
                        } else {
                            runThread(new ChildThread() {
                                          @Override
                                          public boolean run() {
                                              boolean result = false;
                                              try {
                                                  // Four tables come from sa_type, sa_code, sa_dept
                                                  // and sa_item inside data, each cleared and refilled
                                                  // in that order.
                                                  JsonObject data = json.getAsJsonObject("data");
                                                  Type listType = new TypeToken<LinkedList<Sattype>>() {}.getType();
                                                  LinkedList<Sattype> sattype_list = (LinkedList<Sattype>) HelperManager.getEntityHelper().toListEntity(data.get("sa_type"), listType);
                                                  Sattype_Manager.getSington().deleteTable();
                                                  long sattype_count = Sattype_Manager.getSington().insert(sattype_list);
                                                  LogUtils.d("debug", "满意度调查类型数据插入:" + sattype_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Renrilia>>() {}.getType();
                                                  LinkedList<Renrilia> renrilia_list = (LinkedList<Renrilia>) HelperManager.getEntityHelper().toListEntity(data.get("sa_code"), listType);
                                                  Renrilia_Manager.getSington().deleteTable();
                                                  long renrilia_count = Renrilia_Manager.getSington().insert(renrilia_list);
                                                  LogUtils.d("debug", "满意度调查标准数据插入:" + renrilia_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Satdept>>() {}.getType();
                                                  LinkedList<Satdept> satdept_list = (LinkedList<Satdept>) HelperManager.getEntityHelper().toListEntity(data.get("sa_dept"), listType);
                                                  Satdept_Manager.getSington().deleteTable();
                                                  long satdept_count = Satdept_Manager.getSington().insert(satdept_list);
                                                  LogUtils.d("debug", "满意度调查科室数据插入:" + satdept_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Satcodeitem>>() {}.getType();
                                                  LinkedList<Satcodeitem> satcodeitem_list = (LinkedList<Satcodeitem>) HelperManager.getEntityHelper().toListEntity(data.get("sa_item"), listType);
                                                  Satcodeitem_Manager.getSington().deleteTable();
                                                  long satcodeitem_count = Satcodeitem_Manager.getSington().insert(satcodeitem_list);
                                                  LogUtils.d("debug", "满意度调查字典数据插入:" + satcodeitem_count + "条数据");

                                                  // Succeeds only if all four inserts returned
                                                  // something other than -1.
                                                  if(sattype_count!=-1 && renrilia_count!=-1 && satdept_count!=-1 && satcodeitem_count!=-1){
                                                      result=true;
                                                  }

                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }
                                              return result;
                                          }
                                      },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Marks the survey item done before the completion
                                            // check.
                                            mSelectItem.put("MYDDCXGSJ", 1);
                                            downEnd();
                                            dismissDialog(mDialog);
                                        }
                                    },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            makeSnackbar(mBinding.llMain, "满意度调查相关数据下载失败！", Snackbar.LENGTH_LONG,getResources().getColor(R.color.red)).show();
                                            dismissDialog(mDialog);
                                        }
                                    });
                        }
                    }
                },
                new DefaultErrorListener(mDialog));
    }

    //下载考试练习数据
    public void downKSLXSJ() {
        // Exam-practice download: base URL plus the exam endpoint, sending only the token; it runs
        // only when the KSLXSJ key is in the map.
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "")
                + getResources().getString(R.string.GetExamData);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        final Dialog mDialog = showLoadingCustormDialog("正在下载,请稍等...");
        HelperManager.getDownNetWorkHelper().postString(server_url,
                parms,
                new DownNetWorkHelper.SuccessListener<String>() {
                    @Override
                    public void onResponse(final String s) {
                        final JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                        if (json == null) {
                            dismissDialog(mDialog);
                        } else {
                            runThread(new ChildThread() {
                                          @Override
                                          public boolean run() {
                                              boolean result = false;
                                              try {
                                                  // Fills question banks, question types and then
                                                  // questions, in that order, from three arrays in
                                                  // data.
                                                  JsonObject data = json.getAsJsonObject("data");
                                                  Type listType = new TypeToken<LinkedList<Exam_Quebank>>() {}.getType();
                                                  LinkedList<Exam_Quebank> quebank_type_list = (LinkedList<Exam_Quebank>) HelperManager.getEntityHelper().toListEntity(data.get("data_quesbank_type"), listType);
                                                  Exam_Quebank_Manager.getSington().deleteTable();
                                                  long quebank_type_count = Exam_Quebank_Manager.getSington().insert(quebank_type_list);
                                                  LogUtils.d("debug", "考试_题库类型数据插入:" + quebank_type_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Exam_Quetype>>() {}.getType();
                                                  LinkedList<Exam_Quetype> question_type_list = (LinkedList<Exam_Quetype>) HelperManager.getEntityHelper().toListEntity(data.get("data_question_type"), listType);
                                                  Exam_Quetype_Manager.getSington().deleteTable();
                                                  long question_type_count = Exam_Quetype_Manager.getSington().insert(question_type_list);
                                                  LogUtils.d("debug", "考试_试题类型数据插入:" + question_type_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Exam_Questions>>() {}.getType();
                                                  LinkedList<Exam_Questions> question_list = (LinkedList<Exam_Questions>) HelperManager.getEntityHelper().toListEntity(data.get("data_question_item"), listType);
                                                  Exam_Questions_Manager.getSington().deleteTable();
                                                  long question_count = Exam_Questions_Manager.getSington().insert(question_list);
                                                  LogUtils.d("debug", "考试_考试题目数据插入:" + question_count + "条数据");
                                                  // All three counts must differ from -1; e.g. 3, 4
                                                  // and 120 succeed, while 3, 4 and -1 fail.
                                                  if(quebank_type_count!=-1 && question_type_count!=-1 && question_count!=-1){
                                                      result=true;
                                                  }
                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }
                                              return result;
                                          }
                                      },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Marks the exam item done before downEnd checks the
                                            // rest.
                                            mSelectItem.put("KSLXSJ", 1);
                                            downEnd();
                                            dismissDialog(mDialog);
                                        }
                                    },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            makeSnackbar(mBinding.llMain, "考试练习数据下载失败！", Snackbar.LENGTH_LONG,getResources().getColor(R.color.red)).show();
                                            dismissDialog(mDialog);
                                        }
                                    });
                        }
                    }
                },
                new DefaultErrorListener(mDialog));
    }

    //下载核查单检查数据
    public void downHCDJCSJ() {
        // Checklist download: base URL plus the checklist endpoint, sending only the token.
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "")
                + getResources().getString(R.string.GetCheckList);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        final Dialog mDialog = showLoadingCustormDialog("正在下载,请稍等...");
        System.out.println("捡了个蛋："+server_url);
        HelperManager.getDownNetWorkHelper().postString(server_url,
                parms,
                new DownNetWorkHelper.SuccessListener<String>() {
                    @Override
                    public void onResponse(final String s) {
                        final JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                        if (json == null) {
                            dismissDialog(mDialog);
                        } else {
                            runThread(new ChildThread() {
                                          @Override
                                          public boolean run() {
                                              boolean result = false;
                                              try {
                                                  // Fills the standards table from data_checklist_stan
                                                  // and then the indicators table from
                                                  // data_checklist_indx.
                                                  JsonObject data = json.getAsJsonObject("data");
                                                  Type listType = new TypeToken<LinkedList<Ns_Qc_Qcstandard>>() {}.getType();
                                                  LinkedList<Ns_Qc_Qcstandard> qcstandard_list = (LinkedList<Ns_Qc_Qcstandard>) HelperManager.getEntityHelper().toListEntity(data.get("data_checklist_stan"), listType);
                                                  Ns_Qc_Qcstandard_Manager.getSington().deleteTable();
                                                  long qcstandard_count = Ns_Qc_Qcstandard_Manager.getSington().insert(qcstandard_list);
                                                  LogUtils.d("debug", "核查单类型数据插入:" + qcstandard_count + "条数据");

                                                  listType = new TypeToken<LinkedList<Ns_Qc_Qccode>>() {}.getType();
                                                  LinkedList<Ns_Qc_Qccode> qccode_list = (LinkedList<Ns_Qc_Qccode>) HelperManager.getEntityHelper().toListEntity(data.get("data_checklist_indx"), listType);
                                                  Ns_Qc_Qccode_Manager.getSington().deleteTable();
                                                  long qccode_count = Ns_Qc_Qccode_Manager.getSington().insert(qccode_list);
                                                  LogUtils.d("debug", "核查单指标数据插入:" + qccode_count + "条数据");
                                                   // Both inserts must avoid -1 for this item to count
                                                   // as downloaded.
                                                   if(qcstandard_count!=-1 && qccode_count!=-1){
                                                       result=true;
                                                   }
                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }
                                              return result;
                                          }
                                      },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Marks the checklist item done before the completion
                                            // check.
                                            mSelectItem.put("HCDJCSJ", 1);
                                            downEnd();
                                            dismissDialog(mDialog);
                                        }
                                    },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            makeSnackbar(mBinding.llMain, "核查单检查数据下载失败！", Snackbar.LENGTH_LONG,getResources().getColor(R.color.red)).show();
                                            dismissDialog(mDialog);
                                        }
                                    });
                        }
                    }
                },
                new DefaultErrorListener(mDialog));
    }

    //下载参数数据
    public void downPARAM() {
        // Parameter download: base URL plus the parameter endpoint, sending only the token.
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "")
                + getResources().getString(R.string.GetParam);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        final Dialog mDialog = showLoadingCustormDialog("正在下载,请稍等...");
        HelperManager.getDownNetWorkHelper().postString(server_url,
                parms,
                new DownNetWorkHelper.SuccessListener<String>() {
                    @Override
                    public void onResponse(final String s) {
                        final JsonObject json = DefaultSuccessListener.getJsonObjectRules(s);
                        if (json == null) {
                            dismissDialog(mDialog);
                        } else {
                            runThread(new ChildThread() {
                                          @Override
                                          public boolean run() {
                                              boolean result = false;
                                              try {
                                                  Type listType = new TypeToken<LinkedList<Ns_App_Param>>() {}.getType();
                                                  // Like the nursing-unit download, data is the list
                                                  // itself rather than an object with named arrays.
                                                  LinkedList<Ns_App_Param> param_list = (LinkedList<Ns_App_Param>) HelperManager.getEntityHelper().toListEntity(json.get("data"), listType);
                                                  Ns_App_Param_Manager.getSington().deleteTable();
                                                  long param_count = Ns_App_Param_Manager.getSington().insert(param_list);
                                                  LogUtils.d("debug", "参数数据插入:" + param_count + "条数据");
                                                  if(param_count!=-1){
                                                      result=true;
                                                  }
                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }
                                              return result;
                                          }
                                      },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Marks the parameter item done before downEnd.
                                            mSelectItem.put("PARAM", 1);
                                            downEnd();
                                            dismissDialog(mDialog);
                                        }
                                    },
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            makeSnackbar(mBinding.llMain, "参数数据下载失败！", Snackbar.LENGTH_LONG,getResources().getColor(R.color.red)).show();
                                            dismissDialog(mDialog);
                                        }
                                    });
                        }
                    }
                },
                new DefaultErrorListener(mDialog));
    }

    //检查是否全部下载完成
    public void downEnd() {
        // Assumes completion until some selected key is still 0; values are only ever 0 or 1.
        boolean isDownEnd = true;
        // Every successful download calls this, so the message is shown once, by whichever
        // download completes last.
        for (String key : mSelectItem.keySet()) {
            // Unboxes the Integer; the key comes from keySet, so get never returns null here.
            // Example: {PBSJ:1, PARAM:0} stops at PARAM and shows nothing; after PARAM is set to 1
            // the next call finds no 0 and shows the message.
            if (mSelectItem.get(key) == 0) {
                isDownEnd = false;
                break;
            }
        }
        // A failed item keeps its 0, so no overall success message appears in a run where any
        // download failed or was rejected.
        if (isDownEnd) {
            makeSnackbar(mBinding.llMain, "下载成功！", Snackbar.LENGTH_LONG,getResources().getColor(R.color.green)).show();
        }
    }

    //重置各项的下载状态
    public void clear() {
        // Only values of existing keys are replaced while iterating, which is not a structural
        // change, so iterating keySet and calling put together does not throw
        // ConcurrentModificationException.
        for (String key : mSelectItem.keySet()) {
            // Sets each selected item back to pending so that downEnd waits for the new run.
            mSelectItem.put(key, 0);
        }
    }

}
