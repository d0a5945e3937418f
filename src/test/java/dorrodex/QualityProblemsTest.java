/*
 * Drives the quality-problem summary screen end to end. openProblems logs in, downloads the check
 * and ward data, opens menu 10011 and waits until the title carries a count. The first test checks
 * the default request sent as GetQcProblemSummary, the three-problem title and the details of the
 * first row. The second fills every condition on the filter screen, hands its result back, and
 * checks both the request fields and the one-row answer.
 */
package dorrodex;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import model.Ns_Dorrodex;
import my.function_library.HelperClass.HelperManager;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class QualityProblemsTest extends AppTest {

    @Test
    public void theSummaryListsLastMonthsProblemsOfTheFirstCheckTypeAndOpensOnesDetails() {
        Dorrodex_Activity problems = openProblems();

        // The default search is check type 1 with LXID 01, starting one month before today. The
        // expected start is built with the same HelperManager helpers, so it follows their date
        // format rather than a fixed pattern.
        Map<String, String> sent = lastRequest("GetQcProblemSummary");
        assertEquals("1", sent.get("LYLX"));
        assertEquals("01", sent.get("LXID"));
        assertEquals(HelperManager.getFormatHelper().dateToString(HelperManager.getDateHelper().addMonth(new Date(), -1)),
                sent.get("JCSJ_START"));
        ListView list = problems.findViewById(R.id.lv_content);
        // The title carries the count in brackets, 3 for the seeded answer.
        assertEquals("质量问题汇总(3)", text(problems, R.id.tv_title));
        assertTrue(texts(list.getChildAt(0)).contains("病室地面有污渍"));

        // The first row opens the details screen, and its whole view tree is flattened to text.
        // One check then covers the description, cause, measure, ward and standard.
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
        assertEquals("质量检查", text(filter, R.id.tv_jclx));

        // Positions index into the seeded pickers. The request must carry their ids (D01, S02, 0,
        // 2), not the labels shown here.
        choose(filter, R.id.ll_hldy, R.id.lv_dept, 1);          // 内科一病区
        choose(filter, R.id.ll_jcbz, R.id.Data_ListView, 1);    // 急救物品管理质量标准
        choose(filter, R.id.ll_jcjb, R.id.Data_ListView, 0);    // 抽查
        choose(filter, R.id.ll_zt, R.id.Data_ListView, 2);      // 已解决
        // The start is 25 days back and the end is today. Both are later compared with the
        // request's JCSJ_START and JCSJ_END.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -25);
        pickDate(filter, R.id.tv_fsrq_start, from);
        pickDate(filter, R.id.tv_fsrq_end, Calendar.getInstance());
        type(filter, R.id.et_czwt, "药品");
        assertEquals("内科一病区|急救物品管理质量标准|抽查|已解决", text(filter, R.id.tv_hldy) + "|" + text(filter, R.id.tv_jcbz)
                + "|" + text(filter, R.id.tv_jcjb) + "|" + text(filter, R.id.tv_zt));
        click(filter, R.id.b_ok);
        // The filter's result goes back to the summary screen, which then searches again. The wait
        // is on the title because the reply does not arrive at once.
        giveBack(problems, filter);

        TextView title = problems.findViewById(R.id.tv_title);
        waitFor(() -> "质量问题汇总(1)".equals(title.getText().toString()));
        Map<String, String> sent = lastRequest("GetQcProblemSummary");
        assertEquals("D01|01|S02|0|2|药品", sent.get("KSID") + "|" + sent.get("LXID") + "|" + sent.get("BZID") + "|"
                + sent.get("JBID") + "|" + sent.get("ZT") + "|" + sent.get("CZWT"));
        assertEquals(HelperManager.getFormatHelper().dateToString(from.getTime()), sent.get("JCSJ_START"));
        assertEquals(HelperManager.getFormatHelper().dateToString(new Date()), sent.get("JCSJ_END"));
        ListView list = problems.findViewById(R.id.lv_content);
        // The adapter's first item is the single problem returned for these conditions.
        assertEquals("WT0003", ((Ns_Dorrodex) list.getAdapter().getItem(0)).PROBLEM_ID);
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in as admin, downloads the check and ward data through the download screen, opens menu 10011. */
    private Dorrodex_Activity openProblems() {
        MainActivity main = loginAndDownload(R.id.s_zljcxgsj, R.id.s_hldysj);
        Dorrodex_Activity problems = (Dorrodex_Activity) openMenu(main, "10011");
        TextView title = problems.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().toString().startsWith("质量问题汇总("));
        return problems;
    }

    /**
     * Collects the text of every TextView under the view, one per line, and other views add
     * nothing. The result also serves as the assertion message when a check fails.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        for (View v : views(view)) {
            if (v instanceof TextView) {
                all.append(((TextView) v).getText()).append("\n");
            }
        }
        return all.toString();
    }
}
