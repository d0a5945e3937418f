/*
 * Tests the adverse event summary opened from menu 10009: by default it asks for events from one
 * month back, rows expand and collapse on tap, the filter screen sends ward, hospital number,
 * start date and type and the list then shows the server's answer, and a row shown after filtering
 * starts collapsed. openEvents waits until the title starts with its count prefix, which marks the
 * list as loaded. lastRequest reads back the parameters of the latest GetInfaustEvents call.
 */
package cyteren;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ListitemMainadverseeventsBinding;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.Map;

import model.Ns_Qc_Badevent;
import my.function_library.HelperClass.HelperManager;
import testing.AppTest;

import static org.junit.Assert.assertEquals;

public class AdverseEventsTest extends AppTest {

    @Test
    public void theSummaryListsLastMonthsEventsWhoseRowsExpand() {
        MainCyteRen_Activity events = openEvents();

        // The default start is today less one month, formatted by the same helper the app uses.
        assertEquals(HelperManager.getFormatHelper().dateToString(HelperManager.getDateHelper().addMonth(new Date(), -1)),
                lastRequest("GetInfaustEvents").get("fssj_begin"));
        ListView list = events.findViewById(R.id.lv_content);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("BL0001", ((Ns_Qc_Badevent) list.getAdapter().getItem(0)).SERIAL_NUM);

        View first = list.getChildAt(0);
        ListitemMainadverseeventsBinding row = (ListitemMainadverseeventsBinding) first.getTag();
        assertEquals("事件类型:跌倒/坠床", row.tvSjlx.getText().toString());
        // ticked collects the texts of the checked boxes in the row; just one severity is ticked
        // for this event.
        assertEquals("[Ⅲ级（后果轻度）]", ticked(first).toString());
        // A tap expands the row, turning ▼ into ▲ and showing the table's second row; a second tap
        // collapses it again.
        list.performItemClick(first, 0, 0);
        assertEquals("▲", row.tvZs.getText().toString());
        assertEquals(View.VISIBLE, row.tlLayout.getChildAt(1).getVisibility());
        list.performItemClick(first, 0, 0);
        assertEquals("▼", row.tvZs.getText().toString());
        assertEquals(View.GONE, row.tlLayout.getChildAt(1).getVisibility());
    }

    @Test
    public void theFilterSendsWardNumberDateAndTypeAndShowsTheServersAnswer() {
        MainCyteRen_Activity events = openEvents();
        click(events, R.id.tv_sx);
        MainScreening_Activity filter = (MainScreening_Activity) next(events);
        type(filter, R.id.et_dept_name, "内科");
        type(filter, R.id.et_hosp_num, "zy000");
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -15);
        pickDate(filter, R.id.tv_start_time_start, from);
        String day = HelperManager.getFormatHelper().dateToString(from.getTime());
        // Picks position 1 of the type list; the screen shows its text, and the request below
        // carries its value "02".
        choose(filter, R.id.ll_sjlx, R.id.Data_ListView, 1);
        assertEquals("压力性损伤", text(filter, R.id.tv_sjlx));
        click(filter, R.id.b_ok);
        giveBack(events, filter);

        TextView title = events.findViewById(R.id.tv_title);
        // The count in the title, 1 here, shows the filtered answer has arrived.
        waitFor(() -> "不良事件概要(1)".equals(title.getText().toString()));
        Map<String, String> sent = lastRequest("GetInfaustEvents");
        assertEquals("内科", sent.get("ks"));
        assertEquals("zy000", sent.get("zyh"));
        assertEquals("02", sent.get("sjlx"));
        assertEquals(day, sent.get("fssj_begin"));
        ListView list = events.findViewById(R.id.lv_content);
        assertEquals("BL0002", ((Ns_Qc_Badevent) list.getAdapter().getItem(0)).SERIAL_NUM);
    }

    @Test
    public void aRowShownForAnotherEventAfterFilteringStartsCollapsed() {
        MainCyteRen_Activity events = openEvents();
        ListView list = events.findViewById(R.id.lv_content);
        // Expanding row 0 first lets the check below show the expanded state is not carried to the
        // row shown after filtering.
        list.performItemClick(list.getChildAt(0), 0, 0);
        click(events, R.id.tv_sx);
        MainScreening_Activity filter = (MainScreening_Activity) next(events);
        type(filter, R.id.et_hosp_num, "ZY0002");
        click(filter, R.id.b_ok);
        giveBack(events, filter);
        // Waits for both the adapter and the drawn children, since the row views are redrawn after
        // the data changes.
        waitFor(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);

        ListitemMainadverseeventsBinding row = (ListitemMainadverseeventsBinding) list.getChildAt(0).getTag();
        assertEquals("BL0002", row.getBadevent().SERIAL_NUM);
        assertEquals("▼", row.tvZs.getText().toString());
        assertEquals(View.GONE, row.tlLayout.getChildAt(1).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** The texts of the ticked boxes under the view. */
    private static List<String> ticked(View view) {
        // Filters the views under the given one down to checked CheckBox instances and keeps their
        // texts in order.
        return views(view).stream().filter(v -> v instanceof CheckBox && ((CheckBox) v).isChecked())
                .map(v -> ((CheckBox) v).getText().toString()).collect(Collectors.toList());
    }

    /** Logs in as admin and opens the adverse-event summary from the menu grid; waits for its list. */
    private MainCyteRen_Activity openEvents() {
        MainCyteRen_Activity events = (MainCyteRen_Activity) openMenu(login("admin", "123456"), "10009");
        TextView title = events.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().toString().startsWith("不良事件概要("));
        return events;
    }
}
