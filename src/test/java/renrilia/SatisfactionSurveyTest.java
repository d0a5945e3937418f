/*
 * Drives the satisfaction survey screens end to end under Robolectric and checks what
 * Satisfaction_Detail_Manager stores and what the test server receives. Most tests log in as
 * admin, download the survey base data through loginAndDownload(R.id.s_myddcxgsj), then open a
 * survey type from menu "10004" by list position. Survey rows are found by item name through the
 * binding each row keeps in its view tag. saveDischargeSurvey fills and saves one type-1 survey of
 * three items, and the history tests list, upload and delete that survey. Upload results are read
 * back from server.rows tables.
 */
package renrilia;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.IncludeRenriliaBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import model.Satisfaction_Detail;
import modelManager.Satisfaction_Detail_Manager;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SatisfactionSurveyTest extends AppTest {

    @Test
    public void aFilledInSurveyIsSavedWithItsDepartmentAnswersAndScores() {
        // The download must come first: openSurvey and the ward picker work on the lists it
        // stores.
        MainActivity main = loginAndDownload(R.id.s_myddcxgsj);
        // Position 0 of the type list; the other tests use position 1, the discharge survey.
        DetailsRenriLia_Activity survey = openSurvey(main, 0);

        // Ward picker position 1, which every saved row must later carry as "外科一病区".
        choose(survey, R.id.tv_dept_name, R.id.lv_dept, 1);
        IncludeRenriliaBinding date = row(survey, "入院日期");
        // The date row opens a dialog; its ok button fills tvDate, whose text must later equal the
        // SAT_DES of item R0102.
        date.tvDate.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Radio answers are picked by index in rgGroup (first option here, second on the next
        // line); the score assertion below totals what they give.
        row(survey, "护士服务态度").rgGroup.getChildAt(0).performClick();
        row(survey, "护理操作技术").rgGroup.getChildAt(1).performClick();
        IncludeRenriliaBinding list = row(survey, "入院宣教");
        // The list row opens a separate picker screen, so its choice reaches the row only after
        // giveBack, which the "已宣教" check relies on.
        list.llSpinner.performClick();
        Activity picker = next(survey);
        ListView options = picker.findViewById(R.id.Data_ListView);
        options.performItemClick(options.getChildAt(0), 0, 0);
        giveBack(survey, picker);
        assertEquals("已宣教", list.tvSpinnerData.getText().toString());
        row(survey, "意见和建议").etContent.setText("服务周到");
        click(survey, R.id.tv_save);

        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(survey.isFinishing());
        // All six stored rows must share the ward and the first row's TABLE_CODE.
        List<Satisfaction_Detail> rows = Satisfaction_Detail_Manager.getSington().queryList(Satisfaction_Detail.class);
        assertEquals(6, rows.size());
        for (Satisfaction_Detail d : rows) {
            assertEquals("外科一病区", d.DEPT_NAME);
            assertEquals(rows.get(0).TABLE_CODE, d.TABLE_CODE);
        }
        // score clamps each ITEM_SCORE at 0, so rows with a negative score add nothing to the
        // expected 16.
        assertEquals(16.0, score(rows), 0);
        assertEquals(date.tvDate.getText().toString(), saved(rows, "R0102").SAT_DES);
        assertEquals("1", saved(rows, "R0105").SAT_DES);
        assertEquals("服务周到", saved(rows, "R0106").SAT_DES);
    }

    @Test
    public void aRequiredItemLeftOpenStopsTheSave() {
        DetailsRenriLia_Activity survey = openSurvey(loginAndDownload(R.id.s_myddcxgsj), 1);
        // Idling lets the posted view updates run, so the required marks have their final
        // visibility.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, requiredMark(row(survey, "总体满意度")).getVisibility());
        assertEquals(View.GONE, requiredMark(row(survey, "意见和建议")).getVisibility());
        // Only "出院指导" is answered, which leaves the required "总体满意度" open.
        row(survey, "出院指导").rgGroup.getChildAt(0).performClick();
        click(survey, R.id.tv_save);
        ShadowLooper.idleMainLooper();

        // The save stops with a snackbar naming the open item, keeps the screen open and stores no
        // rows.
        assertEquals("必须填写:总体满意度", snackbar(survey));
        assertFalse(survey.isFinishing());
        assertEquals(0, Satisfaction_Detail_Manager.getSington().queryList(Satisfaction_Detail.class).size());
    }

    @Test
    public void positionTwoItemsComeFirstAndPositionThreeItemsLastWhateverTheServersOrder() {
        // The server's rows are changed in place before loginAndDownload, so the download fetches
        // them in this order: the last row, a position-3 item, comes first.
        List<Map<String, Object>> items = server.rows("HR_RENRILIA");
        items.add(0, items.remove(items.size() - 1)); // T02's "意见和建议" (position 3) first
        DetailsRenriLia_Activity survey = openSurvey(loginAndDownload(R.id.s_myddcxgsj), 1);
        ViewGroup rows = survey.findViewById(R.id.ll_content);
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            order.append(((IncludeRenriliaBinding) rows.getChildAt(i).getTag()).getDetail().ITEM_NAME).append(',');
        }
        // The screen must show position-2 items first and the position-3 item last, whatever order
        // the server sends.
        assertEquals("出院指导,总体满意度,意见和建议,", order.toString());
    }

    @Test
    public void theHistoryFromTheUploadScreenUploadsTheSurveyAndMovesItToUploaded() {
        MainActivity main = loginAndDownload(R.id.s_myddcxgsj);
        saveDischargeSurvey(main);
        HistoryRenrilia_Activity history = openHistory(main);
        ListView list = history.findViewById(R.id.lv_content);
        assertEquals(1, list.getAdapter().getCount());
        // Each history entry is a map; SCORE holds text, so it is parsed before comparing with 16.
        Map<?, ?> shown = (Map<?, ?>) list.getAdapter().getItem(0);
        assertEquals("出院患者满意度调查", shown.get("TYPE_NAME"));
        assertEquals(16.0, Double.parseDouble((String) shown.get("SCORE")), 0);

        // tv_sc lists the surveys not yet uploaded; confirming its dialog uploads them on a
        // network thread, and waitFor idles until the list is empty.
        click(history, R.id.tv_sc);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);

        List<Map<String, Object>> received = server.rows("HR_SATISFACTION_DETAIL");
        // The three items of the survey arrive at the server with the ward picked at position 0
        // and are marked UPLOAD_FLAG=1 locally.
        assertEquals(3, received.size());
        assertEquals("儿科病区", received.get(0).get("DEPT_NAME"));
        assertEquals(3, Satisfaction_Detail_Manager.getSington().queryList(Satisfaction_Detail.class, "UPLOAD_FLAG=1", new String[0]).size());
        // tv_ysc switches the list to uploaded surveys, where the one survey shows up again.
        click(history, R.id.tv_ysc);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aRefusedUploadShowsTheServersMessageAndLeavesTheSurveyNotUploaded() {
        MainActivity main = loginAndDownload(R.id.s_myddcxgsj);
        saveDischargeSurvey(main);
        HistoryRenrilia_Activity history = openHistory(main);
        // Clearing the server's TOKEN table makes it refuse the app's token, so the upload fails
        // with the server's message as a toast.
        server.rows("TOKEN").clear();
        click(history, R.id.tv_sc);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> "系统提示：登录已失效,请重新登录!".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, ((ListView) history.findViewById(R.id.lv_content)).getAdapter().getCount());
        // After the refusal, the survey stays listed and all three items keep UPLOAD_FLAG=0.
        assertEquals(3, Satisfaction_Detail_Manager.getSington().queryList(Satisfaction_Detail.class, "UPLOAD_FLAG=0", new String[0]).size());
    }

    @Test
    public void twoSurveysSavedBetweenMidnightAndOneKeepTheirTimesAndShowApartInTheHistory() {
        // The two items are inserted directly, without the survey screen, at 00:30:05 and 00:45:05
        // on the same day.
        for (int minute : new int[]{30, 45}) {
            Satisfaction_Detail item = new Satisfaction_Detail();
            item.SAT_TYPE_NAME = "出院患者满意度调查";
            item.ITEM_CODE = "R0201";
            item.END_FLAG = 1;
            item.MODIFY_DATE = new GregorianCalendar(2026, Calendar.DECEMBER, 16, 0, minute, 5).getTime();
            item.SURVEY_DATE = item.MODIFY_DATE;
            Satisfaction_Detail_Manager.getSington().insert(item);
        }
        // A plain login is enough: the history reads only the locally inserted rows.
        HistoryRenrilia_Activity history = openHistory(login("admin", "123456"));

        ListView list = history.findViewById(R.id.lv_content);
        assertEquals(2, list.getAdapter().getCount());
        // Two entries with the later time first; the hour 0 must print as "00".
        assertEquals("2026-12-16 00:45:05", ((Map<?, ?>) list.getAdapter().getItem(0)).get("MODIFY_DATE"));
    }

    @Test
    public void deletingASurveyFromTheHistoryRemovesAllItsItems() {
        MainActivity main = loginAndDownload(R.id.s_myddcxgsj);
        saveDischargeSurvey(main);
        // Here the history opens from the record button of the survey type screen, not from the
        // upload screen.
        MainType_Activity types = (MainType_Activity) openMenu(main, "10004");
        click(types, R.id.tv_jilu);
        HistoryRenrilia_Activity history = (HistoryRenrilia_Activity) next(types);
        ListView list = history.findViewById(R.id.lv_content);
        // A long press shows a menu dialog; its entry 0 is chosen and then confirmed with the ok
        // button of the next dialog.
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        assertEquals(0, list.getAdapter().getCount());
        // Every stored item of the survey is gone, not only the listed entry.
        assertEquals(0, Satisfaction_Detail_Manager.getSington().queryList(Satisfaction_Detail.class).size());
    }

    // ------------------------------------------------------------------ helpers

    private static double score(List<Satisfaction_Detail> rows) {
        // Adds each row's ITEM_SCORE, treating negative scores as 0; for example scores 10, 6 and
        // -1 give 16.
        double sum = 0;
        for (Satisfaction_Detail d : rows) {
            sum += Math.max(d.ITEM_SCORE, 0);
        }
        return sum;
    }

    /** The red "*" before an item's name. */
    private static View requiredMark(IncludeRenriliaBinding row) {
        // The mark is the first child of the first child of the row's root view.
        return ((ViewGroup) ((ViewGroup) row.getRoot()).getChildAt(0)).getChildAt(0);
    }

    private static Satisfaction_Detail saved(List<Satisfaction_Detail> rows, String code) {
        for (Satisfaction_Detail d : rows) {
            if (code.equals(d.ITEM_CODE)) {
                return d;
            }
        }
        // A missing item code fails the test with the code in the message.
        throw new AssertionError("not saved: " + code);
    }

    /** Fills in the discharge survey (T02): ward 儿科病区, 满意 and 基本满意; saves it. */
    private static void saveDischargeSurvey(MainActivity main) {
        // Type 1 is the discharge survey; ward position 0 is "儿科病区", and the two answers are the
        // first and second options.
        DetailsRenriLia_Activity survey = openSurvey(main, 1);
        choose(survey, R.id.tv_dept_name, R.id.lv_dept, 0);
        row(survey, "出院指导").rgGroup.getChildAt(0).performClick();
        row(survey, "总体满意度").rgGroup.getChildAt(1).performClick();
        click(survey, R.id.tv_save);
        // isFinishing shows the save passed its required-item check.
        assertTrue(survey.isFinishing());
    }

    /** Opens the survey history from the settings' upload screen. */
    private static HistoryRenrilia_Activity openHistory(MainActivity main) {
        // The upload screen's ll_myddc row starts the history screen, which next opens.
        Activity upload = openFromSettings(main, R.id.ll_scsj);
        click(upload, R.id.ll_myddc);
        return (HistoryRenrilia_Activity) next(upload);
    }

    private static DetailsRenriLia_Activity openSurvey(MainActivity main, int type) {
        MainType_Activity types = (MainType_Activity) openMenu(main, "10004");
        ListView list = types.findViewById(R.id.lv_content);
        // type is used both as the child index and as the item position, so it must be a row
        // already laid out.
        list.performItemClick(list.getChildAt(type), type, 0);
        return (DetailsRenriLia_Activity) next(types);
    }

    private static IncludeRenriliaBinding row(DetailsRenriLia_Activity survey, String name) {
        ViewGroup rows = survey.findViewById(R.id.ll_content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row keeps its IncludeRenriliaBinding as its view tag; matching is by ITEM_NAME,
            // and a missing name fails the test.
            IncludeRenriliaBinding binding = (IncludeRenriliaBinding) rows.getChildAt(i).getTag();
            if (name.equals(binding.getDetail().ITEM_NAME)) {
                return binding;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
