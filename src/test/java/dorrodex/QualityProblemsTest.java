package dorrodex;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import model.Menu;
import model.Ns_Dorrodex;
import my.function_library.HelperClass.HelperManager;
import setting.DownData_Activity;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QualityProblemsTest extends AppTest {

    @Test
    public void theSummaryListsLastMonthsProblemsOfTheFirstCheckTypeAndOpensOnesDetails() {
        Dorrodex_Activity problems = openProblems();

        Map<String, String> sent = lastRequest();
        assertEquals("1", sent.get("LYLX"));
        assertEquals("01", sent.get("LXID"));
        assertEquals(HelperManager.getFormatHelper().dateToString(HelperManager.getDateHelper().addMonth(new Date(), -1)),
                sent.get("JCSJ_START"));
        ListView list = problems.findViewById(R.id.lv_content);
        assertEquals("质量问题汇总(3)", ((TextView) problems.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(list.getChildAt(0)).contains("病室地面有污渍"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity details = next(problems);
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("病室地面有污渍") && shown.contains("保洁不及时") && shown.contains("增加保洁频次")
                && shown.contains("内科一病区") && shown.contains("病区护理管理质量标准"));
    }

    @Test
    public void theFilterSendsEveryChosenConditionAndShowsTheServersAnswer() {
        Dorrodex_Activity problems = openProblems();
        click(problems, R.id.tv_sx);
        DorrodexScreening_Activity filter = (DorrodexScreening_Activity) next(problems);
        assertEquals("质量检查", ((TextView) filter.findViewById(R.id.tv_jclx)).getText().toString());

        choose(filter, R.id.ll_hldy, R.id.lv_dept, 1);          // 内科一病区
        choose(filter, R.id.ll_jcbz, R.id.Data_ListView, 1);    // 急救物品管理质量标准
        choose(filter, R.id.ll_jcjb, R.id.Data_ListView, 0);    // 抽查
        choose(filter, R.id.ll_zt, R.id.Data_ListView, 2);      // 已解决
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -25);
        pickDate(filter, R.id.tv_fsrq_start, from);
        pickDate(filter, R.id.tv_fsrq_end, Calendar.getInstance());
        type(filter, R.id.et_czwt, "药品");
        assertEquals("内科一病区|急救物品管理质量标准|抽查|已解决", text(filter, R.id.tv_hldy) + "|" + text(filter, R.id.tv_jcbz)
                + "|" + text(filter, R.id.tv_jcjb) + "|" + text(filter, R.id.tv_zt));
        click(filter, R.id.b_ok);
        answer(problems, filter);

        TextView title = problems.findViewById(R.id.tv_title);
        waitFor(() -> "质量问题汇总(1)".equals(title.getText().toString()));
        Map<String, String> sent = lastRequest();
        assertEquals("D01|01|S02|0|2|药品", sent.get("KSID") + "|" + sent.get("LXID") + "|" + sent.get("BZID") + "|"
                + sent.get("JBID") + "|" + sent.get("ZT") + "|" + sent.get("CZWT"));
        assertEquals(HelperManager.getFormatHelper().dateToString(from.getTime()), sent.get("JCSJ_START"));
        assertEquals(HelperManager.getFormatHelper().dateToString(new Date()), sent.get("JCSJ_END"));
        ListView list = problems.findViewById(R.id.lv_content);
        assertEquals("WT0003", ((Ns_Dorrodex) list.getAdapter().getItem(0)).PROBLEM_ID);
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in as admin, downloads the check and ward data through the download screen, opens menu 10011. */
    private Dorrodex_Activity openProblems() {
        MainActivity main = login("admin", "123456");
        click(main, R.id.ib_sz);
        ShadowLooper.idleMainLooper();
        click(main, R.id.ll_xzsj);
        DownData_Activity down = (DownData_Activity) next(main);
        ((CompoundButton) down.findViewById(R.id.s_zljcxgsj)).setChecked(true);
        ((CompoundButton) down.findViewById(R.id.s_hldysj)).setChecked(true);
        click(down, R.id.tv_xz);
        waitFor(() -> "下载成功！".equals(text(down, R.id.snackbar_text)));
        click(main, R.id.ib_gndh);
        ShadowLooper.idleMainLooper();

        Dorrodex_Activity problems = (Dorrodex_Activity) openMenu(main, "10011");
        TextView title = problems.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().toString().startsWith("质量问题汇总("));
        return problems;
    }

    /** Opens the picker behind a filter row, taps one of its rows and hands the choice back. */
    private static void choose(Activity filter, int rowId, int listId, int position) {
        click(filter, rowId);
        Activity picker = next(filter);
        ListView list = picker.findViewById(listId);
        list.performItemClick(list.getChildAt(position), position, 0);
        answer(filter, picker);
    }

    private static void pickDate(Activity filter, int fieldId, Calendar day) {
        click(filter, fieldId);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(HelperManager.getFormatHelper().dateToString(day.getTime()), text(filter, fieldId));
    }

    private static String text(Activity screen, int id) {
        TextView view = screen.getWindow().getDecorView().findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> lastRequest() {
        List<Map<String, Object>> calls = server.rows("REQUEST");
        for (int i = calls.size() - 1; i >= 0; i--) {
            if ("GetQcProblemSummary".equals(calls.get(i).get("PATH"))) {
                return (Map<String, String>) calls.get(i).get("PARAMS");
            }
        }
        throw new AssertionError("no GetQcProblemSummary call");
    }

    /** Taps the menu tile with this id on the main screen's menu grid and opens the screen it starts. */
    private static Activity openMenu(MainActivity main, String menuId) {
        TableLayout grid = main.findViewById(R.id.tl_menu);
        for (int r = 0; r < grid.getChildCount(); r++) {
            TableRow row = (TableRow) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View tile = row.getChildAt(c);
                if (tile.getTag() instanceof Menu && menuId.equals(((Menu) tile.getTag()).ID)) {
                    tile.performClick();
                    return next(main);
                }
            }
        }
        throw new AssertionError("no menu tile " + menuId);
    }

    /** Hands the picker's result back to the screen that started it. */
    private static void answer(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
