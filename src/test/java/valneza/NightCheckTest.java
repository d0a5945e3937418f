/*
 * Covers the screens for menu 10005: adding a record by picking the department, period and nurse;
 * searching the form's items; and uploading unsent records to the fake server. It also covers
 * deleting, reopening and editing a record, and the order in which save checks the form. A record
 * is an Ns_Inspect_New header plus one Ns_Inspectdetail_New per item, linked by RESULT_ID.
 * savedNightCheck inserts that shape directly, so the list, upload and delete tests need not go
 * through the form. Results pass between screens through giveBack because Robolectric does not
 * deliver them itself.
 */
package valneza;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import model.Ns_Inspect_New;
import model.Ns_Inspectdetail_New;
import modelManager.Ns_Inspect_New_Manager;
import modelManager.Ns_Inspectdetail_New_Manager;
import my.function_library.HelperClass.HelperManager;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NightCheckTest extends AppTest {

    @Test
    public void aNightCheckWithDepartmentPeriodNurseAndReasonIsSaved() {
        // Both data sets behind the two switches are downloaded, so the form has items,
        // departments and staff to pick from.
        MainActivity main = loginAndDownload(R.id.s_zljcxgsj, R.id.s_zgdasj);
        MainValneZa_Activity list = (MainValneZa_Activity) openMenu(main, "10005");
        click(list, R.id.tv_add);
        AddValneZa_Activity add = (AddValneZa_Activity) next(list);
        ListView items = add.findViewById(R.id.lv_content);
        // Only row 1, the second item, gets a reason, and that text becomes the header's RESUL.
        reasonOf(items, 1).setText("巡视记录不全");

        click(add, R.id.tv_dept_name);
        // Each name field opens a pick list, and pick taps the row with the given text in the list
        // with that id.
        pick(add, R.id.lv_dept, "外科一病区");
        click(add, R.id.tv_round_hours_name);
        pick(add, R.id.lv_content, "前夜(18:00-24:00)");
        click(add, R.id.tv_nurse_name);
        pick(add, R.id.lv_txl, "李敏");
        click(add, R.id.tv_othher_check_name);
        pick(add, R.id.lv_txl, "张丽");
        click(add, R.id.tv_save);

        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // TYPE_ID 02 selects the records this form saves.
        List<Ns_Inspect_New> saved = Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class, "TYPE_ID=?", new String[]{"02"});
        assertEquals(1, saved.size());
        Ns_Inspect_New head = saved.get(0);
        assertEquals("D02", head.DEPT_ID);
        // The period is stored as the code of the picked entry, not as its shown name.
        assertEquals("01902301", head.ROUND_HOURS);
        assertEquals("E002", head.NURSE_ID);
        // The on-duty nurse is stored by id, while the second checker is stored by name.
        assertEquals("张丽", head.OTHHER_CHAECK_NAME);
        assertEquals("巡视记录不全", head.RESUL);
        // One detail row is stored for each of the three form items, even though only one has a
        // reason.
        assertEquals(3, Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class, "RESULT_ID=?", new String[]{head.RESULT_ID}).size());
        // Handing the form's result back makes the list reload and show the new record.
        giveBack(list, add);
        ListView rows = list.findViewById(R.id.lv_content);
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("外科一病区", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_dept_name)).getText().toString());
        assertEquals("李敏", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_nurse_name)).getText().toString());
    }

    /** A short screen, so that the form can scroll its first item up to the top. */
    @Test
    @Config(qualifiers = "h400dp")
    public void theSearchBringsTheItemWhoseNameHoldsTheKeywordToTheTop() {
        MainActivity main = loginAndDownload(R.id.s_zljcxgsj);
        MainValneZa_Activity list = (MainValneZa_Activity) openMenu(main, "10005");
        click(list, R.id.tv_add);
        AddValneZa_Activity add = (AddValneZa_Activity) next(list);
        click(add, R.id.iv_search);
        Activity search = next(add);
        type(search, R.id.et_keyword, "危重");
        ListView hits = search.findViewById(R.id.lv_content);
        // Only one item name contains the keyword.
        assertEquals(1, hits.getAdapter().getCount());
        assertEquals("1.危重患者护理到位", ((Ns_Inspectdetail_New) hits.getAdapter().getItem(0)).CODE_NAME);
        ShadowLooper.idleMainLooper();
        Spanned shown = (Spanned) ((TextView) hits.getChildAt(0).findViewById(R.id.tv_name)).getText();
        assertEquals("1.危重患者护理到位", shown.toString());
        // The highlight starts at index 2 because the keyword follows the two-character prefix
        // "1.".
        assertEquals(2, shown.getSpanStart(shown.getSpans(0, shown.length(), BackgroundColorSpan.class)[0]));
        // Clearing the keyword brings back the full list, and each row's text must then match its
        // item's name.
        type(search, R.id.et_keyword, "");
        ShadowLooper.idleMainLooper();
        assertTrue(hits.getChildCount() > 1);
        for (int i = 0; i < hits.getChildCount(); i++) {
            assertEquals(((Ns_Inspectdetail_New) hits.getAdapter().getItem(i)).CODE_NAME,
                    ((TextView) hits.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        type(search, R.id.et_keyword, "危重");
        // Picking a hit returns to the form, which scrolls rs_bj so the item sits at the top. That
        // is the list's top plus the row's top, reachable only on the short screen.
        shadowOf(hits).performItemClick(0);
        giveBack(add, search);
        ListView items = add.findViewById(R.id.lv_content);
        assertEquals(items.getTop() + items.getChildAt(0).getTop(), add.findViewById(R.id.rs_bj).getScrollY());
    }

    @Test
    public void theUploadHubListsUnsentNightChecksAndUploadMarksThemSent() {
        MainActivity main = login("admin", "123456");
        // The record is inserted without an upload flag, so it counts as unsent.
        Ns_Inspect_New head = savedNightCheck("20261216210000");
        // The upload hub is opened from settings, and its ll_ycf entry lists the unsent records.
        Activity hub = openFromSettings(main, R.id.ll_scsj);
        click(hub, R.id.ll_ycf);
        MainValneZa_Activity list = (MainValneZa_Activity) next(hub);
        ListView rows = list.findViewById(R.id.lv_content);
        assertEquals(1, rows.getAdapter().getCount());
        // Upload asks for confirmation, and the rows leave the list once the server has accepted
        // them.
        click(list, R.id.tv_sc);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 0);
        assertEquals(1, Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class, "UPLOAD_FLAG=1", new String[0]).size());
        Map<String, Object> sent = server.rows("HR_NS_INSPECT_NEW").get(0);
        assertEquals(head.RESULT_ID, sent.get("RESULT_ID"));
        // The uploaded header carries the menu id 10005 along with its own RESULT_ID.
        assertEquals("10005", sent.get("MENU_ID"));
        // All three item rows go with the header.
        assertEquals(3, server.rows("HR_NS_INSPECTDETAIL_NEW").size());
        // tv_ysc switches to the sent records, which now include the uploaded one.
        click(list, R.id.tv_ysc);
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void deletingAListedNightCheckRemovesItAndItsItems() {
        MainActivity main = login("admin", "123456");
        // Two records give two headers and six item rows before the delete.
        savedNightCheck("20261216210000");
        savedNightCheck("20261216220000");
        MainValneZa_Activity list = (MainValneZa_Activity) openMenu(main, "10005");
        ListView rows = list.findViewById(R.id.lv_content);
        ShadowLooper.idleMainLooper();
        // Delete is offered in the row's context menu and needs a confirmation.
        chooseFromContextMenu(list, rows.getChildAt(0), "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(1, Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class).size());
        // Only the deleted record's three items go, and the other record keeps its three.
        assertEquals(3, Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class).size());
    }

    @Test
    public void saveAsksForTheDepartmentThenThePeriodThenTheNurseAndStoresNothingUntilAllAreChosen() {
        MainActivity main = loginAndDownload(R.id.s_zljcxgsj, R.id.s_zgdasj);
        MainValneZa_Activity list = (MainValneZa_Activity) openMenu(main, "10005");
        click(list, R.id.tv_add);
        AddValneZa_Activity add = (AddValneZa_Activity) next(list);
        // Saving an empty form reports the department first. Each later save reports the next
        // empty field in the order department, period, nurse.
        click(add, R.id.tv_save);
        ShadowLooper.idleMainLooper();
        assertEquals("护理单元不能为空!", snackbar(add));
        click(add, R.id.tv_dept_name);
        pick(add, R.id.lv_dept, "内科一病区");
        click(add, R.id.tv_save);
        ShadowLooper.idleMainLooper();
        assertEquals("查房时段不能为空!", snackbar(add));
        click(add, R.id.tv_round_hours_name);
        pick(add, R.id.lv_content, "后夜(00:00-08:00)");
        click(add, R.id.tv_save);
        ShadowLooper.idleMainLooper();
        assertEquals("责任值班护士不能为空!", snackbar(add));
        // A failed check keeps the form open and writes nothing to the store.
        assertFalse(add.isFinishing());
        assertEquals(0, Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class).size());
    }

    @Test
    public void aReopenedNightCheckShowsItsReasonsAndSavingUpdatesIt() {
        MainActivity main = login("admin", "123456");
        savedNightCheck("20261216210000");
        MainValneZa_Activity list = (MainValneZa_Activity) openMenu(main, "10005");
        ListView rows = list.findViewById(R.id.lv_content);
        ShadowLooper.idleMainLooper();
        // Tapping a row opens the form with that record loaded, and its reasons are placed back on
        // their item rows.
        rows.getChildAt(0).performClick();
        AddValneZa_Activity add = (AddValneZa_Activity) next(list);
        ListView items = add.findViewById(R.id.lv_content);
        assertEquals("床旁呼叫器未在手边", reasonOf(items, 0).getText().toString());
        // A second reason is added on the third item.
        reasonOf(items, 2).setText("值班护士离岗");
        click(add, R.id.tv_save);
        giveBack(list, add);

        List<Ns_Inspect_New> saved = Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class);
        // Saving an opened record updates it in place, with still one header and three items.
        assertEquals(1, saved.size());
        // RESUL joins the non-empty item reasons with commas in item order, so rows 0 and 2 give
        // the two texts here.
        assertEquals("床旁呼叫器未在手边,值班护士离岗", saved.get(0).RESUL);
        assertEquals(3, Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class).size());
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void anUploadTheServerRefusesLeavesTheNightChecksUnsent() {
        MainActivity main = login("admin", "123456");
        savedNightCheck("20261216210000");
        MainValneZa_Activity list = (MainValneZa_Activity) openMenu(main, "10005");
        // An unusable token makes the server refuse the upload.
        HelperManager.getAppConfigHelper().putData("token", "expired");
        click(list, R.id.tv_sc);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> "系统提示：登录已失效,请重新登录!".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the record stays listed and unflagged, and the server stores nothing.
        assertEquals(1, ((ListView) list.findViewById(R.id.lv_content)).getAdapter().getCount());
        assertEquals(0, Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class, "UPLOAD_FLAG=1", new String[0]).size());
        assertTrue(server.rows("HR_NS_INSPECT_NEW").isEmpty());
    }

    /** A night check as the form stores it: the header and one item per code of standard S03. */
    private static Ns_Inspect_New savedNightCheck(String resultId) {
        Ns_Inspect_New head = new Ns_Inspect_New();
        head.RESULT_ID = resultId;
        head.CODE_ID = "*";
        head.TYPE_ID = "02";
        head.LEVEL_ID = "1";
        head.STANDARD_ID = "S03";
        head.CHECK_DATE = new java.util.Date();
        head.DEPT_ID = "D01";
        head.DEPT_NAME = "内科一病区";
        head.ROUND_HOURS = "01902302";
        head.ROUND_HOURS_NAME = "后夜(00:00-08:00)";
        head.NURSE_ID = "E003";
        head.NURSE_NAME = "张丽";
        head.RESUL = "床旁呼叫器未在手边";
        Ns_Inspect_New_Manager.getSington().insert(head);
        // Only the first code has a reason, which matches the header's RESUL.
        String[][] codes = {{"C0301", "危重患者护理到位", "床旁呼叫器未在手边"}, {"C0302", "病区安全巡视", null}, {"C0303", "值班人员在岗在位", null}};
        for (String[] code : codes) {
            Ns_Inspectdetail_New detail = new Ns_Inspectdetail_New();
            detail.RESULT_ID = resultId;
            detail.CODE_ID = code[0];
            detail.CODE_NAME = code[1];
            detail.RESION = code[2];
            // Every item is given its full score, 2 of 2.
            detail.SCORE = 2;
            detail.MAX_SCORE = 2;
            Ns_Inspectdetail_New_Manager.getSington().insert(detail);
        }
        return head;
    }

    private static EditText reasonOf(ListView items, int row) {
        // An item row's second child is its reason field. Only rows that currently have views can
        // be reached this way.
        return (EditText) ((ViewGroup) items.getChildAt(row)).getChildAt(1);
    }
}
