package pridenix;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ListitemDropDownOptionsBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.Menu;
import setting.DownData_Activity;
import testing.AppTest;

import static org.junit.Assert.assertEquals;

public class PeopleSchedulingTest extends AppTest {

    /** Group G01's roster in the seed's current week (0) and the next (1); other weeks are empty. */
    private static final List<List<List<String>>> ROSTERS = Arrays.asList(
            Arrays.asList(
                    Arrays.asList("王芳", "白班", "白班", "小夜", "", "", "", ""),
                    Arrays.asList("李敏", "小夜", "大夜", "", "", "", "", ""),
                    Arrays.asList("张丽", "休息", "", "", "", "", "", "")),
            Arrays.asList(
                    Arrays.asList("王芳", "休息", "白班", "", "", "", "", ""),
                    Arrays.asList("李敏", "白班", "", "", "", "", "", ""),
                    Arrays.asList("张丽", "", "小夜", "", "", "", "", "")));

    @Test
    public void aGroupsWeeklyRosterOpensFromTheGroupListAndMovesByWeek() {
        MainActivity main = loginWithSchedule();
        MainScheduling_Activity groups = (MainScheduling_Activity) openMenu(main, "10002");
        ListView list = groups.findViewById(R.id.lv_dept);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("内科一病区护理组", "外科一病区护理组"), groupNames(list));

        list.performItemClick(list.getChildAt(0), 0, 0);
        PeopleScheduling_Activity roster = (PeopleScheduling_Activity) next(groups);
        // Under the default Sunday-first locale the app's week of a Sunday is the one after it.
        int week = LocalDate.now().getDayOfWeek() == DayOfWeek.SUNDAY ? 1 : 0;
        assertWeek(roster, week);
        assertEquals(Arrays.asList(Arrays.asList("人员", "周一", "周二", "周三", "周四", "周五", "周六", "周日")),
                cells(roster.findViewById(R.id.tl_head)));

        click(roster, R.id.ll_next);
        assertWeek(roster, week + 1);
        click(roster, R.id.ll_prev);
        click(roster, R.id.ll_prev);
        assertWeek(roster, week - 1);
    }

    // ------------------------------------------------------------------ helpers

    private static void assertWeek(PeopleScheduling_Activity roster, int week) {
        ShadowLooper.idleMainLooper();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(week);
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM-dd");
        assertEquals("内科一病区护理组" + monday.format(md) + "-" + monday.plusDays(6).format(md),
                ((TextView) roster.findViewById(R.id.Title_TextView)).getText().toString());
        assertEquals(week == 0 || week == 1 ? ROSTERS.get(week) : Collections.emptyList(),
                cells(roster.findViewById(R.id.tl_content)));
    }

    private static List<List<String>> cells(TableLayout table) {
        List<List<String>> rows = new ArrayList<>();
        for (int r = 0; r < table.getChildCount(); r++) {
            TableRow row = (TableRow) table.getChildAt(r);
            List<String> texts = new ArrayList<>();
            for (int c = 0; c < row.getChildCount(); c++) {
                texts.add(((TextView) row.getChildAt(c)).getText().toString());
            }
            rows.add(texts);
        }
        return rows;
    }

    private static List<String> groupNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((ListitemDropDownOptionsBinding) list.getChildAt(i).getTag()).tvName.getText().toString());
        }
        return names;
    }

    /** Logs in as admin and downloads the schedule through the download screen's own switch. */
    private MainActivity loginWithSchedule() {
        MainActivity main = login("admin", "123456");
        click(main, R.id.ib_sz);
        ShadowLooper.idleMainLooper();
        click(main, R.id.ll_xzsj);
        DownData_Activity down = (DownData_Activity) next(main);
        ((CompoundButton) down.findViewById(R.id.s_pbsj)).setChecked(true);
        click(down, R.id.tv_xz);
        waitFor(() -> "下载成功！".equals(snackbar(down)));
        click(main, R.id.ib_gndh);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static String snackbar(Activity screen) {
        TextView text = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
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
}
