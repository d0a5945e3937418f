/*
 * Drives the question-practice screen end to end under Robolectric by logging in, downloading
 * banks through the settings screens, opening practice from the menu, choosing a bank on the
 * switch screen, and then tapping options on the pager's pages. Each test checks both what the
 * screen shows and the RESPONSE stored for each question. The helpers must run in the order login,
 * download, openPractice, choose. With no bank saved, the practice screen starts the switch screen
 * itself, and it only fills its pager once that screen's result has been handed back. Stored
 * answers are read back by BANKID and compared as lists in query order.
 */
package topic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityMaintopicBinding;
import com.example.lin.thothnursing.databinding.ListitemKslxsjBinding;
import com.example.lin.thothnursing.databinding.PageTopicBinding;
import com.example.lin.thothnursing.databinding.TreeDefaultBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Exam_Questions;
import modelManager.Exam_Questions_Manager;
import my.function_library.HelperClass.HelperManager;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTest {

    @Test
    public void practisingAChosenBankMarksEachAnswerKeepsItAndSumsUpAtTheEnd() {
        MainActivity main = login("admin", "123456");
        download(main, "护理基础知识", "急危重症护理");
        MainTopic_Activity topic = openPractice(main);
        // No bank is saved yet, so opening practice shows this prompt and starts the switch
        // screen, which choose then uses.
        assertEquals("请先选择题库!", ShadowToast.getTextOfLatestToast());
        // The root bank is tapped first to reach the leaf, and choose checks that the switch
        // screen closes only after the last name.
        choose(topic, "急危重症护理", "急救技术");

        ActivityMaintopicBinding screen = DataBindingUtil.findBinding(topic.findViewById(R.id.vp_content));
        assertEquals("急救技术", screen.tvQhtk.getText().toString());
        // The chosen leaf's id is kept in app config under bankid, which lets the reopening test
        // skip the switch screen.
        assertEquals("B0201", HelperManager.getAppConfigHelper().getDataString("bankid", ""));
        // 1/3 means the first of the three questions in bank B0201.
        assertEquals("1/3", screen.tvYm.getText().toString());
        PageTopicBinding q1 = page(topic, "Q0006");
        // A single choice is judged as soon as it is tapped, with no confirm step.
        tap(q1, "C");
        assertEquals("回答正确", q1.tvJieshi.getText().toString());
        q1.bNext.performClick();
        PageTopicBinding q2 = page(topic, "Q0007");
        // Q0007 takes several picks that only count after bQd is pressed. Its answer is ABC, so
        // the picks A and C are judged wrong.
        tap(q2, "A");
        tap(q2, "C");
        q2.bQd.performClick();
        assertEquals("回答错误,正确答案：ABC", q2.tvJieshi.getText().toString());
        q2.bNext.performClick();
        tap(page(topic, "Q0008"), "A");

        // Answering the last question posts the totals and the summary dialog, so the looper is
        // run before they are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("2", screen.tvYes.getText().toString());
        assertEquals("1", screen.tvNo.getText().toString());
        assertTrue(shows(ShadowDialog.getLatestDialog(), "该题库总共3道题目,正确2题,错误1题"));
        // The order follows the query over B0201, so AC is the multiple choice stored as its
        // picked letters.
        assertEquals("[C, AC, A]", responses("B0201").toString());
    }

    @Test
    public void theAnswerSheetMarksRightWrongAndUnansweredAndJumpsToTheTappedQuestion() {
        MainTopic_Activity topic = practise("急危重症护理", "急救技术");
        tap(page(topic, "Q0006"), "A");
        // The result bar opens the answer sheet, and next returns that started screen.
        topic.findViewById(R.id.ll_result).performClick();
        Activity sheet = next(topic);
        TableLayout table = sheet.findViewById(R.id.tl_data);
        // The sheet fills its table later, so the test waits for the first row.
        waitFor(() -> table.getChildCount() > 0);
        TableRow row = (TableRow) table.getChildAt(0);
        // There is one cell per question, so three cells for three questions.
        assertEquals(3, row.getChildCount());
        int red = topic.getResources().getColor(R.color.red);
        int grey = topic.getResources().getColor(R.color.zdy_888888);
        // Q0006 was answered A, which the first test shows is wrong, so its cell is red. The two
        // untouched questions stay grey.
        assertEquals(red, ((TextView) row.getChildAt(0)).getCurrentTextColor());
        assertEquals(grey, ((TextView) row.getChildAt(1)).getCurrentTextColor());
        assertEquals(grey, ((TextView) row.getChildAt(2)).getCurrentTextColor());

        row.getChildAt(2).performClick();
        // Robolectric does not deliver activity results by itself, so the sheet's result intent is
        // handed to the practice screen here.
        shadowOf(topic).receiveResult(new Intent(topic, ResultList_Activity.class), Activity.RESULT_OK,
                shadowOf(sheet).getResultIntent());
        // Tapping the third cell leads to pager index 2, the third question.
        assertEquals(2, ((ViewPager) topic.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void clearingForgetsOnlyTheCurrentBanksAnswers() {
        MainActivity main = login("admin", "123456");
        download(main, "护理基础知识", "急危重症护理");
        // Q0001 is outside B0201, whose responses hold only three entries. It gets an answer
        // straight through the manager so the clear can be seen to leave it alone.
        Exam_Questions other = Exam_Questions_Manager.getSington().load("Q0001", Exam_Questions.class);
        other.RESPONSE = "B";
        Exam_Questions_Manager.getSington().update(other);
        MainTopic_Activity topic = openPractice(main);
        choose(topic, "急危重症护理", "急救技术");
        tap(page(topic, "Q0006"), "C");

        // Clear asks for confirmation first, and the dialog's ok button carries it out.
        topic.findViewById(R.id.tv_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(topic, "清空成功!"));
        ActivityMaintopicBinding screen = DataBindingUtil.findBinding(topic.findViewById(R.id.vp_content));
        assertEquals("0", screen.tvYes.getText().toString());
        // The feedback line of the answered page is hidden again once its answer is cleared.
        assertEquals(View.GONE, page(topic, "Q0006").tvJieshi.getVisibility());
        assertEquals("[null, null, null]", responses("B0201").toString());
        // The other bank's answer survives because the clear is limited to the current bank.
        assertEquals("B", Exam_Questions_Manager.getSington().load("Q0001", Exam_Questions.class).RESPONSE);
    }

    @Test
    public void aMultipleChoiceNeedsTwoPicksBeforeItIsKept() {
        MainTopic_Activity topic = practise("急危重症护理", "急救技术");
        tap(page(topic, "Q0006"), "C");
        page(topic, "Q0006").bNext.performClick();
        PageTopicBinding q2 = page(topic, "Q0007");
        // A single pick on the multiple-choice question, followed by confirm, should be refused.
        tap(q2, "B");
        q2.bQd.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(topic, "请至少选择两个答案!"));
        // Index 1 is Q0007 in query order, and it stays unanswered.
        assertNull(responses("B0201").get(1));
        // The options stay enabled, so the user can still add picks.
        assertTrue(option(q2, "A").isEnabled());
    }

    @Test
    public void reopeningKeepsTheBankAndResumesAtTheFirstUnansweredQuestionWithTheTotals() {
        MainActivity main = login("admin", "123456");
        download(main, "急危重症护理");
        MainTopic_Activity first = openPractice(main);
        choose(first, "急危重症护理", "急救技术");
        tap(page(first, "Q0006"), "A");

        // The second opening finds bankid already set, so no switch screen is started.
        MainTopic_Activity topic = openPractice(main);
        assertNull(shadowOf(topic).getNextStartedActivity());
        ActivityMaintopicBinding screen = DataBindingUtil.findBinding(topic.findViewById(R.id.vp_content));
        assertEquals("急救技术", screen.tvQhtk.getText().toString());
        // Q0006 is answered, so the pager resumes at index 1, the first unanswered question.
        assertEquals(1, screen.vpContent.getCurrentItem());
        assertEquals("0", screen.tvYes.getText().toString());
        // The earlier answer A to Q0006 is restored in the totals as one wrong and none right.
        assertEquals("1", screen.tvNo.getText().toString());
    }

    @Test
    public void theTenthOptionIsLetterJ() {
        // The map keeps the columns in insertion order. ORDER_NUM 4 places this row after the
        // bank's three questions.
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("QUES_ID", "Q0009");
        q.put("BANKID", "B0201");
        q.put("TYPEID", "1");
        q.put("TITLE", "第十个选项正确");
        for (int i = 1; i <= 10; i++) {
            q.put("OPTION" + i, "选项" + i);
        }
        q.put("ANSWER", "J");
        q.put("ORDER_NUM", 4L);
        server.rows("HR_EXAM_QUESTIONS").add(q);
        MainTopic_Activity topic = practise("急危重症护理", "急救技术");
        ((ViewPager) topic.findViewById(R.id.vp_content)).setCurrentItem(3);
        PageTopicBinding page = page(topic, "Q0009");
        // Labels are a letter, a dot and the option text. The tenth option gets 'A' plus 9, which
        // is J.
        assertEquals("J.选项10", option(page, "J").getText().toString());
        tap(page, "J");
        assertEquals("回答正确", page.tvJieshi.getText().toString());
        assertEquals("J", Exam_Questions_Manager.getSington().load("Q0009", Exam_Questions.class).RESPONSE);
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in, downloads the root bank, opens practice and picks the leaf bank on the switch screen. */
    private MainTopic_Activity practise(String root, String leaf) {
        MainActivity main = login("admin", "123456");
        download(main, root);
        MainTopic_Activity topic = openPractice(main);
        choose(topic, root, leaf);
        return topic;
    }

    /** Settings tab, 下载数据, 考试练习数据: ticks the named banks and downloads them through that screen. */
    private static void download(MainActivity main, String... banks) {
        click(main, R.id.ib_sz);
        // The settings tab fills in later, so the test waits until the download entry exists.
        waitFor(() -> main.findViewById(R.id.ll_xzsj) != null);
        click(main, R.id.ll_xzsj);
        Activity downData = next(main);
        click(downData, R.id.ll_kslxsj);
        Activity kslxsj = next(downData);
        ListView list = kslxsj.findViewById(R.id.lv_content);
        // The loop waits for more than one row so that the bank rows have loaded before any are
        // ticked.
        waitFor(() -> list.getAdapter().getCount() > 1);
        // Only the visible children are checked. A row is ticked when its binding's bank name is
        // one of the names asked for.
        for (int i = 0; i < list.getChildCount(); i++) {
            Object tag = list.getChildAt(i).getTag();
            if (tag instanceof ListitemKslxsjBinding
                    && Arrays.asList(banks).contains(((ListitemKslxsjBinding) tag).getQuebank().BANKNAME)) {
                list.getChildAt(i).performClick();
            }
        }
        click(kslxsj, R.id.tv_xz);
        // the banks after the first start 500 ms later on the main looper's clock
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The helper returns only after the success text shows in that screen's window.
        waitFor(() -> shows(kslxsj, "下载成功！"));
    }

    /** Goes back to the menu tab and opens practice (menu 10007). */
    private static MainTopic_Activity openPractice(MainActivity main) {
        click(main, R.id.ib_gndh);
        // The looper is run so the switch back to the menu tab finishes before the menu entry is
        // opened.
        ShadowLooper.idleMainLooper();
        return (MainTopic_Activity) openMenu(main, "10007");
    }

    /** Taps the banks on the switch screen the practice screen opened and hands its answer back. */
    private static void choose(MainTopic_Activity topic, String... names) {
        Activity sw = next(topic);
        for (String name : names) {
            View clickable = null;
            // Every view under the decor view is scanned, and the last one whose tree binding
            // carries the name wins.
            for (View v : views(sw.getWindow().getDecorView())) {
                if (v.getTag() instanceof TreeDefaultBinding && name.equals(((TreeDefaultBinding) v.getTag()).getName())) {
                    clickable = v;
                }
            }
            // The tagged view may not take clicks itself, so the loop climbs its parents until it
            // finds one with a click listener.
            while (!clickable.hasOnClickListeners()) {
                clickable = (View) clickable.getParent();
            }
            // Intermediate names such as the root only expand the tree, so the screen must still
            // be open at each tap.
            assertFalse(sw.isFinishing());
            clickable.performClick();
        }
        assertTrue(sw.isFinishing());
        // The switch screen's result is delivered by hand, and the looper is then run so the
        // practice screen loads the bank.
        shadowOf(topic).receiveResult(new Intent(topic, SwitchQuebank_Activity.class), Activity.RESULT_OK,
                shadowOf(sw).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static PageTopicBinding page(MainTopic_Activity topic, String quesId) {
        // Pending pager work is run first, so pages created by the last action are among the
        // children searched.
        ShadowLooper.idleMainLooper();
        ViewGroup pager = topic.findViewById(R.id.vp_content);
        for (int i = 0; i < pager.getChildCount(); i++) {
            PageTopicBinding binding = (PageTopicBinding) pager.getChildAt(i).getTag();
            if (quesId.equals(binding.getItem().QUES_ID)) {
                return binding;
            }
        }
        throw new AssertionError("no page " + quesId);
    }

    private static RadioButton option(PageTopicBinding page, String letter) {
        for (int i = 0; i < page.llDa.getChildCount(); i++) {
            // Each option button is tagged with its letter, and the first child whose tag matches
            // is returned.
            if (letter.equals(page.llDa.getChildAt(i).getTag())) {
                return (RadioButton) page.llDa.getChildAt(i);
            }
        }
        throw new AssertionError("no option " + letter);
    }

    private static void tap(PageTopicBinding page, String letter) {
        option(page, letter).performClick();
    }

    private static List<String> responses(String bankId) {
        List<String> list = new ArrayList<>();
        // The responses come back in the order the manager's query returns them, which the list
        // assertions depend on.
        for (Exam_Questions q : Exam_Questions_Manager.getSington().queryList(Exam_Questions.class, "BANKID=?", new String[]{bankId})) {
            list.add(q.RESPONSE);
        }
        return list;
    }

    private static boolean shows(Activity screen, String text) {
        // Both overloads pass their window to the shared window check.
        return shows(screen.getWindow(), text);
    }

    private static boolean shows(Dialog dialog, String text) {
        return shows(dialog.getWindow(), text);
    }

}
