package velvonor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Menu;
import setting.DownData_Activity;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainSchedulingTest extends AppTest {

    @Test
    public void theMonthCalendarShowsMyDownloadedShiftsUnderTheirDays() throws Exception {
        MainActivity main = loginWithSchedule();
        MainScheduling_Activity calendar = (MainScheduling_Activity) openMenu(main, "10001");
        ShadowLooper.idleMainLooper();

        Map<String, String> mine = new HashMap<>();
        for (Map<String, Object> shift : server.rows("HR_SCHEDULING")) {
            if ("E001".equals(shift.get("EMP_ID"))) {
                mine.put((String) shift.get("SCD_DATE"), (String) shift.get("CLASS_NAME"));
            }
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        int shown = 0;
        // Every day cell (the library's package-private DayView) shows its day number, and under it my shift.
        for (CheckedTextView cell : dayCells(calendar.findViewById(R.id.cv_content), new ArrayList<>())) {
            Method getDate = cell.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            CalendarDay date = (CalendarDay) getDate.invoke(cell);
            String shift = mine.get(day.format(date.getDate()));
            assertEquals(date.getDay() + (shift == null ? "" : "\n" + shift), cell.getText().toString());
            shown += shift == null ? 0 : 1;
        }
        assertTrue(shown > 0);
    }

    // ------------------------------------------------------------------ helpers

    private static List<CheckedTextView> dayCells(View view, List<CheckedTextView> cells) {
        if (view instanceof CheckedTextView) {
            cells.add((CheckedTextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dayCells(((ViewGroup) view).getChildAt(i), cells);
            }
        }
        return cells;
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
