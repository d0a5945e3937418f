/*
 * Exercises the exam flow from menu 10008: the list of open papers, the prompt that starts one,
 * answering on the paged question screen, and the answer sheet. It also covers the countdown,
 * hand-in, the history with its read-only review, and a hand-in the server refuses. Questions are
 * reached through the binding stored in each pager child's tag, and options through tags holding
 * their letter. Hand-in results are checked both in the rows the server received and in the local
 * Exam_Result and Exam_Detail tables.
 */
package exam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.example.lin.thothnursing.databinding.ListitemMainexamBinding;
import com.example.lin.thothnursing.databinding.PageExamdetailBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Exam_Detail;
import model.Exam_Paper;
import model.Exam_Result;
import modelManager.Exam_Detail_Manager;
import modelManager.Exam_Result_Manager;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamTest extends AppTest {

    @Test
    public void theListShowsThePapersOpenNowAndConfirmingStartsTheTappedOne() {
        MainExam_Activity list = openExams(login("admin", "123456"));
        // Only the two papers open now are listed, in this order. The list request goes out for
        // user U001, the id admin logs in as.
        assertEquals("[急救知识测验, 护理基础理论考试]", paperNames(list).toString());
        assertEquals("U001", lastRequest("GetExamPaperList").get("userid"));

        ExamDetails_Activity exam = start(list, "护理基础理论考试");
        // The paper reaches the exam screen as a serializable extra named paper. Its content is
        // then requested by exp_id once the pages exist.
        assertEquals("P001", ((Exam_Paper) exam.getIntent().getSerializableExtra("paper")).EXP_ID);
        waitFor(() -> pages(exam).size() > 0);
        assertEquals("P001", lastRequest("GetExamPaperContent").get("exp_id"));
    }

    @Test
    public void anExamCountsDownJumpsFromTheSheetCountsTheUnansweredAndKeepsTheScoredResult() {
        ExamDetails_Activity exam = start(openExams(login("admin", "123456")), "护理基础理论考试");
        waitFor(() -> pages(exam).size() > 0);
        // The title doubles as the countdown; for this paper it shows 29 minutes and some seconds
        // soon after the start.
        waitFor(() -> text(exam, R.id.tv_title).startsWith("倒计时:29:"));
        tap(page(exam, "Q0001"), "A");
        page(exam, "Q0001").bNext.performClick();
        tap(page(exam, "Q0002"), "A");
        // Q0002 takes several options: tapping A, B and C stores the combined answer ABC, as the
        // saved details confirm below.
        tap(page(exam, "Q0002"), "B");
        tap(page(exam, "Q0002"), "C");
        page(exam, "Q0002").bNext.performClick();

        exam.findViewById(R.id.ll_result).performClick();
        Activity sheet = next(exam);
        // The sheet holds one cell per question. Index 1 (Q0002, answered) is green, index 2
        // (Q0003, skipped) is not, and tapping index 3 picks that question.
        TableRow row = (TableRow) ((TableLayout) sheet.findViewById(R.id.tl_data)).getChildAt(0);
        int green = exam.getResources().getColor(R.color.green);
        assertEquals(5, row.getChildCount());
        assertEquals(green, ((TextView) row.getChildAt(1)).getCurrentTextColor());
        assertNotEquals(green, ((TextView) row.getChildAt(2)).getCurrentTextColor());
        row.getChildAt(3).performClick();
        // The sheet's result intent is delivered to the exam screen as the reply to its
        // ResultExamList_Activity request. This moves the pager to item 3, Q0004.
        shadowOf(exam).receiveResult(new Intent(exam, ResultExamList_Activity.class), Activity.RESULT_OK,
                shadowOf(sheet).getResultIntent());
        assertEquals(3, ((ViewPager) exam.findViewById(R.id.vp_content)).getCurrentItem());
        tap(page(exam, "Q0004"), "A");

        exam.findViewById(R.id.tv_submit).performClick();
        // Q0003 and Q0005 are still unanswered, hence the 2 in the prompt.
        assertTrue(shows(ShadowDialog.getLatestDialog(), "您还有2道题未做,确定要交卷吗?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "恭喜您成功交卷,本次成绩:50.0"));

        // Q0001 and Q0002 are right and Q0004 is wrong, which this paper scores as 50.0. The
        // server gets one result row plus one detail row per question, answered or not.
        Map<String, Object> sent = server.rows("HR_EXAM_RESULT").get(0);
        assertEquals("P001", sent.get("EXP_ID"));
        assertEquals("50.0", sent.get("RESULT"));
        assertEquals(5, server.rows("HR_EXAM_DETAIL").size());
        List<Exam_Result> results = Exam_Result_Manager.getSington().queryList(Exam_Result.class);
        assertEquals(1, results.size());
        assertEquals("50.0", results.get(0).RESULT);
        List<String> answers = new ArrayList<>();
        for (Exam_Detail d : Exam_Detail_Manager.getSington().queryList(Exam_Detail.class, "RES_ID=?", new String[]{results.get(0).RES_ID})) {
            answers.add(d.QUES_ID + "=" + d.RES_ANSWER + "/" + d.RIGHT_FLAG);
        }
        // Unanswered questions are stored with a null answer and right flag 0, in question order.
        assertEquals("[Q0001=A/1, Q0002=ABC/1, Q0003=null/0, Q0004=A/0, Q0005=null/0]", answers.toString());
    }

    @Test
    public void theHistoryListsMyPastExamAndItsReviewShowsMyAnswersAgainstTheRightOnes() {
        MainExam_Activity list = openExams(login("admin", "123456"));
        ExamDetails_Activity exam = start(list, "急救知识测验");
        waitFor(() -> pages(exam).size() > 0);
        tap(page(exam, "Q0006"), "C");
        page(exam, "Q0006").bNext.performClick();
        tap(page(exam, "Q0007"), "A");
        tap(page(exam, "Q0007"), "B");
        page(exam, "Q0007").bNext.performClick();
        tap(page(exam, "Q0008"), "A");
        // all answered: the hand-in prompt comes by itself; this paper shows no score
        assertTrue(shows(ShadowDialog.getLatestDialog(), "恭喜您全部做完，确定要交卷吗?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "恭喜您成功交卷!"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Confirming the final dialog closes the exam screen.
        assertTrue(exam.isFinishing());

        list.findViewById(R.id.tv_ksjl).performClick();
        Activity history = next(list);
        ListView rows = history.findViewById(R.id.lv_content);
        // Idling the main looper lets the history list finish loading before its rows are read.
        ShadowLooper.idleMainLooper();
        assertTrue(shows(history.getWindow(), "急救知识测验"));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ExamDetails_Activity review = (ExamDetails_Activity) next(history);
        ShadowLooper.idleMainLooper();
        // The review hides hand-in and shows a verdict per question. It checks the stored option
        // (C is the third, index 2) and disables the options.
        assertEquals(View.GONE, review.findViewById(R.id.tv_submit).getVisibility());
        assertEquals("回答正确", page(review, "Q0006").tvJieshi.getText().toString());
        assertTrue(((RadioButton) page(review, "Q0006").llDa.getChildAt(2)).isChecked());
        assertFalse(page(review, "Q0006").llDa.getChildAt(0).isEnabled());
        page(review, "Q0006").bNext.performClick();
        // Q0007 was answered AB, so the review names the full right answer, ABC.
        assertEquals("回答错误,正确答案：ABC", page(review, "Q0007").tvJieshi.getText().toString());
    }

    @Test
    public void theCountdownWarnsAtFiveMinutesAndHandsInWhenTimeIsUp() {
        ExamDetails_Activity exam = start(openExams(login("admin", "123456")), "急救知识测验");
        waitFor(() -> pages(exam).size() > 0);
        TextView title = exam.findViewById(R.id.tv_title);
        // 5 * 60 + 1 is 301 seconds. One tick later 300 remain, shown as 05:00 in red together
        // with the five-minute warning.
        title.setTag(5 * 60 + 1); // seconds left, as the screen keeps them
        waitFor(() -> title.getText().toString().equals("倒计时:05:00"));
        assertTrue(shows(exam.getWindow(), "只剩下5分钟了,抓紧时间!"));
        assertEquals(exam.getResources().getColor(R.color.red), title.getCurrentTextColor());

        // With one second left, the next tick reaches zero and raises the time-up dialog.
        // Confirming it hands in the blank paper, which scores 0.0.
        title.setTag(1);
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "时间到了,点击确定进行交卷!"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "恭喜您成功交卷!"));
        assertEquals("0.0", Exam_Result_Manager.getSington().queryList(Exam_Result.class).get(0).RESULT);
    }

    @Test
    public void aRefusedHandInKeepsNothingLocally() {
        ExamDetails_Activity exam = start(openExams(login("admin", "123456")), "护理基础理论考试");
        waitFor(() -> pages(exam).size() > 0);
        tap(page(exam, "Q0001"), "A");
        // Emptying the server's TOKEN rows makes the hand-in fail as an expired login. Nothing is
        // saved locally and the exam screen stays open.
        server.rows("TOKEN").clear();
        exam.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("登录已失效"));
        assertEquals(0, Exam_Result_Manager.getSington().queryList(Exam_Result.class).size());
        assertEquals(0, Exam_Detail_Manager.getSington().queryList(Exam_Detail.class).size());
        assertFalse(exam.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static MainExam_Activity openExams(MainActivity main) {
        // Idling first lets the main screen settle before the menu opens. The wait needs at least
        // two adapter entries, so both open papers are present before a test picks one.
        ShadowLooper.idleMainLooper();
        MainExam_Activity list = (MainExam_Activity) openMenu(main, "10008");
        ListView rows = list.findViewById(R.id.lv_content);
        waitFor(() -> rows.getAdapter().getCount() > 1);
        return list;
    }

    private static List<String> paperNames(MainExam_Activity list) {
        ShadowLooper.idleMainLooper();
        ListView rows = list.findViewById(R.id.lv_content);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows whose tag is a ListitemMainexamBinding are papers; any other child is
            // skipped. Only children laid out at this moment are read.
            if (rows.getChildAt(i).getTag() instanceof ListitemMainexamBinding) {
                names.add(((ListitemMainexamBinding) rows.getChildAt(i).getTag()).getPaper().EXP_NAME);
            }
        }
        return names;
    }

    /** Taps the paper's row, confirms the prompt and opens the exam screen it starts. */
    private static ExamDetails_Activity start(MainExam_Activity list, String name) {
        ListView rows = list.findViewById(R.id.lv_content);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.getTag() instanceof ListitemMainexamBinding && name.equals(((ListitemMainexamBinding) row.getTag()).getPaper().EXP_NAME)) {
                // The position comes from getPositionForView, since a row's child index need not
                // equal its adapter position.
                rows.performItemClick(row, rows.getPositionForView(row), 0);
                assertTrue(shows(ShadowDialog.getLatestDialog(), "确定要开始考试吗?"));
                ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
                return (ExamDetails_Activity) next(list);
            }
        }
        // Reached only when no laid-out row bears the name.
        throw new AssertionError("no paper " + name);
    }

    private static List<PageExamdetailBinding> pages(ExamDetails_Activity exam) {
        // Idling first lets the pager create or refresh its pages. Only pages it holds as children
        // at that moment are returned, each cast from its tag.
        ShadowLooper.idleMainLooper();
        ViewGroup pager = exam.findViewById(R.id.vp_content);
        List<PageExamdetailBinding> list = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            list.add((PageExamdetailBinding) pager.getChildAt(i).getTag());
        }
        return list;
    }

    private static PageExamdetailBinding page(ExamDetails_Activity exam, String quesId) {
        for (PageExamdetailBinding binding : pages(exam)) {
            // Matches by question id and returns the first page found. It throws AssertionError
            // when the pager holds no such page.
            if (quesId.equals(binding.getItem().QUES_ID)) {
                return binding;
            }
        }
        throw new AssertionError("no page " + quesId);
    }

    private static void tap(PageExamdetailBinding page, String letter) {
        for (int i = 0; i < page.llDa.getChildCount(); i++) {
            // Option views carry their letter as the tag, and the first match is clicked.
            if (letter.equals(page.llDa.getChildAt(i).getTag())) {
                page.llDa.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + letter);
    }

    private static boolean shows(Dialog dialog, String text) {
        // A null or hidden dialog counts as not showing, so waitFor can poll before any dialog
        // exists.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow(), text);
    }
}
