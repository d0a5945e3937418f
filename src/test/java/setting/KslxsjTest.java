/*
 * Tests downloading exam questions by bank: openBanks goes from the settings download screen to
 * the bank list and waits until its rows are bound. Opening the list already stores every server
 * bank and question type locally. After two local questions are inserted, the first bank is ticked
 * and downloaded. The test expects the B01 questions from the server to replace the local question
 * of sub-bank B0102, while the one in B0201 stays. requests and localQuestionIds read the server's
 * call log and the local table.
 */
package setting;

import android.app.Activity;
import android.widget.ListView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ListitemKslxsjBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import model.Exam_Quebank;
import model.Exam_Questions;
import model.Exam_Quetype;
import modelManager.Exam_Quebank_Manager;
import modelManager.Exam_Questions_Manager;
import modelManager.Exam_Quetype_Manager;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class KslxsjTest extends AppTest {

    @Test
    public void theTickedBanksQuestionsReplaceTheLocalOnesOfThatBankAndItsSubBanks() {
        Kslxsj_Activity banks = openBanks();
        // Only rows bound to ListitemKslxsjBinding are named, so other rows in the list are
        // skipped.
        assertEquals(Arrays.asList("护理基础知识", "急危重症护理"), rowNames(banks));
        assertEquals(server.rows("HR_EXAM_QUEBANK").size(), Exam_Quebank_Manager.getSington().queryList(Exam_Quebank.class).size());
        assertEquals(server.rows("HR_EXAM_QUETYPE").size(), Exam_Quetype_Manager.getSington().queryList(Exam_Quetype.class).size());
        // Q9001 sits in B0102, under the ticked bank B01, and Q9002 sits in B0201, outside it.
        Exam_Questions_Manager.getSington().insert(new LinkedList<>(Arrays.asList(
                question("Q9001", "B0102"), question("Q9002", "B0201"))));

        ListView list = banks.findViewById(R.id.lv_content);
        // Clicking the first row ticks the bank "护理基础知识".
        list.getChildAt(0).performClick();
        click(banks, R.id.tv_xz);
        waitFor(() -> "下载成功！".equals(snackbar(banks)));

        // The expected ids are Q9002 plus every server question whose BANKID starts with "B01";
        // both lists are sorted, so order does not matter.
        List<String> expected = new ArrayList<>(Collections.singletonList("Q9002"));
        for (Map<String, Object> q : server.rows("HR_EXAM_QUESTIONS")) {
            if (((String) q.get("BANKID")).startsWith("B01")) {
                expected.add((String) q.get("QUES_ID"));
            }
        }
        expected.sort(null);
        assertEquals(expected, localQuestionIds());
        // Only the parent bank code is sent; its sub-banks are not named in the call.
        assertEquals("B01", requests("GetExamDataQues").get(0).get("BANKID"));
    }

    @Test
    public void withNoBankTickedItAsksForOneAndDownloadsNothing() {
        Kslxsj_Activity banks = openBanks();
        click(banks, R.id.tv_xz);
        ShadowLooper.idleMainLooper();
        assertEquals("请选择要下载的题库！", snackbar(banks));
        // A missing tick stops with a snackbar before any question request is logged.
        assertFalse(requests("GetExamDataQues").size() > 0);
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in, opens the download screen from the settings tab and the bank list from it. */
    private Kslxsj_Activity openBanks() {
        DownData_Activity down = (DownData_Activity) openFromSettings(login("admin", "123456"), R.id.ll_xzsj);
        click(down, R.id.ll_kslxsj);
        Kslxsj_Activity banks = (Kslxsj_Activity) next(down);
        ListView list = banks.findViewById(R.id.lv_content);
        // The rows fill after a network call, so waitFor idles until the first row carries its
        // binding.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).getTag() instanceof ListitemKslxsjBinding);
        return banks;
    }

    private static List<String> rowNames(Activity banks) {
        ListView list = banks.findViewById(R.id.lv_content);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object row = list.getChildAt(i).getTag();
            if (row instanceof ListitemKslxsjBinding) {
                names.add(((ListitemKslxsjBinding) row).tvName.getText().toString());
            }
        }
        return names;
    }

    /**
     * Builds a question with only an id, a bank and a title equal to the id.
     */
    private static Exam_Questions question(String id, String bank) {
        Exam_Questions q = new Exam_Questions();
        q.QUES_ID = id;
        q.BANKID = bank;
        q.TITLE = id;
        return q;
    }

    private static List<String> localQuestionIds() {
        List<String> ids = new ArrayList<>();
        for (Exam_Questions q : Exam_Questions_Manager.getSington().queryList(Exam_Questions.class)) {
            ids.add(q.QUES_ID);
        }
        ids.sort(null);
        return ids;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, String>> requests(String path) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, Object> r : server.rows("REQUEST")) {
            if (path.equals(r.get("PATH"))) {
                list.add((Map<String, String>) r.get("PARAMS"));
            }
        }
        return list;
    }
}
