/*
 * Maps Android layout resource ids and layout tag strings to the data binding classes for the
 * app's layouts, and maps small integer ids to name strings. getLayoutId turns a tag such as
 * "layout/activity_login_0" into its layout id, and returns 0 when the tag is null or unknown.
 * getDataBinder(bindingComponent, view, layoutId) then picks the matching binding class and calls
 * its static bind with the root view and component, returning null for ids it has no case for. The
 * two switch statements list the same layouts, so every id getLayoutId can return has a case in
 * getDataBinder. convertBrIdToString indexes a fixed string array held in a nested static class,
 * and no method here keeps or changes instance state.
 */
package android.databinding;

import android.view.View;

import com.example.lin.thothnursing.databinding.ActivityAddnightcheckBinding;
import com.example.lin.thothnursing.databinding.ActivityCaptureBinding;
import com.example.lin.thothnursing.databinding.ActivityDepartmentBinding;
import com.example.lin.thothnursing.databinding.ActivityDetailsitemBinding;
import com.example.lin.thothnursing.databinding.ActivityDetailsoperationBinding;
import com.example.lin.thothnursing.databinding.ActivityDetailssatcodeBinding;
import com.example.lin.thothnursing.databinding.ActivityDowndataBinding;
import com.example.lin.thothnursing.databinding.ActivityEmployeeinformationBinding;
import com.example.lin.thothnursing.databinding.ActivityExamdetailsBinding;
import com.example.lin.thothnursing.databinding.ActivityExamhistoryBinding;
import com.example.lin.thothnursing.databinding.ActivityGyttBinding;
import com.example.lin.thothnursing.databinding.ActivityHistorycheckBinding;
import com.example.lin.thothnursing.databinding.ActivityHistoryoperationBinding;
import com.example.lin.thothnursing.databinding.ActivityHistorysatcodeBinding;
import com.example.lin.thothnursing.databinding.ActivityJumpwebpageBinding;
import com.example.lin.thothnursing.databinding.ActivityKslxsjBinding;
import com.example.lin.thothnursing.databinding.ActivityLoginBinding;
import com.example.lin.thothnursing.databinding.ActivityMainBinding;
import com.example.lin.thothnursing.databinding.ActivityMainadverseeventsBinding;
import com.example.lin.thothnursing.databinding.ActivityMaincheckBinding;
import com.example.lin.thothnursing.databinding.ActivityMainexamBinding;
import com.example.lin.thothnursing.databinding.ActivityMainnightcheckBinding;
import com.example.lin.thothnursing.databinding.ActivityMainoperationBinding;
import com.example.lin.thothnursing.databinding.ActivityMainscheduling2Binding;
import com.example.lin.thothnursing.databinding.ActivityMainschedulingBinding;
import com.example.lin.thothnursing.databinding.ActivityMainscreeningBinding;
import com.example.lin.thothnursing.databinding.ActivityMaintopicBinding;
import com.example.lin.thothnursing.databinding.ActivityMaintypeBinding;
import com.example.lin.thothnursing.databinding.ActivityPeopleBinding;
import com.example.lin.thothnursing.databinding.ActivityPeopleschedulingBinding;
import com.example.lin.thothnursing.databinding.ActivityDorrodexBinding;
import com.example.lin.thothnursing.databinding.ActivityProblemnewdetailsBinding;
import com.example.lin.thothnursing.databinding.ActivityProblemnewscreeningBinding;
import com.example.lin.thothnursing.databinding.ActivityReasonBinding;
import com.example.lin.thothnursing.databinding.ActivityResultexamlistBinding;
import com.example.lin.thothnursing.databinding.ActivityResultlistBinding;
import com.example.lin.thothnursing.databinding.ActivitySearchnighcheckBinding;
import com.example.lin.thothnursing.databinding.ActivitySelectchecktypeBinding;
import com.example.lin.thothnursing.databinding.ActivitySelectdictionaryitemBinding;
import com.example.lin.thothnursing.databinding.ActivitySettingserverurlBinding;
import com.example.lin.thothnursing.databinding.ActivitySwitchquebankBinding;
import com.example.lin.thothnursing.databinding.ActivityThreelevelBinding;
import com.example.lin.thothnursing.databinding.ActivityTwolevelBinding;
import com.example.lin.thothnursing.databinding.ActivityUploaddataBinding;
import com.example.lin.thothnursing.databinding.ActivityVerificationsheetBinding;
import com.example.lin.thothnursing.databinding.ActivityVerificationsheetdetailsBinding;
import com.example.lin.thothnursing.databinding.ActivityVerificationsheethistoryBinding;
import com.example.lin.thothnursing.databinding.ActivityWdtmBinding;
import com.example.lin.thothnursing.databinding.ActivityXtgjBinding;
import com.example.lin.thothnursing.databinding.FragmentAddressbookBinding;
import com.example.lin.thothnursing.databinding.FragmentNavigationBinding;
import com.example.lin.thothnursing.databinding.FragmentSettingBinding;
import com.example.lin.thothnursing.databinding.IncludeRenriliaBinding;
import com.example.lin.thothnursing.databinding.ListitemDropDownOptionsBinding;
import com.example.lin.thothnursing.databinding.ListitemExamhistoryBinding;
import com.example.lin.thothnursing.databinding.ListitemInspectNew2Binding;
import com.example.lin.thothnursing.databinding.ListitemInspectNew3Binding;
import com.example.lin.thothnursing.databinding.ListitemInspectNewBinding;
import com.example.lin.thothnursing.databinding.ListitemInspectdetailNew2Binding;
import com.example.lin.thothnursing.databinding.ListitemInspectdetailNewBinding;
import com.example.lin.thothnursing.databinding.ListitemKslxsjBinding;
import com.example.lin.thothnursing.databinding.ListitemMainadverseeventsBinding;
import com.example.lin.thothnursing.databinding.ListitemMainexamBinding;
import com.example.lin.thothnursing.databinding.ListitemDorrodexBinding;
import com.example.lin.thothnursing.databinding.ListitemQccodeContentBinding;
import com.example.lin.thothnursing.databinding.ListitemQccodeTitleBinding;
import com.example.lin.thothnursing.databinding.ListitemReasonBinding;
import com.example.lin.thothnursing.databinding.ListitemRenriliaBinding;
import com.example.lin.thothnursing.databinding.ListitemVerificationsheethistoryBinding;
import com.example.lin.thothnursing.databinding.PageExamdetailBinding;
import com.example.lin.thothnursing.databinding.PageTopicBinding;
import com.example.lin.thothnursing.databinding.TreeDefaultBinding;

