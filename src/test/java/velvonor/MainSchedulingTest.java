/*
 * Checks that the scheduling month calendar shows each downloaded shift under its day number. It
 * logs in and downloads, then opens the screen from menu 10001. It maps SCD_DATE to CLASS_NAME
 * from the server's HR_SCHEDULING rows for EMP_ID E001 and compares every day cell's text with
 * that map.
 */
package velvonor;

import android.view.View;
import android.widget.CheckedTextView;

import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainSchedulingTest extends AppTest {

    @Test
    public void theMonthCalendarShowsMyDownloadedShiftsUnderTheirDays() throws Exception {
        MainActivity main = loginAndDownload(R.id.s_pbsj);
        MainScheduling_Activity calendar = (MainScheduling_Activity) openMenu(main, "10001");
        ShadowLooper.idleMainLooper();

        Map<String, String> mine = new HashMap<>();
        for (Map<String, Object> shift : server.rows("HR_SCHEDULING")) {
            if ("E001".equals(shift.get("EMP_ID"))) {
                // A later row for the same date overwrites an earlier one.
                mine.put((String) shift.get("SCD_DATE"), (String) shift.get("CLASS_NAME"));
            }
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        int shown = 0;
        // Every day cell (the library's package-private DayView) shows its day number, and under it my shift.
        for (CheckedTextView cell : dayCells(calendar.findViewById(R.id.cv_content))) {
            Method getDate = cell.getClass().getMethod("getDate");
            // Needed because the declaring class is package-private, and invoking its public
            // method from this package throws otherwise.
            getDate.setAccessible(true);
            CalendarDay date = (CalendarDay) getDate.invoke(cell);
            String shift = mine.get(day.format(date.getDate()));
            // A cell for day 5 with shift A must read "5\nA"; a cell with no shift reads just "5".
            assertEquals(date.getDay() + (shift == null ? "" : "\n" + shift), cell.getText().toString());
            shown += shift == null ? 0 : 1;
        }
        // Stops the test passing when no cell carries a shift.
        assertTrue(shown > 0);
    }

    // ------------------------------------------------------------------ helpers

    private static List<CheckedTextView> dayCells(View view) {
        return views(view).stream().filter(v -> v instanceof CheckedTextView).map(v -> (CheckedTextView) v).collect(Collectors.toList());
    }
}
