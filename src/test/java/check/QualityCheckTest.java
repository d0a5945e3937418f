/*
 * Robolectric tests of the quality-check flow behind menu 10003: choosing a standard, walking its
 * code tree down to the scoring screen, entering scores, reasons, counts, frequency, department,
 * checkers and scanned wristbands, then saving to the local HR_NS_INSPECT tables, and listing,
 * editing, deleting and uploading the saved checks. Each test logs in and downloads the data sets
 * it needs, then moves between screens by taking the next started activity and handing its result
 * back with giveBackAndIdle. Assertions read the local database through Ns_Inspect_New_Manager,
 * the rows the server received, toasts and the visible texts of screens.
 */
package check;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.hardware.Camera;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityThreelevelBinding;
import com.example.lin.thothnursing.databinding.ListitemInspectdetailNewBinding;
import com.google.zxing.WriterException;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import model.Ns_Inspect_New;
import modelManager.Ns_Inspect_New_Manager;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.DateTimePickDialog;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QualityCheckTest extends AppTest {

    @Test
    public void theChosenStandardIsRememberedForTheMenuAndListsItsTopCodes() {
        MainActivity main = loginAndDownload(R.id.s_zljcxgsj);
        Activity mainCheck = openMenu(main, "10003");
        Activity picker = next(mainCheck);
        // The picker opens by itself on this first entry because no standard has been saved yet.
        assertEquals("[病区护理管理质量标准, 急救物品管理质量标准]", texts(picker, R.id.lv_content).toString());

        pick(picker, R.id.lv_content, 1);
        giveBackAndIdle(mainCheck, picker);
        assertEquals("急救物品管理质量标准", boundText(mainCheck, R.id.tv_qhbz));
        assertEquals("[急救物品管理, 抢救设备管理]", texts(mainCheck, R.id.lv_content).toString());
        // The chosen standard's id is kept in app config, and the later entries read it from
        // there.
        assertEquals("S02", HelperManager.getAppConfigHelper().getDataString("ns_checkstandard_id_质量检查", ""));

        Activity again = openMenu(main, "10003");
        // With a standard saved, the second entry starts no picker and shows the saved standard's
        // codes at once.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("[急救物品管理, 抢救设备管理]", texts(again, R.id.lv_content).toString());

        // With the picker set to open on every entry, backing out of it keeps the saved standard's list.
        HelperManager.getAppConfigHelper().putData("zljcmrym", "1");
        Activity asked = openMenu(main, "10003");
        // The picker is started again, but the list behind it already shows the saved standard's
        // codes.
        assertNotNull(shadowOf(asked).getNextStartedActivity());
        assertEquals("[急救物品管理, 抢救设备管理]", texts(asked, R.id.lv_content).toString());
    }

    @Test
    public void theCodeTreeIsWalkedDownToTheItemsOfTheCollectionLevel() {
        Activity mainCheck = openStandard(loginAndDownload(R.id.s_zljcxgsj));
        assertEquals("[病区环境管理, 护理文书质量]", texts(mainCheck, R.id.lv_content).toString());
        pick(mainCheck, R.id.lv_content, 0);
        Activity twoLevel = next(mainCheck);
        assertEquals("病区环境管理", boundText(twoLevel, R.id.tv_title));
        assertEquals("[病房环境, 护士站管理]", texts(twoLevel, R.id.lv_content).toString());

        pick(twoLevel, R.id.lv_content, 0);
        Activity three = next(twoLevel);
        assertTrue(shows(three, "病房环境"));
        assertEquals("王芳", boundText(three, R.id.tv_checker_name));
        // Item rows are child views of ll_content rather than adapter rows, which is why rows()
        // counts children.
        assertEquals(3, rows(three).getChildCount());
        assertTrue(shows(three, "1.病室整洁、安静、舒适"));
        assertTrue(shows(three, "3.物品放置规范"));
    }

    @Test
    public void scoresAreKeptWithinTheirMaximumAndTheSavedGroupIsTheCheck() {
        Activity three = openThree(openStandard(loginAndDownload(R.id.s_zljcxgsj)));
        pickDepartment(three);
        assertEquals("内科一病区", boundText(three, R.id.tv_dept_name));

        // Row 0 gets 2 below its maximum, a deduction, so it is given a reason; the untouched row
        // 2 keeps its maximum.
        row(three, 0).etScore.setText("2");
        row(three, 0).resionEdit().setText("地面有污渍");
        // A lone "." is accepted without error; "7" then exceeds row 1's maximum and is replaced
        // by 3.0.
        row(three, 1).etScore.setText(".");
        row(three, 1).etScore.setText("7");
        assertEquals("3.0", row(three, 1).etScore.getText().toString());
        assertEquals(View.INVISIBLE, row(three, 0).binding.llFrequency.getVisibility());
        // Grid row 1, columns 1 and 2 take counts; the second is typed and then cleared, so only 5
        // is stored and every empty cell is stored as -1.
        grid(three, 2, 1, 1).setText("5");
        grid(three, 2, 1, 2).setText("4");
        grid(three, 2, 1, 2).setText("");
        click(three, R.id.tv_save);

        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        Map<String, String> check = only("select * from HR_NS_INSPECT_NEW");
        assertEquals("C010101", check.get("CODE_ID"));
        assertEquals("D01", check.get("DEPT_ID"));
        // The check's score is the sum of its item scores: 2 + 3 + 3 = 8.
        assertEquals(8.0, Double.parseDouble(check.get("SCORE")), 0);
        assertEquals("地面有污渍", check.get("RESUL"));
        assertEquals("[2, 3, 3]", column("select SCORE from HR_NS_INSPECTDETAIL_NEW order by CODE_ID", "SCORE"));
        // ITEM_ID<>'ALL' is 0 for the 'ALL' rows and 1 for the others, so the 'ALL' rows sort
        // first.
        assertEquals("[5, -1, -1, -1, -1, -1, -1, -1]", column(
                "select QUANTITY from HR_NS_INSPECTNEW_POINTDET order by ITEM_ID<>'ALL', ITEM_ID, CONTENT_ID", "QUANTITY"));
    }

    @Test
    public void aCollectionAboveItsGroupsSavesTheSummaryOfTheirDeductions() {
        // The second standard has a collection level above its groups, and that level shows its
        // own save button.
        Activity mainCheck = openStandard(loginAndDownload(R.id.s_zljcxgsj), 1);
        pick(mainCheck, R.id.lv_content, 1);
        Activity collection = next(mainCheck);
        assertEquals("抢救设备管理", boundText(collection, R.id.tv_title));
        assertEquals(View.VISIBLE, collection.findViewById(R.id.tv_save).getVisibility());

        pick(collection, R.id.lv_content, 0);
        Activity three = next(collection);
        settle(three);
        pickDepartment(three);
        row(three, 0).etScore.setText("4");
        row(three, 0).resionEdit().setText("电量不足");
        click(three, R.id.tv_save);
        // Saving a group under a collection writes its detail rows but no HR_NS_INSPECT_NEW
        // header; the header is written only when the collection itself is saved.
        assertEquals("[4, 4]", column("select SCORE from HR_NS_INSPECTDETAIL_NEW order by CODE_ID", "SCORE"));
        assertTrue(query("select * from HR_NS_INSPECT_NEW").isEmpty());

        giveBackAndIdle(collection, three);
        View group = list(collection).getAdapter().getView(0, null, list(collection));
        ((ViewDataBinding) group.getTag()).executePendingBindings();
        // The saved group's name is drawn in red; the fresh row view has to run its bindings
        // before its color can be read.
        assertEquals(collection.getResources().getColor(R.color.red), ((TextView) group.findViewById(R.id.tv_name)).getCurrentTextColor());
        click(collection, R.id.tv_save);
        Map<String, String> check = only("select * from HR_NS_INSPECT_NEW");
        assertEquals("C0202", check.get("CODE_ID"));
        assertEquals("D02", check.get("DEPT_ID"));
        // The header takes the collection's code, the department chosen for the group and the sum
        // of the detail scores, 4 + 4 = 8.
        assertEquals(8.0, Double.parseDouble(check.get("SCORE")), 0);
        // The summary reason is the deduction reason followed by brackets for patient details,
        // empty here.
        assertEquals("电量不足()", check.get("RESUL"));
        // Saving the collection also closes it.
        assertTrue(collection.isFinishing());
    }

    @Test
    public void aCollectionCheckedAgainFromTheCodeTreeIsANewCheck() {
        Activity mainCheck = openStandard(loginAndDownload(R.id.s_zljcxgsj), 1);
        for (String reason : new String[]{"电量不足", "登记缺项"}) {
            // A check's RESULT_ID is the time to the second: no user starts two within one.
            String second = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            // Waits for the clock to reach a new second before each pass, so the two checks get
            // different RESULT_IDs and both are kept.
            waitFor(() -> !second.equals(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())));
            pick(mainCheck, R.id.lv_content, 1);
            Activity collection = next(mainCheck);
            pick(collection, R.id.lv_content, 0);
            Activity three = next(collection);
            settle(three);
            pickDepartment(three);
            row(three, 0).etScore.setText("4");
            row(three, 0).resionEdit().setText(reason);
            click(three, R.id.tv_save);
            giveBackAndIdle(collection, three);
            click(collection, R.id.tv_save);
        }
        // Both saves are stored as separate headers, in time order.
        assertEquals("[电量不足(), 登记缺项()]", column("select RESUL from HR_NS_INSPECT_NEW order by RESULT_ID", "RESUL"));
    }

    @Test
    public void leavingAnUnsavedCollectionAsksFirstWhileOtherLevelsJustClose() {
        Activity mainCheck = openStandard(loginAndDownload(R.id.s_zljcxgsj), 1);
        pick(mainCheck, R.id.lv_content, 0);
        Activity level = next(mainCheck);
        // A level that is not a savable collection closes on back at once.
        level.onBackPressed();
        assertTrue(level.isFinishing());

        pick(mainCheck, R.id.lv_content, 1);
        Activity collection = next(mainCheck);
        collection.onBackPressed();
        // The collection stays open until the prompt's ok button is pressed.
        assertFalse(collection.isFinishing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(find(prompt.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains("未保存的数据将会还原")));
        prompt.findViewById(R.id.ok).performClick();
        assertTrue(collection.isFinishing());
    }

    @Test
    public void theFrequencyIsAskedAndSavedWhenTheParameterSaysSo() {
        // The parameter rows are changed before the download, so the downloaded HL_ZLJCPC value is
        // 1 and the rows show the frequency field.
        for (Map<String, Object> param : server.rows("HR_NS_APP_PARAM")) {
            if ("HL_ZLJCPC".equals(param.get("PARAM_ID"))) {
                param.put("PARAM_VAL", "1");
            }
        }
        Activity three = openThree(openStandard(loginAndDownload(R.id.s_zljcxgsj, R.id.s_param)));
        assertEquals(View.VISIBLE, row(three, 0).binding.llFrequency.getVisibility());
        pickDepartment(three);
        row(three, 1).binding.etFrequency.setText("3");
        click(three, R.id.tv_save);
        // Rows whose frequency was not typed are stored as 0.
        assertEquals("[0, 3, 0]", column("select FREQUENCY from HR_NS_INSPECTDETAIL_NEW order by CODE_ID", "FREQUENCY"));
    }

    @Test
    public void savingNeedsADepartmentAndAReasonForEveryDeduction() {
        Activity three = openThree(openStandard(loginAndDownload(R.id.s_zljcxgsj)));
        // Scoring row 1 at 1, below its maximum of 3, makes it a deduction that needs a reason.
        row(three, 1).etScore.setText("1");
        click(three, R.id.tv_save);
        // The department is checked first; the reason check runs only once a department is chosen.
        assertTrue(shows(three, "请选择检查科室!"));

        pickDepartment(three);
        click(three, R.id.tv_save);
        // The message names the deducted item by its numbered text.
        assertTrue(shows(three, "下面项目未填写扣分原因(扣分项):\n2.床单位整洁"));
        // A failed validation writes nothing to either table.
        assertTrue(query("select * from HR_NS_INSPECTDETAIL_NEW").isEmpty());
        assertTrue(query("select * from HR_NS_INSPECT_NEW").isEmpty());
    }

    @Test
    public void reasonsTickedInTheStandardListBecomeTheRowsReason() {
        Activity three = openThree(openStandard(loginAndDownload(R.id.s_zljcxgsj)));
        assertEquals(View.GONE, row(three, 2).binding.tvYyxz.getVisibility());
        row(three, 0).binding.tvYyxz.performClick();
        Activity reasons = next(three);
        assertEquals("[地面有污渍, 病室有异味]", texts(reasons, R.id.lv_content).toString());
        // Finishing with nothing ticked is refused with a message.
        click(reasons, R.id.tv_wc);
        assertTrue(shows(reasons, "请至少选择一项扣分原因!"));

        pick(reasons, R.id.lv_content, 0);
        pick(reasons, R.id.lv_content, 1);
        click(reasons, R.id.tv_wc);
        giveBackAndIdle(three, reasons);
        // Ticked reasons are joined with commas in list order, their texts into the reason box and
        // their ids into RESION_ID.
        assertEquals("地面有污渍,病室有异味", row(three, 0).resionEdit().getText().toString());
        assertEquals("R01,R02", row(three, 0).binding.getDetail().RESION_ID);
    }

    @Test
    public void theCheckDateCheckerAndOtherCheckersComeFromTheirPickers() {
        Activity three = openThree(openStandard(loginAndDownload(R.id.s_zljcxgsj, R.id.s_zgdasj)));
        click(three, R.id.tv_check_date);
        DateTimePickDialog date = (DateTimePickDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 10 shows as the eleventh month in the formatted
        // text.
        date.getDatePicker().updateDate(2026, 10, 3);
        date.getTimePicker().setCurrentHour(9);
        date.getTimePicker().setCurrentMinute(30);
        date.findViewById(R.id.ok).performClick();
        assertEquals("2026-11-03 09:30", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(header(three).CHECK_DATE));
        assertTrue(boundText(three, R.id.tv_check_date).startsWith("2026-11-03 09:30"));

        click(three, R.id.tv_checker_name);
        pickEmployee(three, "陈静");
        assertEquals("陈静", boundText(three, R.id.tv_checker_name));

        click(three, R.id.tv_add_people);
        pickEmployee(three, "李敏");
        click(three, R.id.tv_add_people);
        pickEmployee(three, "刘洋");
        click(three, R.id.tv_add_people);
        // Adding an employee who is already listed does not repeat the name.
        pickEmployee(three, "李敏");
        assertTrue(shows(three, "李敏,刘洋"));
        // Remove drops the last added checker, leaving one name and one id.
        click(three, R.id.tv_remove_people);
        assertEquals("李敏", header(three).OTHHER_CHAECK_NAME);
        assertEquals("E002", header(three).OTHHER_CHAECK_ID);
        // CHECKER_ID holds the checker chosen through tv_checker_name, kept apart from the other
        // checkers' ids.
        assertEquals("E004", header(three).CHECKER_ID);
    }

    @Test
    public void aScannedWristbandFillsTheRowsPatientAndNurse() throws Exception {
        Activity three = openThree(openStandard(loginAndDownload(R.id.s_zljcxgsj, R.id.s_param)));
        pickDepartment(three);
        row(three, 0).etScore.setText("2");
        row(three, 0).resionEdit().setText("地面有污渍");
        // Moving focus from row 0's score field to row 1's is what starts the scanner, and the
        // scanned result lands in row 0.
        row(three, 0).etScore.requestFocus();
        row(three, 1).etScore.requestFocus();

        Activity capture = next(three);
        assertEquals(utils.MipcaActivityCapture.class, capture.getClass());
        scan(capture, "ZY0001");
        giveBackAndIdle(three, capture);
        // The patient lookup answers asynchronously, so the test waits for the name instead of
        // idling once.
        waitFor(() -> "赵建国".equals(row(three, 0).binding.getDetail().PATIENT_NAME));
        assertEquals("ZY0001", row(three, 0).binding.tvPatientHospnum.getText().toString());
        assertEquals("李敏", row(three, 0).binding.tvNurseName.getText().toString());
        assertEquals("ZY0001", lastRequest("GetPatientInfoByXmsyhApp").get("patient_code"));

        click(three, R.id.tv_save);
        // The header's reason now carries the patient name, wristband number and nurse in brackets
        // after the deduction reason.
        assertEquals("地面有污渍(赵建国 ,ZY0001/李敏)", only("select * from HR_NS_INSPECT_NEW").get("RESUL"));
        assertEquals("赵建国", only("select * from HR_NS_INSPECTDETAIL_NEW where CODE_ID='C01010101'").get("PATIENT_NAME"));
    }

    @Test
    public void anUnknownWristbandShowsTheServersMessageAndLeavesTheRowEmpty() {
        Activity three = openThree(openStandard(loginAndDownload(R.id.s_zljcxgsj, R.id.s_param)));
        row(three, 0).etScore.setText("2");
        row(three, 0).etScore.requestFocus();
        row(three, 1).etScore.requestFocus();
        Activity capture = next(three);
        // The result is handed back directly, without the camera, with spaces around the code; the
        // message shows it trimmed.
        shadowOf(three).receiveResult(capture.getIntent(), Activity.RESULT_OK, new Intent().putExtra("result", " ZY9999 "));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未找到该患者"));
        assertEquals("系统提示：未找到该患者: ZY9999", ShadowToast.getTextOfLatestToast());
        assertNull(row(three, 0).binding.getDetail().PATIENT_NAME);
    }

    @Test
    public void savedChecksAreListedNotUploadedAndReopenForEditing() {
        Activity mainCheck = openStandard(loginAndDownload(R.id.s_zljcxgsj));
        saveCheck(mainCheck);
        click(mainCheck, R.id.tv_ckjl);
        Activity history = next(mainCheck);
        // A newly saved check is listed as not uploaded; tv_ysc switches to the uploaded list,
        // empty here, and tv_wsc switches back.
        assertEquals(1, list(history).getAdapter().getCount());
        assertTrue(texts(history, R.id.lv_content).get(0).contains("病房环境 得分： 8"));
        click(history, R.id.tv_ysc);
        assertEquals(0, list(history).getAdapter().getCount());
        click(history, R.id.tv_wsc);

        // Tapping the row reopens the scoring screen with the saved values loaded.
        list(history).getAdapter().getView(0, null, list(history)).performClick();
        Activity three = next(history);
        settle(three);
        assertEquals("2.0", row(three, 0).etScore.getText().toString());
        assertEquals("地面有污渍", row(three, 0).resionEdit().getText().toString());
        row(three, 0).etScore.setText("1");
        click(three, R.id.tv_save);
        giveBackAndIdle(history, three);
        // Editing row 0 from 2 to 1 updates the same header instead of adding one: only() finds a
        // single row, now 1 + 3 + 3 = 7.
        assertEquals(7.0, Double.parseDouble(only("select * from HR_NS_INSPECT_NEW").get("SCORE")), 0);
        assertEquals("[1, 3, 3]", column("select SCORE from HR_NS_INSPECTDETAIL_NEW order by CODE_ID", "SCORE"));
        assertTrue(texts(history, R.id.lv_content).get(0).contains("病房环境 得分： 7"));
    }

    @Test
    public void deletingACheckRemovesItWithItsItems() {
        Activity mainCheck = openStandard(loginAndDownload(R.id.s_zljcxgsj));
        saveCheck(mainCheck);
        click(mainCheck, R.id.tv_ckjl);
        HistoryCheck_Activity history = (HistoryCheck_Activity) next(mainCheck);

        RoboMenu menu = new RoboMenu(history);
        // The activity fills a ContextMenu, so a Proxy forwards each of its calls to a RoboMenu
        // whose items the test can then read.
        history.onCreateContextMenu((ContextMenu) Proxy.newProxyInstance(ContextMenu.class.getClassLoader(),
                        new Class<?>[]{ContextMenu.class}, (proxy, method, args) -> method.invoke(menu, args)),
                list(history).getAdapter().getView(0, null, list(history)), null);
        assertEquals("删除", menu.getItem(0).getTitle().toString());
        history.onContextItemSelected(menu.getItem(0));
        // Deleting asks for confirmation; its ok button carries out the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        assertEquals(0, list(history).getAdapter().getCount());
        assertTrue(shows(history, "删除成功！"));
        // The check's header, detail and count rows are all gone from their tables.
        assertTrue(query("select * from HR_NS_INSPECT_NEW").isEmpty());
        assertTrue(query("select * from HR_NS_INSPECTDETAIL_NEW").isEmpty());
        assertTrue(query("select * from HR_NS_INSPECTNEW_POINTDET").isEmpty());
    }

    @Test
    public void uploadingFromTheUploadHubSendsTheChecksAndMovesThemToUploaded() {
        MainActivity main = loginAndDownload(R.id.s_zljcxgsj);
        saveCheck(openStandard(main));
        // The upload hub is reached from the settings screen, and its quality-check entry opens a
        // history list of checks.
        Activity hub = openFromSettings(main, R.id.ll_scsj);
        click(hub, R.id.ll_zljc);
        Activity history = next(hub);
        click(history, R.id.tv_sc);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The upload completes asynchronously, so the test waits for the success message.
        waitFor(() -> shows(history, "上传成功！"));

        Map<String, String> sent = lastRequest("UploadQcData");
        // The request carries the menu id; the server then holds one header, three detail rows and
        // eight count rows of the saved check.
        assertEquals("10003", sent.get("menuid"));
        assertEquals(1, server.rows("HR_NS_INSPECT_NEW").size());
        // Fields sent empty, such as CODE_NAME and the first count row's QUANTITY, arrive as empty
        // strings.
        assertEquals("", server.rows("HR_NS_INSPECT_NEW").get(0).get("CODE_NAME"));
        assertEquals(3, server.rows("HR_NS_INSPECTDETAIL_NEW").size());
        assertEquals(8, server.rows("HR_NS_INSPECTNEW_POINTDET").size());
        assertEquals("", server.rows("HR_NS_INSPECTNEW_POINTDET").get(0).get("QUANTITY"));

        // Locally the check gets UPLOAD_FLAG 1 and moves from the not-uploaded list to the
        // uploaded one.
        assertEquals("1", only("select * from HR_NS_INSPECT_NEW").get("UPLOAD_FLAG"));
        assertEquals(0, list(history).getAdapter().getCount());
        click(history, R.id.tv_ysc);
        assertTrue(texts(history, R.id.lv_content).get(0).contains("病房环境 得分： 8"));

        click(history, R.id.tv_sc);
        // A second upload with nothing left reports that there is no data.
        assertTrue(shows(history, "没有要上传的数据!"));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens menu 10003 and picks the first standard (病区护理管理质量标准) in the picker it opens. */
    private Activity openStandard(MainActivity main) {
        return openStandard(main, 0);
    }

    /** Opens menu 10003 and picks the standard in the picker it opens. */
    private Activity openStandard(MainActivity main, int standard) {
        Activity mainCheck = openMenu(main, "10003");
        Activity picker = next(mainCheck);
        pick(picker, R.id.lv_content, standard);
        giveBackAndIdle(mainCheck, picker);
        return mainCheck;
    }

    /** From the standard's top codes: 病区环境管理 → 病房环境, the scoring screen of the collection. */
    private Activity openThree(Activity mainCheck) {
        pick(mainCheck, R.id.lv_content, 0);
        Activity twoLevel = next(mainCheck);
        pick(twoLevel, R.id.lv_content, 0);
        Activity three = next(twoLevel);
        settle(three);
        return three;
    }

    /** The check the scoring screen edits. */
    private static Ns_Inspect_New header(Activity three) {
        ViewGroup content = three.findViewById(android.R.id.content);
        // The screen's layout root is the first child of android.R.id.content, and its binding
        // holds the Ns_Inspect_New being edited.
        return ((ActivityThreelevelBinding) DataBindingUtil.getBinding(content.getChildAt(0))).getInspectNew();
    }

    /** Runs the rows' first binding pass, as the first frame does on a device. */
    private static void settle(Activity three) {
        for (int i = 0; i < rows(three).getChildCount(); i++) {
            ((ViewDataBinding) rows(three).getChildAt(i).getTag()).executePendingBindings();
        }
    }

    /** Saves 病房环境 with 2 of 4 on its first item (地面有污渍) for 内科一病区: score 8. */
    private void saveCheck(Activity mainCheck) {
        Activity three = openThree(mainCheck);
        pickDepartment(three);
        row(three, 0).etScore.setText("2");
        row(three, 0).resionEdit().setText("地面有污渍");
        click(three, R.id.tv_save);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
    }

    /** The second department of the picker: 内科一病区 for the first standard, 外科一病区 for the second. */
    private static void pickDepartment(Activity three) {
        click(three, R.id.tv_dept_name);
        Activity dept = next(three);
        pick(dept, R.id.lv_dept, 1);
        giveBackAndIdle(three, dept);
    }

    /** Picks the employee by name in the picker the screen has just started. */
    private static void pickEmployee(Activity screen, String name) {
        Activity people = next(screen);
        ListView list = (ListView) find(people.getWindow().getDecorView(), v -> v.getId() == R.id.lv_txl);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Map<?, ?>) list.getAdapter().getItem(i)).get("EMP_NAME"))) {
                // No row view is passed; the pick is made by position.
                list.performItemClick(null, i, i);
                giveBackAndIdle(screen, people);
                return;
            }
        }
        throw new AssertionError("no employee " + name);
    }

    /** Lets the scanner's camera show a frame with a QR code of the text until the scanner returns. */
    private static void scan(Activity capture, String text) throws WriterException {
        Camera camera = surfaceCreated(capture);
        byte[] frame = frame(text);
        // The scanner drops frames that arrive while no frame is requested, so the same frame is
        // fed again on each poll until a decode succeeds and the scanner finishes.
        waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return capture.isFinishing();
        });
    }

    /** Hands what the child screen set as its result back to the screen that started it, then idles the main looper. */
    private static void giveBackAndIdle(Activity caller, Activity child) {
        giveBack(caller, child);
        // Idling lets work queued on the main looper by the returned result run before the test
        // reads the caller's views.
        ShadowLooper.idleMainLooper();
    }

    /** A view's text once the screen's pending bindings have run. */
    private static String boundText(Activity screen, int id) {
        ViewDataBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        if (binding != null) {
            // The binding is null when the layout was not inflated through data binding; the text
            // is then read as it stands.
            binding.executePendingBindings();
        }
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ViewGroup rows(Activity three) {
        return three.findViewById(R.id.ll_content);
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.lv_content);
    }

    /** The binding of an item row of the scoring screen. */
    private static Row row(Activity three, int index) {
        ListitemInspectdetailNewBinding binding = (ListitemInspectdetailNewBinding) rows(three).getChildAt(index).getTag();
        // Running pending bindings first makes the row reflect the latest model values.
        binding.executePendingBindings();
        return new Row(binding);
    }

    private static final class Row {
        final ListitemInspectdetailNewBinding binding;
        final EditText etScore;

        Row(ListitemInspectdetailNewBinding binding) {
            this.binding = binding;
            this.etScore = binding.etScore;
        }

        /** The reason box (two-way bound to RESION; it has no id). */
        TextView resionEdit() {
            // The box has no id, so it is the first EditText in the row that is none of the named
            // fields and not a cell of the count grid.
            return (TextView) find(binding.getRoot(), v -> v instanceof EditText && v != binding.etScore
                    && v != binding.etFrequency && v != binding.tvNurseName && v != binding.tvPatientName
                    && v != binding.tvPatientHospnum && !(v.getParent() == binding.glContent));
        }
    }

    /** A cell of a row's count grid: grid row (0 = the content names), column (0 = the item names). */
    private static TextView grid(Activity three, int index, int gridRow, int column) {
        GridLayout grid = row(three, index).binding.glContent;
        // Cells are the grid's children in row-major order: with 3 columns, grid row 1, column 2
        // is child 1*3+2 = 5.
        return (TextView) grid.getChildAt(gridRow * grid.getColumnCount() + column);
    }

    private static List<Map<String, String>> query(String sql) {
        // The helpers read the local database through this manager's raw query, and every value
        // comes back as a string.
        return Ns_Inspect_New_Manager.getSington().queryList(sql, new String[0]);
    }

    private static Map<String, String> only(String sql) {
        List<Map<String, String>> rows = query(sql);
        // Fails the test unless exactly one row matches.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private static String column(String sql, String name) {
        List<String> values = new ArrayList<>();
        for (Map<String, String> row : query(sql)) {
            values.add(row.get(name));
        }
        // Values are joined by List.toString, for example "[2, 3, 3]", and the assertions compare
        // that text.
        return values.toString();
    }

    private static View find(View view, Predicate<View> test) {
        // Checks the view and its descendants in the order views() returns them, giving the first
        // match or null.
        return views(view).stream().filter(test).findFirst().orElse(null);
    }

    /** Whether a shown text (a snackbar's too) of the screen contains the text. */
    private static boolean shows(Activity screen, String text) {
        // Idles the main looper first so messages posted by the last action are on screen; a
        // substring match is enough.
        ShadowLooper.idleMainLooper();
        return find(screen.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().contains(text)) != null;
    }

    /** The texts of a list's rows, as the list shows them. */
    private static List<String> texts(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Rows built by data binding keep the binding in their tag and must run it before
            // their texts are read.
            if (row.getTag() instanceof ViewDataBinding) {
                ((ViewDataBinding) row.getTag()).executePendingBindings();
            }
            StringBuilder text = new StringBuilder();
            for (View view : views(row)) {
                // A row's visible, non-empty texts are joined with single spaces, so a history row
                // reads as its name followed by "得分：" and the score.
                if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
                    text.append(text.length() == 0 ? "" : " ").append(((TextView) view).getText());
                }
            }
            texts.add(text.toString());
        }
        return texts;
    }

    /** Taps a list row. */
    private static void pick(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        // Passes the adapter's own item id, as a real tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }
}