/**
 * Has no instance fields; every lookup is a switch statement or an array read, so a result depends
 * only on the arguments and the constant tables in this class.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;
    public DataBinderMapper() {
    }
    /**
     * Takes a layout resource id and the already-inflated root view of that layout, and returns
     * the object made by that layout's binding class. Only the id decides which bind method runs,
     * so the caller must pass a view inflated from the same layout that layoutId names.
     * bindingComponent is passed through unchanged to bind; this method neither reads it nor
     * checks it for null. An id with no case, including the 0 from a failed getLayoutId lookup,
     * yields null, which callers must check before use.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Every case label is an R.layout field, and Java accepts only constant expressions as
        // case labels, so these fields must be constants; two layouts sharing one id value would
        // be rejected as duplicate labels rather than silently bound to the wrong class.
        switch(layoutId) {
                // Each case returns at once, so there is no fall-through and the order of cases
                // has no effect; for example layoutId equal to R.layout.activity_addnightcheck
                // runs only ActivityAddnightcheckBinding.bind(view, bindingComponent) and returns
                // its result.
                case com.example.lin.thothnursing.R.layout.activity_addnightcheck:
                    return ActivityAddnightcheckBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_capture:
                    return ActivityCaptureBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_department:
                    return ActivityDepartmentBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_detailsitem:
                    return ActivityDetailsitemBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_detailsoperation:
                    return ActivityDetailsoperationBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_detailssatcode:
                    return ActivityDetailssatcodeBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_downdata:
                    return ActivityDowndataBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_employeeinformation:
                    return ActivityEmployeeinformationBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_examdetails:
                    return ActivityExamdetailsBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_examhistory:
                    return ActivityExamhistoryBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_gytt:
                    return ActivityGyttBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_historycheck:
                    return ActivityHistorycheckBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_historyoperation:
                    return ActivityHistoryoperationBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_historysatcode:
                    return ActivityHistorysatcodeBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_jumpwebpage:
                    return ActivityJumpwebpageBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_kslxsj:
                    return ActivityKslxsjBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, bindingComponent);
                // activity_main and the longer activity_main* layouts below, such as
                // mainadverseevents and maincheck, are separate ids with separate cases; the
                // switch compares whole id values and never anything like a name prefix.
                case com.example.lin.thothnursing.R.layout.activity_main:
                    return ActivityMainBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_mainadverseevents:
                    return ActivityMainadverseeventsBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_maincheck:
                    return ActivityMaincheckBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_mainexam:
                    return ActivityMainexamBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_mainnightcheck:
                    return ActivityMainnightcheckBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_mainoperation:
                    return ActivityMainoperationBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_mainscheduling:
                    return ActivityMainschedulingBinding.bind(view, bindingComponent);
                // mainscheduling and mainscheduling2 are two distinct layouts bound by two
                // distinct classes; a further variant would need its own case here, its own import
                // at the top and its own tag case in getLayoutId.
                case com.example.lin.thothnursing.R.layout.activity_mainscheduling2:
                    return ActivityMainscheduling2Binding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_mainscreening:
                    return ActivityMainscreeningBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_maintopic:
                    return ActivityMaintopicBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_maintype:
                    return ActivityMaintypeBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_people:
                    return ActivityPeopleBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_peoplescheduling:
                    return ActivityPeopleschedulingBinding.bind(view, bindingComponent);
                // Placement in the switch carries no meaning; this case sits among the activity_p*
                // cases, but it would behave the same anywhere in the list because only the id
                // value is matched.
                case com.example.lin.thothnursing.R.layout.activity_dorrodex:
                    return ActivityDorrodexBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_problemnewdetails:
                    return ActivityProblemnewdetailsBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_problemnewscreening:
                    return ActivityProblemnewscreeningBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_reason:
                    return ActivityReasonBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_resultexamlist:
                    return ActivityResultexamlistBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_resultlist:
                    return ActivityResultlistBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_searchnighcheck:
                    return ActivitySearchnighcheckBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_selectchecktype:
                    return ActivitySelectchecktypeBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_selectdictionaryitem:
                    return ActivitySelectdictionaryitemBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_settingserverurl:
                    return ActivitySettingserverurlBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_switchquebank:
                    return ActivitySwitchquebankBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_threelevel:
                    return ActivityThreelevelBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_twolevel:
                    return ActivityTwolevelBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_uploaddata:
                    return ActivityUploaddataBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_verificationsheet:
                    return ActivityVerificationsheetBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_verificationsheetdetails:
                    return ActivityVerificationsheetdetailsBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_verificationsheethistory:
                    return ActivityVerificationsheethistoryBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_wdtm:
                    return ActivityWdtmBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.activity_xtgj:
                    return ActivityXtgjBinding.bind(view, bindingComponent);
                // Fragment layouts go through the same switch as activity layouts; the method does
                // not know where the root view came from, only which layout id the caller says it
                // was inflated from.
                case com.example.lin.thothnursing.R.layout.fragment_addressbook:
                    return FragmentAddressbookBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.fragment_navigation:
                    return FragmentNavigationBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.fragment_setting:
                    return FragmentSettingBinding.bind(view, bindingComponent);
                // include_renrilia and listitem_renrilia are different layouts with different
                // binding classes, so a view inflated from one must not be passed with the other's
                // id.
                case com.example.lin.thothnursing.R.layout.include_renrilia:
                    return IncludeRenriliaBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_drop_down_options:
                    return ListitemDropDownOptionsBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_examhistory:
                    return ListitemExamhistoryBinding.bind(view, bindingComponent);
                // The three inspect_new layouts and the two inspectdetail_new layouts each have
                // their own id and binding class; choosing the wrong suffix selects a different
                // bind method for the same view.
                case com.example.lin.thothnursing.R.layout.listitem_inspect_new:
                    return ListitemInspectNewBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_inspect_new2:
                    return ListitemInspectNew2Binding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_inspect_new3:
                    return ListitemInspectNew3Binding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_inspectdetail_new:
                    return ListitemInspectdetailNewBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_inspectdetail_new2:
                    return ListitemInspectdetailNew2Binding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_kslxsj:
                    return ListitemKslxsjBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_mainadverseevents:
                    return ListitemMainadverseeventsBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_mainexam:
                    return ListitemMainexamBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_dorrodex:
                    return ListitemDorrodexBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_qccode_content:
                    return ListitemQccodeContentBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_qccode_title:
                    return ListitemQccodeTitleBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_reason:
                    return ListitemReasonBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_renrilia:
                    return ListitemRenriliaBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.listitem_verificationsheethistory:
                    return ListitemVerificationsheethistoryBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.page_examdetail:
                    return PageExamdetailBinding.bind(view, bindingComponent);
                case com.example.lin.thothnursing.R.layout.page_topic:
                    return PageTopicBinding.bind(view, bindingComponent);
                // A new layout is added by repeating this case shape with its own R.layout field
                // and binding class, plus the import above and a tag case in getLayoutId; leaving
                // out either switch makes that layout return null or 0.
                case com.example.lin.thothnursing.R.layout.tree_default:
                    return TreeDefaultBinding.bind(view, bindingComponent);
        }
        // Reached for any id not listed above, such as 0 from getLayoutId or the id of a layout
        // with no binding class here; returning null instead of throwing leaves the decision to
        // the caller.
        return null;
    }
    /**
     * Overload for a layout whose binding spans several root views; it returns null for every
     * input, so a caller holding several root views gets no binding from this mapper whatever
     * layoutId it passes, and neither views nor bindingComponent is read.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
    /**
     * Turns a layout tag string into the layout resource id that getDataBinder expects. Each
     * recognized tag has the form "layout/" plus the layout name plus "_0"; for example
     * "layout/activity_login_0" yields R.layout.activity_login, while "layout/activity_login_1",
     * "activity_login_0" and "layout/activity_login" all miss and yield 0. Matching is exact and
     * case-sensitive because it ends in String.equals. 0 is not a valid Android resource id, so a
     * return of 0 can only mean no match.
     */
    int getLayoutId(String tag) {
        // Returns before hashCode is called, since calling it on a null tag would throw
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // The hash lets the switch jump straight to at most one case, so a lookup runs one equals
        // call instead of comparing the tag against each known tag in turn.
        final int code = tag.hashCode();
        // A case can return only when its label equals the hashCode of the literal it compares
        // against, because equal strings always have equal hashes; renaming a layout therefore
        // means changing both the literal and the label together, or the new tag never reaches its
        // case and the lookup returns 0.
        switch(code) {
            // The equals check guards against hash collisions: an unrelated string that happens to
            // share this hash lands in this case, fails equals, and ends with 0 instead of the
            // wrong layout id. The cases are listed in ascending order of their labels, but that
            // order has no effect on which case runs.
            case -2141405669: {
                if(tag.equals("layout/activity_detailsitem_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_detailsitem;
                }
                // Each case ends with break so that a failed equals leaves the switch and reaches
                // the final return 0; falling into the next case would only test a literal whose
                // hash differs from this tag's, which could never be equal.
                break;
            }
            case -2054249371: {
                if(tag.equals("layout/activity_mainnightcheck_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_mainnightcheck;
                }
                break;
            }
            case -2038452209: {
                if(tag.equals("layout/activity_historyoperation_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_historyoperation;
                }
                break;
            }
            case -1962922614: {
                if(tag.equals("layout/activity_searchnighcheck_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_searchnighcheck;
                }
                break;
            }
            case -1944348518: {
                if(tag.equals("layout/activity_verificationsheetdetails_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_verificationsheetdetails;
                }
                break;
            }
            case -1933843410: {
                if(tag.equals("layout/listitem_inspectdetail_new_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_inspectdetail_new;
                }
                break;
            }
            case -1891906521: {
                if(tag.equals("layout/activity_uploaddata_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_uploaddata;
                }
                break;
            }
            case -1823115468: {
                if(tag.equals("layout/activity_twolevel_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_twolevel;
                }
                break;
            }
            case -1698682181: {
                if(tag.equals("layout/listitem_renrilia_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_renrilia;
                }
                break;
            }
            case -1690542219: {
                if(tag.equals("layout/activity_maincheck_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_maincheck;
                }
                break;
            }
            case -1670582705: {
                if(tag.equals("layout/activity_switchquebank_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_switchquebank;
                }
                break;
            }
            case -1664558661: {
                if(tag.equals("layout/activity_jumpwebpage_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_jumpwebpage;
                }
                break;
            }
            case -1643665181: {
                if(tag.equals("layout/activity_mainscreening_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_mainscreening;
                }
                break;
            }
            case -1639897984: {
                if(tag.equals("layout/activity_reason_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_reason;
                }
                break;
            }
            case -1611854706: {
                if(tag.equals("layout/activity_department_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_department;
                }
                break;
            }
            case -1550901219: {
                if(tag.equals("layout/activity_dorrodex_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_dorrodex;
                }
                break;
            }
            case -1518261030: {
                if(tag.equals("layout/listitem_mainadverseevents_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_mainadverseevents;
                }
                break;
            }
            case -1487609591: {
                if(tag.equals("layout/activity_mainscheduling_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_mainscheduling;
                }
                break;
            }
            case -1479936492: {
                if(tag.equals("layout/activity_mainoperation_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_mainoperation;
                }
                break;
            }
            case -1380074541: {
                if(tag.equals("layout/listitem_qccode_content_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_qccode_content;
                }
                break;
            }
            case -1373368997: {
                if(tag.equals("layout/activity_examhistory_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_examhistory;
                }
                break;
            }
            // Include and list item layouts use the same "layout/" prefix as activities; the rest
            // of the tag is the layout file name, so "layout/include_renrilia_0" and
            // "layout/listitem_renrilia_0" are told apart by the whole string and reach different
            // cases.
            case -1324150968: {
                if(tag.equals("layout/include_renrilia_0")) {
                    return com.example.lin.thothnursing.R.layout.include_renrilia;
                }
                break;
            }
            case -1222902981: {
                if(tag.equals("layout/activity_problemnewscreening_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_problemnewscreening;
                }
                break;
            }
            case -1131945002: {
                if(tag.equals("layout/tree_default_0")) {
                    return com.example.lin.thothnursing.R.layout.tree_default;
                }
                break;
            }
            case -1103608963: {
                if(tag.equals("layout/listitem_examhistory_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_examhistory;
                }
                break;
            }
            case -1094865209: {
                if(tag.equals("layout/activity_kslxsj_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_kslxsj;
                }
                break;
            }
            case -1048326865: {
                if(tag.equals("layout/fragment_navigation_0")) {
                    return com.example.lin.thothnursing.R.layout.fragment_navigation;
                }
                break;
            }
            case -1047247338: {
                if(tag.equals("layout/activity_resultexamlist_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_resultexamlist;
                }
                break;
            }
            case -1043817404: {
                if(tag.equals("layout/activity_employeeinformation_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_employeeinformation;
                }
                break;
            }
            case -1026822926: {
                if(tag.equals("layout/listitem_mainexam_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_mainexam;
                }
                break;
            }
            case -993517282: {
                if(tag.equals("layout/listitem_reason_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_reason;
                }
                break;
            }
            case -957583795: {
                if(tag.equals("layout/activity_detailssatcode_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_detailssatcode;
                }
                break;
            }
            case -776968311: {
                if(tag.equals("layout/activity_examdetails_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_examdetails;
                }
                break;
            }
            case -734705288: {
                if(tag.equals("layout/activity_settingserverurl_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_settingserverurl;
                }
                break;
            }
            case -520646774: {
                if(tag.equals("layout/listitem_verificationsheethistory_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_verificationsheethistory;
                }
                break;
            }
            case -448484507: {
                if(tag.equals("layout/listitem_kslxsj_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_kslxsj;
                }
                break;
            }
            case -442483975: {
                if(tag.equals("layout/listitem_drop_down_options_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_drop_down_options;
                }
                break;
            }
            case -432611829: {
                if(tag.equals("layout/activity_people_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_people;
                }
                break;
            }
            case -414968214: {
                if(tag.equals("layout/activity_verificationsheet_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_verificationsheet;
                }
                break;
            }
            case -361550612: {
                if(tag.equals("layout/page_examdetail_0")) {
                    return com.example.lin.thothnursing.R.layout.page_examdetail;
                }
                break;
            }
            case -340002757: {
                if(tag.equals("layout/activity_historysatcode_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_historysatcode;
                }
                break;
            }
            // Worked trace: getLayoutId("layout/activity_login_0") computes the hash, the switch
            // jumps to this case, equals succeeds, and R.layout.activity_login is returned;
            // passing that id with the inflated login view to getDataBinder then returns
            // ActivityLoginBinding.bind(view, bindingComponent).
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_login;
                }
                break;
            }
            case -169540788: {
                if(tag.equals("layout/activity_capture_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_capture;
                }
                break;
            }
            case -38988750: {
                if(tag.equals("layout/listitem_qccode_title_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_qccode_title;
                }
                break;
            }
            case -18178629: {
                if(tag.equals("layout/listitem_dorrodex_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_dorrodex;
                }
                break;
            }
            case 41340807: {
                if(tag.equals("layout/activity_problemnewdetails_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_problemnewdetails;
                }
                break;
            }
            case 174604759: {
                if(tag.equals("layout/fragment_setting_0")) {
                    return com.example.lin.thothnursing.R.layout.fragment_setting;
                }
                break;
            }
            case 180354694: {
                if(tag.equals("layout/listitem_inspectdetail_new2_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_inspectdetail_new2;
                }
                break;
            }
            case 219665719: {
                if(tag.equals("layout/activity_resultlist_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_resultlist;
                }
                break;
            }
            case 274476142: {
                if(tag.equals("layout/activity_gytt_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_gytt;
                }
                break;
            }
            case 419269858: {
                if(tag.equals("layout/activity_threelevel_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_threelevel;
                }
                break;
            }
            // Only the exact tag "layout/activity_main_0" returns here; longer tags starting the
            // same way, like "layout/activity_mainexam_0" or "layout/activity_maincheck_0", have
            // their own hashes and cases and are never matched by prefix.
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_main;
                }
                break;
            }
            case 571580372: {
                if(tag.equals("layout/activity_mainexam_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_mainexam;
                }
                break;
            }
            case 582766320: {
                if(tag.equals("layout/activity_historycheck_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_historycheck;
                }
                break;
            }
            case 713141890: {
                if(tag.equals("layout/activity_wdtm_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_wdtm;
                }
                break;
            }
            case 722852316: {
                if(tag.equals("layout/activity_maintopic_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_maintopic;
                }
                break;
            }
            case 756157211: {
                if(tag.equals("layout/activity_xtgj_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_xtgj;
                }
                break;
            }
            case 991591989: {
                if(tag.equals("layout/page_topic_0")) {
                    return com.example.lin.thothnursing.R.layout.page_topic;
                }
                break;
            }
            case 1002380335: {
                if(tag.equals("layout/activity_maintype_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_maintype;
                }
                break;
            }
            case 1010705623: {
                if(tag.equals("layout/activity_addnightcheck_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_addnightcheck;
                }
                break;
            }
            // This tag and the new3 tag below differ by one character yet have different hash
            // labels, so each goes to its own case, where equals confirms the whole string before
            // the id is returned.
            case 1080989623: {
                if(tag.equals("layout/listitem_inspect_new2_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_inspect_new2;
                }
                break;
            }
            case 1080990584: {
                if(tag.equals("layout/listitem_inspect_new3_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_inspect_new3;
                }
                break;
            }
            // The "_0" comes after the full layout name, so "layout/activity_mainscheduling2_0"
            // must match in full here, while "layout/activity_mainscheduling_0" goes to its own
            // case earlier in the switch.
            case 1128701195: {
                if(tag.equals("layout/activity_mainscheduling2_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_mainscheduling2;
                }
                break;
            }
            case 1385868488: {
                if(tag.equals("layout/activity_downdata_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_downdata;
                }
                break;
            }
            case 1397261855: {
                if(tag.equals("layout/activity_peoplescheduling_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_peoplescheduling;
                }
                break;
            }
            case 1466624417: {
                if(tag.equals("layout/activity_detailsoperation_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_detailsoperation;
                }
                break;
            }
            case 1566152760: {
                if(tag.equals("layout/activity_mainadverseevents_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_mainadverseevents;
                }
                break;
            }
            // Although this case comes after its new2 and new3 siblings, position does not matter;
            // the hash alone picks the case, and each of the three tags maps to its own layout id.
            case 1697439965: {
                if(tag.equals("layout/listitem_inspect_new_0")) {
                    return com.example.lin.thothnursing.R.layout.listitem_inspect_new;
                }
                break;
            }
            case 1754218092: {
                if(tag.equals("layout/activity_verificationsheethistory_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_verificationsheethistory;
                }
                break;
            }
            case 1817749028: {
                if(tag.equals("layout/fragment_addressbook_0")) {
                    return com.example.lin.thothnursing.R.layout.fragment_addressbook;
                }
                break;
            }
            case 2024172385: {
                if(tag.equals("layout/activity_selectdictionaryitem_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_selectdictionaryitem;
                }
                break;
            }
            case 2117995980: {
                if(tag.equals("layout/activity_selectchecktype_0")) {
                    return com.example.lin.thothnursing.R.layout.activity_selectchecktype;
                }
                break;
            }
        }
        // Reached when no case label matches the hash or when equals fails inside a matched case;
        // it is the same 0 returned for a null tag, so callers treat every one of these as no
        // layout.
        return 0;
    }
    /**
     * Returns the string stored at position id in InnerBrLookup.sKeys, or null when id falls
     * outside the array. Ids are plain array indexes, so id 0 gives "_all", id 10 gives "item" and
     * id 28, the last entry, gives "zhouqi", while id 29 or -1 gives null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked before indexing so that a negative or too-large id returns null
        // instead of throwing ArrayIndexOutOfBoundsException; the upper bound reads the array
        // length, so appending names widens the accepted range with no change here.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Because the index is the id, inserting a name anywhere but at the end shifts every later
        // name to a new id; for example a new entry at position 1 would move "badevent" from id 1
        // to id 2, so each caller holding the old number would then get a different name.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * A nested static class is initialized on its first use, so sKeys is built the first time
     * convertBrIdToString reads it rather than when DataBinderMapper itself is loaded; being
     * private, it is reachable only from inside DataBinderMapper.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position in this array is its id: "_all" sits at 0 and the other 28 names
         * take ids 1 through 28 in the order listed. The array is only read, never written, by the
         * code in this class.
         */
        static String[] sKeys = new String[]{
            "_all",
            "badevent",
            "countText",
            "detail",
            "employee",
            "endFlag",
            "groupObj",
            "inspectNew",
            "inspectdetailNew",
            "isShowFreqency",
            "item",
            "levels",
            "name",
            "no",
            "paper",
            "dorrodex",
            "qccode",
            "qcresult",
            "quebank",
            "result",
            "rownum",
            "satisfaction",
            "text",
            "title",
            "type",
            "user",
            "versionName",
            "yes",
            "zhouqi"};
    }
}
