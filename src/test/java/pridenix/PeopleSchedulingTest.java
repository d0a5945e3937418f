/*
 * Checks the nursing-group roster opened from menu 10002 after downloading scheduling data. It
 * covers the group list, the Monday-to-Sunday title, the header row, and the shift table for the
 * current, next and previous week. assertWeek derives the expected title from today's date, and
 * ROSTERS holds the tables of the two seeded weeks, so the checks hold on any day they run.
 */
package pridenix;

import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ListitemDropDownOptionsBinding;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
        MainActivity main = loginAndDownload(R.id.s_pbsj);
        MainScheduling_Activity groups = (MainScheduling_Activity) openMenu(main, "10002");
        ListView list = groups.findViewById(R.id.lv_dept);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("内科一病区护理组", "外科一病区护理组"), groupNames(list));

        // The first group opens at the current week. Next moves one week on, and two moves back
        // land one week before the current week.
        list.performItemClick(list.getChildAt(0), 0, 0);
        PeopleScheduling_Activity roster = (PeopleScheduling_Activity) next(groups);
        assertWeek(roster, 0);
        assertEquals(Arrays.asList(Arrays.asList("人员", "周一", "周二", "周三", "周四", "周五", "周六", "周日")),
                cells(roster.findViewById(R.id.tl_head)));

        click(roster, R.id.ll_next);
        assertWeek(roster, 1);
        click(roster, R.id.ll_prev);
        click(roster, R.id.ll_prev);
        assertWeek(roster, -1);
    }

    /** Where weeks start on Monday, the roster still spans this Monday to Sunday and steps a week at a time. */
    @Test
    @Config(qualifiers = "fr-rFR")
    public void inAMondayFirstLocaleTheRosterShowsTheSameMondayToSundayWeeks() {
        // French rules start the week on Monday; the expected weeks are the same as in the default
        // locale.
        MainActivity main = loginAndDownload(R.id.s_pbsj);
        MainScheduling_Activity groups = (MainScheduling_Activity) openMenu(main, "10002");
        ShadowLooper.idleMainLooper();
        ListView list = groups.findViewById(R.id.lv_dept);
        list.performItemClick(list.getChildAt(0), 0, 0);
        PeopleScheduling_Activity roster = (PeopleScheduling_Activity) next(groups);
        assertWeek(roster, 0);
        click(roster, R.id.ll_next);
        assertWeek(roster, 1);
    }

    // ------------------------------------------------------------------ helpers

    private static void assertWeek(PeopleScheduling_Activity roster, int week) {
        ShadowLooper.idleMainLooper();
        // with(DayOfWeek.MONDAY) stays inside the ISO Monday-to-Sunday week, whatever the locale,
        // so on a Sunday it gives the Monday six days earlier. plusWeeks then shifts by the
        // offset, for example -1 for the week before.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(week);
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM-dd");
        assertEquals("内科一病区护理组" + monday.format(md) + "-" + monday.plusDays(6).format(md),
                text(roster, R.id.Title_TextView));
        // Each seeded row is a name followed by seven day cells, blank where there is no shift.
        // Any other week must render a table with no rows at all.
        assertEquals(week == 0 || week == 1 ? ROSTERS.get(week) : Collections.emptyList(),
                cells(roster.findViewById(R.id.tl_content)));
    }

    /**
     * Reads a table as rows of cell texts. Every child must be a TableRow of TextViews, or the
     * casts throw ClassCastException.
     */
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

    /**
     * Only children laid out at the moment are read, each through the binding stored in its tag.
     */
    private static List<String> groupNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((ListitemDropDownOptionsBinding) list.getChildAt(i).getTag()).tvName.getText().toString());
        }
        return names;
    }
}
