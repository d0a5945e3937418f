/*
 * Exercises the check sheet flow behind menu 10010: choosing a standard, filling answers for a
 * ward, saving into the local Ns_Qc_Qcresult and Ns_Qc_Qcresults tables, and the history screen
 * that reopens, deletes and uploads saved sheets. Tests edit the fixture server's rows before the
 * download, so question rules such as a trigger or a supplementary note reach the app. Question
 * lines are found in the details layout by their code as view tag; save fills whichever of four
 * codes the sheet has, saves, and returns the new RESULT_ID, which history tests match against the
 * server's upload rows.
 */
package com.example.lin.thothnursing;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.example.lin.thothnursing.databinding.ActivityVerificationsheetdetailsBinding;

import model.Ns_Qc_Qcresult;
import model.Ns_Qc_Qcresults;
import modelManager.Ns_Qc_Qcresult_Manager;
import modelManager.Ns_Qc_Qcresults_Manager;
import testing.AppTest;

import static com.example.lin.thothnursing.PickersTest.list;
import static com.example.lin.thothnursing.PickersTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VerificationSheetTest extends AppTest {

    @Test
    public void aSheetFilledForAWardIsSavedWithItsAnswersAndNote() {
        // Answering "是" on Q010101 is to hide Q010102, and a hidden answer is left out of the
        // saved content, as the last assertion checks.
        Map<String, Object> skin = code("Q010101");
        skin.put("SCRIPT_TRIGGER", "是");
        skin.put("SCRIPT_CODES", "Q010102");
        // Flag 1 with "4小时" makes the checkbox of that text open a note field; the note is saved
        // after the ticked texts with a ★ in front.
        Map<String, Object> turning = code("Q010201");
        turning.put("SUPPLEMENTARY_FLAG", 1L);
        turning.put("SUPPLEMENTARY_VAL", "4小时");
        // The row edits above come first because the download reads these rows.
        MainActivity main = loginAndDownload(R.id.s_hcdjcsj, R.id.s_hldysj);

        Activity sheets = openMenu(main, "10010");
        // Two standards once the list's footer is left out.
        assertEquals(2, standards(sheets));
        tap(sheets, R.id.lv_content, 0);
        Activity details = next(sheets);
        ActivityVerificationsheetdetailsBinding binding = binding(details);
        assertEquals("压疮风险核查单", binding.TitleTextView.getText().toString());
        // The checker field starts filled with the logged-in user's name.
        assertEquals("王芳", binding.etChecker.getText().toString());

        // Saving without a ward shows a prompt in the view tree instead of saving.
        binding.tvSave.performClick();
        waitFor(() -> shows(root(details), "请选择病区!"));
        binding.tvDepartName.performClick();
        Activity wards = next(details);
        tap(wards, R.id.lv_dept, 1);
        // The ward picker's result is fed back by hand: the details screen's pending for-result
        // Intent gets the wards screen's result Intent.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(wards).getResultIntent());
        binding.executePendingBindings();
        assertEquals("内科一病区", binding.tvDepartName.getText().toString());

        binding.tvSave.performClick();
        // With the ward chosen, the next save stops at the first required question still
        // unanswered.
        waitFor(() -> shows(root(details), "请填写\"Braden评分\""));
        choose(details, "Q010101", "是");
        assertFalse(line(details, "Q010102").isShown());
        ((CheckBox) ((ViewGroup) line(details, "Q010201").findViewById(R.id.ll_check_layout)).getChildAt(1)).setChecked(true);
        EditText note = line(details, "Q010201").findViewById(R.id.et_bcsm);
        // The note field appears once the second box, index 1, is ticked.
        assertEquals(View.VISIBLE, note.getVisibility());
        note.setText("夜间加密");
        ((CheckBox) ((ViewGroup) line(details, "Q010201").findViewById(R.id.ll_check_layout)).getChildAt(0)).setChecked(true);
        binding.tvSave.performClick();

        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Exactly one result row, for ward D01 and standard QS01, created by user U001.
        List<Ns_Qc_Qcresult> saved = Ns_Qc_Qcresult_Manager.getSington().queryList(Ns_Qc_Qcresult.class, "1=1", new String[]{});
        assertEquals(1, saved.size());
        assertEquals("D01", saved.get(0).DEPART_ID);
        assertEquals("QS01", saved.get(0).STANDARD_ID);
        assertEquals("U001", saved.get(0).CREATER);
        Ns_Qc_Qcresults content = Ns_Qc_Qcresults_Manager.getSington().load(saved.get(0).RESULT_ID, Ns_Qc_Qcresults.class);
        // The answers are stored in CONTENT as quoted code-to-answer pairs, which the contains
        // checks rely on.
        assertTrue(content.CONTENT, content.CONTENT.contains("\"Q010101\":\"是\""));
        assertTrue(content.CONTENT, content.CONTENT.contains("\"Q010201\":\"2小时,4小时,★夜间加密\""));
        assertFalse(content.CONTENT, content.CONTENT.contains("Q010102"));
    }

    @Test
    public void historyListsUploadsAndDeletesTheSavedSheets() {
        MainActivity main = loginAndDownload(R.id.s_hcdjcsj, R.id.s_hldysj);
        // Two sheets, one for each standard, each with the first ward and the answers save puts
        // in.
        String first = save(main, 0);
        String second = save(main, 1);

        Activity history = history(main);
        assertEquals(2, list(history, R.id.lv_content).getAdapter().getCount());
        View row = list(history, R.id.lv_content).getAdapter().getView(0, null, list(history, R.id.lv_content));
        // The context menu is built and filled by hand; its first item deletes the row once ok()
        // confirms.
        ContextMenuBuilder menu = new ContextMenuBuilder(history);
        history.onCreateContextMenu(menu, row, null);
        history.onContextItemSelected(menu.getItem(0));
        ok();
        assertEquals(1, list(history, R.id.lv_content).getAdapter().getCount());
        // The delete removes the local content row too, not just the list row.
        assertEquals(1, Ns_Qc_Qcresults_Manager.getSington().queryList(Ns_Qc_Qcresults.class, "1=1", new String[]{}).size());

        // Uploading also needs confirming; after it the server holds one result and one detail row
        // for the same RESULT_ID.
        click(history, R.id.tv_sc);
        ok();
        waitFor(() -> shows(root(history), "上传成功！"));
        assertEquals(1, server.rows("NS_QC_QCRESULT").size());
        String uploaded = (String) server.rows("NS_QC_QCRESULT").get(0).get("RESULT_ID");
        assertTrue(uploaded.equals(first) || uploaded.equals(second));
        assertEquals(uploaded, server.rows("NS_QC_QCDETAIL").get(0).get("RESULT_ID"));
        // Q010101 belongs to the first standard's sheet and Q020102 to the second's, so the key
        // depends on which sheet survived the delete.
        assertEquals("否", server.rows("NS_QC_QCDETAIL").get(0).get(uploaded.equals(first) ? "Q010101" : "Q020102"));
        assertEquals(0, list(history, R.id.lv_content).getAdapter().getCount());
        // The not-uploaded list is now empty, and tv_ysc switches to uploaded sheets, which hold
        // the one with UPLOAD_FLAG 1.
        click(history, R.id.tv_ysc);
        assertEquals(1, list(history, R.id.lv_content).getAdapter().getCount());
        assertEquals(1, Ns_Qc_Qcresult_Manager.getSington().queryList(Ns_Qc_Qcresult.class, "UPLOAD_FLAG=1", new String[]{}).size());
    }

    @Test
    public void aSavedSheetReopensWithItsAnswersAndSavesItsChanges() {
        MainActivity main = loginAndDownload(R.id.s_hcdjcsj, R.id.s_hldysj);
        String id = save(main, 0);

        Activity history = history(main);
        // Clicking the row view itself reopens the saved sheet.
        list(history, R.id.lv_content).getAdapter().getView(0, null, list(history, R.id.lv_content)).performClick();
        Activity details = next(history);
        ActivityVerificationsheetdetailsBinding binding = binding(details);
        binding.executePendingBindings();
        // The ward shown is the first ward, the one save picked.
        assertEquals("儿科病区", binding.tvDepartName.getText().toString());
        RadioGroup skin = line(details, "Q010101").findViewById(R.id.rg_radio_layout);
        assertEquals("否", ((RadioButton) skin.findViewById(skin.getCheckedRadioButtonId())).getText().toString());
        EditText braden = line(details, "Q010102").findViewById(R.id.et_text_layout);
        assertEquals("10", braden.getText().toString());

        // Changing 10 to 14 and saving updates the same record: still one result row, and the
        // content under the same id holds the new text and the old radio answer.
        braden.setText("14");
        binding.tvSave.performClick();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Ns_Qc_Qcresult_Manager.getSington().queryList(Ns_Qc_Qcresult.class, "1=1", new String[]{}).size());
        String content = Ns_Qc_Qcresults_Manager.getSington().load(id, Ns_Qc_Qcresults.class).CONTENT;
        assertTrue(content, content.contains("\"Q010102\":\"14\""));
        assertTrue(content, content.contains("\"Q010101\":\"否\""));
    }

    @Test
    public void historyOfAMenuKeepsToItsOwnStandard() {
        MainActivity main = loginAndDownload(R.id.s_hcdjcsj, R.id.s_hldysj);
        save(main, 0);
        // The edited PARAM narrows menu 10010 to one standard, and the new login reads the edited
        // menu.
        for (Map<String, Object> menu : server.rows("MENU")) {
            if ("10010".equals(menu.get("ID"))) {
                menu.put("PARAM", "LXID=HC01&BZID=QS02");
            }
        }
        main = login("admin", "123456");
        assertEquals(1, standards(openMenu(main, "10010")));

        Activity history = history(main);
        // The sheet saved under the earlier standard neither appears in this menu's history nor
        // gets uploaded from it.
        assertEquals(0, list(history, R.id.lv_content).getAdapter().getCount());
        click(history, R.id.tv_sc);
        waitFor(() -> shows(root(history), "没有要上传的数据!"));
        assertTrue(server.rows("NS_QC_QCRESULT").isEmpty());
    }

    /** Fills the standard at the position with the first ward, "否" on each radio row and 10 in each text row; saves. */
    private String save(MainActivity main, int position) {
        Activity sheets = openMenu(main, "10010");
        tap(sheets, R.id.lv_content, position);
        Activity details = next(sheets);
        ActivityVerificationsheetdetailsBinding binding = binding(details);
        binding.tvDepartName.performClick();
        Activity wards = next(details);
        // Position 0 is the first ward, which history shows again on reopening.
        tap(wards, R.id.lv_dept, 0);
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(wards).getResultIntent());
        for (String code : new String[]{"Q010101", "Q020102"}) {
            // Each sheet has only some of these codes; line returns null for the others, which are
            // skipped.
            if (line(details, code) != null) {
                choose(details, code, "否");
            }
        }
        for (String code : new String[]{"Q010102", "Q020101"}) {
            if (line(details, code) != null) {
                ((EditText) line(details, code).findViewById(R.id.et_text_layout)).setText("10");
            }
        }
        binding.tvSave.performClick();
        // A successful save closes the details screen.
        assertTrue(details.isFinishing());
        return binding.getQcresult().RESULT_ID;
    }

    /** The standards listed, less the list's footer. */
    private static int standards(Activity sheets) {
        // getCount includes the footer views of a ListView with footers, so they are subtracted.
        return list(sheets, R.id.lv_content).getAdapter().getCount() - list(sheets, R.id.lv_content).getFooterViewsCount();
    }

    private Activity history(MainActivity main) {
        Activity sheets = openMenu(main, "10010");
        click(sheets, R.id.tv_history);
        return next(sheets);
    }

    /**
     * Clicks ok on the latest dialog, so call it right after the action that opens the confirm.
     */
    private static void ok() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
    }

    /**
     * Checks the radio button whose text equals the option; when none matches, the group is left
     * unchanged.
     */
    private static void choose(Activity details, String code, String option) {
        RadioGroup group = line(details, code).findViewById(R.id.rg_radio_layout);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (option.equals(((RadioButton) group.getChildAt(i)).getText().toString())) {
                group.check(group.getChildAt(i).getId());
            }
        }
    }

    private static View line(Activity details, String code) {
        // findViewWithTag returns null when the code has no line on this sheet.
        return binding(details).llContent.findViewWithTag(code);
    }

    /**
     * Returns the fixture server's own row map, so puts on it change what the app downloads; an
     * unknown id fails the test with that id as the message.
     */
    private Map<String, Object> code(String id) {
        for (Map<String, Object> code : server.rows("NS_QC_QCCODE")) {
            if (id.equals(code.get("CODE_ID"))) {
                return code;
            }
        }
        throw new AssertionError(id);
    }

    private static ActivityVerificationsheetdetailsBinding binding(Activity screen) {
        // The first child of the content view is the layout's root, which holds the binding.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * The decor view, so text searches cover the whole window.
     */
    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }
}
