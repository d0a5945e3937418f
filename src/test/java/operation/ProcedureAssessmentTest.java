/*
 * Covers the procedure assessment from menu 10006: choosing a procedure and the nurse assessed,
 * deducting marks on a step in a separate screen, and saving the head and step rows locally. It
 * also covers the later history, upload, edit and delete paths. savedAssessment writes the rows
 * the form stores, 30 marks in all with 3 taken off one step, so tests can start from an existing
 * assessment without filling the form. stepRow and reasonBox find views by text and by type rather
 * than by id. One test checks the Chinese number reading used for step group headings.
 */
package operation;

import android.app.Activity;
import android.view.View;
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
import static org.robolectric.Shadows.shadowOf;

public class ProcedureAssessmentTest extends AppTest {

    @Test
    public void aNurseIsAssessedOnAProcedureWithMarksDeductedForAStep() {
        MainActivity main = loginAndDownload(R.id.s_zljcxgsj, R.id.s_zgdasj);
        Activity procedures = openMenu(main, "10006");
        ListView codes = procedures.findViewById(R.id.lv_content);
        // The procedure list's items are maps keyed by column name. The seeded first procedure is
        // checked before it is opened.
        assertEquals("静脉输液操作流程", ((Map<?, ?>) codes.getAdapter().getItem(0)).get("CODE_NAME"));
        shadowOf(codes).performItemClick(0);
        DetailsOperation_Activity details = (DetailsOperation_Activity) next(procedures);
        click(details, R.id.tv_nurse_name);
        // Choosing 陈静 in the picker gives the NURSE_ID E004 checked on the saved head below.
        pick(details, R.id.lv_txl, "陈静");

        View step = stepRow(details, "一次穿刺成功");
        step.performClick();
        Activity item = next(details);
        // Taking 3 marks off this 10-mark step leaves 7. The reason goes into the box found by
        // reasonBox.
        type(item, R.id.et_deduct_marks, "3");
        reasonBox(item).setText("穿刺两次");
        click(item, R.id.tv_save);
        // Once the deduction screen's result is handed back, the step row shows the deduction with
        // one decimal.
        giveBack(details, item);
        TextView deducted = step.findViewById(R.id.deduct_marks);
        assertEquals(View.VISIBLE, deducted.getVisibility());
        assertEquals("▶扣3.0分", deducted.getText().toString());

        // Saving stores one head with total 30 and score 27 (30 minus 3), plus one detail row per
        // step.
        click(details, R.id.tv_save);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        List<Ns_Inspect_New> saved = Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class);
        assertEquals(1, saved.size());
        assertEquals("C0401", saved.get(0).CODE_ID);
        assertEquals("2", saved.get(0).LEVEL_ID);
        assertEquals("E004", saved.get(0).NURSE_ID);
        assertEquals(27.0, saved.get(0).SCORE, 0);
        assertEquals("30.0", saved.get(0).RESUL);
        // Detail rows are looked up by the head's RESULT_ID and the step's code, C04010202 for
        // this step.
        List<Ns_Inspectdetail_New> steps = Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class, "RESULT_ID=? and CODE_ID=?", new String[]{saved.get(0).RESULT_ID, "C04010202"});
        assertEquals(7.0, steps.get(0).SCORE, 0);
        assertEquals("穿刺两次", steps.get(0).RESION);
    }

    /** Where the decimal separator is a comma, a procedure still opens and saves with its totals. */
    @Test
    @Config(qualifiers = "fr-rFR")
    public void aProcedureIsAssessedWhereTheDecimalSeparatorIsAComma() {
        // Under fr-rFR the default number format uses a comma, yet the stored total must still
        // read 30.0 with a point.
        DetailsOperation_Activity details = openFirstProcedure(loginAndDownload(R.id.s_zljcxgsj, R.id.s_zgdasj));
        click(details, R.id.tv_nurse_name);
        pick(details, R.id.lv_txl, "陈静");
        click(details, R.id.tv_save);
        assertEquals("30.0", Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class).get(0).RESUL);
    }

    /** The reading that numbers a procedure's step groups (一., 二., ...) keeps the sign of a negative number. */
    @Test
    public void negativeNumbersAreReadInChineseWithTheirSign() {
        // A negative value reads with the 负 prefix, and -0.5 keeps both the sign and the leading
        // 零.
        assertEquals("负一百零五", HelperManager.getFormatHelper().toArabicInteger(-105));
        assertEquals("负一十二.五", HelperManager.getFormatHelper().toArabicDecimal(-12.5));
        assertEquals("负零.五", HelperManager.getFormatHelper().toArabicDecimal(-0.5));
    }

    @Test
    public void aDeductionAboveTheStepsMarksOrWithoutAReasonIsRefusedAndNoAssessmentIsSavedWithoutANurse() {
        // Only the check data is downloaded here, and no nurse is ever chosen.
        DetailsOperation_Activity details = openFirstProcedure(loginAndDownload(R.id.s_zljcxgsj));
        stepRow(details, "消毒范围正确").performClick();
        Activity item = next(details);
        // In turn, the deduction screen refuses a value that is not a number, 11 (more than the
        // step's marks), and a deduction with an empty reason. It stays open after each refusal.
        type(item, R.id.et_deduct_marks, ".");
        click(item, R.id.tv_save);
        assertEquals("请输入有效的扣分!", ShadowToast.getTextOfLatestToast());
        type(item, R.id.et_deduct_marks, "11");
        click(item, R.id.tv_save);
        assertEquals("扣分不能超过分值!", ShadowToast.getTextOfLatestToast());
        type(item, R.id.et_deduct_marks, "2");
        click(item, R.id.tv_save);
        assertEquals("扣分情况下扣分原因必须填写!", ShadowToast.getTextOfLatestToast());
        assertFalse(item.isFinishing());

        // Saving with no nurse chosen shows a snackbar rather than a toast, and idling the looper
        // lets it appear. No head row is written.
        click(details, R.id.tv_save);
        ShadowLooper.idleMainLooper();
        assertEquals("请选择考核人!", snackbar(details));
        assertFalse(details.isFinishing());
        assertEquals(0, Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class).size());
    }

    @Test
    public void theUploadHubListsUnsentAssessmentsAndUploadMarksThemSent() {
        MainActivity main = login("admin", "123456");
        // The assessment is seeded after login but before the upload hub opens, so the unsent list
        // includes it.
        savedAssessment("20261216090000");
        Activity hub = openFromSettings(main, R.id.ll_scsj);
        click(hub, R.id.ll_czgckh);
        Activity history = next(hub);
        ListView rows = history.findViewById(R.id.lv_content);
        assertEquals("静脉输液操作流程", ((Map<?, ?>) rows.getAdapter().getItem(0)).get("CODE_NAME"));
        // Uploading after the confirm empties the unsent list and sets UPLOAD_FLAG to 1 locally.
        // It sends the head, tagged with menu 10006, and its four step rows.
        click(history, R.id.tv_sc);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 0);
        assertEquals(1, Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class, "UPLOAD_FLAG=1", new String[0]).size());
        Map<String, Object> sent = server.rows("HR_NS_INSPECT_NEW").get(0);
        assertEquals("20261216090000", sent.get("RESULT_ID"));
        assertEquals("10006", sent.get("MENU_ID"));
        assertEquals(4, server.rows("HR_NS_INSPECTDETAIL_NEW").size());
        // The sent tab then lists the one uploaded assessment.
        click(history, R.id.tv_ysc);
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void aReopenedAssessmentShowsItsDeductionsAndSavingUpdatesIt() {
        MainActivity main = login("admin", "123456");
        savedAssessment("20261216090000");
        Activity procedures = openMenu(main, "10006");
        click(procedures, R.id.tv_jilu);
        Activity history = next(procedures);
        ListView rows = history.findViewById(R.id.lv_content);
        ShadowLooper.idleMainLooper();
        // Opening the record loads its saved steps, so the seeded 3-mark deduction shows on the
        // step row.
        rows.getChildAt(0).performClick();
        DetailsOperation_Activity details = (DetailsOperation_Activity) next(history);
        View step = stepRow(details, "一次穿刺成功");
        assertEquals("▶扣3.0分", ((TextView) step.findViewById(R.id.deduct_marks)).getText().toString());
        step.performClick();
        Activity item = next(details);
        // A new deduction of 5 replaces the old 3, so the step scores 5 and the total becomes 25
        // (30 minus 5).
        type(item, R.id.et_deduct_marks, "5");
        click(item, R.id.tv_save);
        giveBack(details, item);
        click(details, R.id.tv_save);
        giveBack(history, details);

        assertEquals(25.0, Double.parseDouble((String) ((Map<?, ?>) rows.getAdapter().getItem(0)).get("SCORE")), 0);
        // Saving an existing record updates it: there is still one head and four detail rows, not
        // a second set.
        assertEquals(1, Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class).size());
        assertEquals(4, Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class).size());
        assertEquals(5.0, Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class, "CODE_ID=?", new String[]{"C04010202"}).get(0).SCORE, 0);
    }

    @Test
    public void deletingAnAssessmentFromTheHistoryRemovesItAndItsSteps() {
        MainActivity main = login("admin", "123456");
        savedAssessment("20261216090000");
        savedAssessment("20261216100000");
        Activity procedures = openMenu(main, "10006");
        click(procedures, R.id.tv_jilu);
        Activity history = next(procedures);
        ListView rows = history.findViewById(R.id.lv_content);
        ShadowLooper.idleMainLooper();
        // Two assessments of four steps each are seeded. Deleting the first through its context
        // menu and the confirm leaves one head and four steps.
        chooseFromContextMenu(history, rows.getChildAt(0), "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(1, Ns_Inspect_New_Manager.getSington().queryList(Ns_Inspect_New.class).size());
        assertEquals(4, Ns_Inspectdetail_New_Manager.getSington().queryList(Ns_Inspectdetail_New.class).size());
    }

    /** An assessment of 陈静 on 静脉输液操作流程 as the form stores it, 3 marks off "一次穿刺成功". */
    private static void savedAssessment(String resultId) {
        Ns_Inspect_New head = new Ns_Inspect_New();
        head.RESULT_ID = resultId;
        head.CODE_ID = "C0401";
        head.CODE_NAME = "静脉输液操作流程";
        head.TYPE_ID = "03";
        head.LEVEL_ID = "2";
        head.STANDARD_ID = "S04";
        head.CHECK_DATE = new java.util.Date();
        head.NURSE_ID = "E004";
        head.NURSE_NAME = "陈静";
        // 27 is the sum of the step scores below, and 30.0, stored as text, is the sum of their
        // maxima.
        head.SCORE = 27;
        head.RESUL = "30.0";
        Ns_Inspect_New_Manager.getSington().insert(head);
        // Each entry holds code, name, group, maximum and score. Scores 5, 5, 10 and 7 out of 5,
        // 5, 10 and 10 match the head.
        String[][] steps = {{"C04010101", "核对医嘱、评估患者", "操作前准备", "5", "5"}, {"C04010102", "洗手、戴口罩", "操作前准备", "5", "5"},
                {"C04010201", "消毒范围正确", "操作过程", "10", "10"}, {"C04010202", "一次穿刺成功", "操作过程", "10", "7"}};
        for (String[] step : steps) {
            Ns_Inspectdetail_New detail = new Ns_Inspectdetail_New();
            detail.RESULT_ID = resultId;
            detail.CODE_ID = step[0];
            detail.CODE_NAME = step[1];
            detail.FIRST = step[2];
            detail.MAX_SCORE = Double.parseDouble(step[3]);
            detail.SCORE = Double.parseDouble(step[4]);
            // A reason is set only where the score is below the maximum, which here is just the 7
            // of 10.
            detail.RESION = detail.SCORE < detail.MAX_SCORE ? "穿刺两次" : null;
            Ns_Inspectdetail_New_Manager.getSington().insert(detail);
        }
    }

    /** Opens the first procedure of the assessment menu. */
    private static DetailsOperation_Activity openFirstProcedure(MainActivity main) {
        Activity procedures = openMenu(main, "10006");
        // Taps adapter position 0 through the ListView shadow, then returns the details screen it
        // started.
        shadowOf((ListView) procedures.findViewById(R.id.lv_content)).performItemClick(0);
        return (DetailsOperation_Activity) next(procedures);
    }

    /** The step row of the assessment form whose name holds the text. */
    private static View stepRow(Activity details, String name) {
        ViewGroup rows = details.findViewById(R.id.ll_content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A row matches when it is a ViewGroup whose first child, cast to TextView, contains
            // the name. The first match wins, and non-ViewGroup children are skipped.
            if (row instanceof ViewGroup && ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString().contains(name)) {
                return row;
            }
        }
        throw new AssertionError("no step " + name);
    }

    /** The deduction screen's reason box (the one edit box besides the deduction). */
    private static EditText reasonBox(Activity item) {
        EditText found = null;
        for (View view : views(item.findViewById(R.id.et_deduct_marks).getRootView())) {
            // found is overwritten on every EditText, so the last one in traversal order is
            // returned, or null if there is none. This relies on the reason box coming after the
            // deduction box in the walk.
            found = view instanceof EditText ? (EditText) view : found;
        }
        return found;
    }
}
