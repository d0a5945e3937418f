/*
 * Robolectric tests of the address-book tab: employee rows from the server's PUB_EMPLOYEE table
 * are converted to Employee objects and inserted into the local database, then the app logs in,
 * the tab opens and the fragment's view is driven directly. The tests cover grouping by initial
 * letter, keyword filtering, the side-bar letter jump, and the employee card's call and SMS
 * buttons with and without a phone number and CALL_PHONE permission. rows and tap read the list
 * through its adapter instead of the laid-out ListView children.
 */
package addressbook;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import model.Employee;
import modelManager.Employee_Manager;
import my.function_library.Controls.SideBar;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressBookTest extends AppTest {
    private MainActivity main;
    private View book;

    /** The local DB holds the stand-in's employees, as the data download stores them; the tab opens after login. */
    @Before
    public void openAddressBook() {
        List<Employee> employees = new ArrayList<>();
        // The Gson round trip turns each column map into an Employee by matching column names to
        // field names.
        for (Map<String, Object> row : server.rows("PUB_EMPLOYEE")) {
            employees.add(new Gson().fromJson(new Gson().toJson(row), Employee.class));
        }
        Employee_Manager.getSington().insert(employees);
        main = login("admin", "123456");
        click(main, R.id.ib_txl);
        // Idling runs the fragment transaction started by the tab click, so findFragmentByTag can
        // find "txl".
        ShadowLooper.idleMainLooper();
        book = main.getFragmentManager().findFragmentByTag("txl").getView();
    }

    @Test
    public void employeesAreListedGroupedByLetterAndSearchedByNameOrInputCode() {
        // Only the first row of a letter group shows the letter, so the second L row appears
        // without a prefix.
        assertEquals(Arrays.asList("C 陈静", "L 李敏", "刘洋", "W 王芳", "Z 张丽"), rows());

        ((TextView) book.findViewById(R.id.et_keyword)).setText("l");
        // The keyword "l" also kept the Z-group row, so matching is not limited to the group
        // letter.
        assertEquals(Arrays.asList("L 李敏", "刘洋", "Z 张丽"), rows());
        ((TextView) book.findViewById(R.id.et_keyword)).setText("王");
        assertEquals(Arrays.asList("W 王芳"), rows());

        book.findViewById(R.id.tv_cancel).performClick();
        assertEquals(5, rows().size());
    }

    @Test
    public void aSideBarLetterJumpsToItsFirstEmployee() {
        SideBar bar = (SideBar) book.findViewById(R.id.sb_py);
        ListView list = (ListView) book.findViewById(R.id.lv_txl);
        // Letters C, L, W, Z share the bar's height: touch the third.
        long now = SystemClock.uptimeMillis();
        // With four letters evenly spaced, each takes a quarter of the bar; y at 5/8 of the height
        // lies in the third quarter (1/2 to 3/4), which is W.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 5 / 8f, 0));
        assertEquals("W", ((TextView) book.findViewById(R.id.tv_py)).getText().toString());
        ShadowLooper.idleMainLooper();
        // Position 3 is the first W row: C is at 0 and the two L rows are at 1 and 2.
        assertEquals(3, list.getSelectedItemPosition());
    }

    @Test
    public void aTapOpensTheEmployeeCardWhoseCallAndSmsButtonsSendTheirIntents() {
        Activity card = tap("李敏");
        assertTrue(shows(card, "1002"));
        click(card, R.id.iv_dianhua);
        // Without CALL_PHONE granted, the first tap starts the permission request instead of a
        // call.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(card).getNextStartedActivity().getAction());
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE),
                Arrays.asList(shadowOf(card).getLastRequestedPermission().requestedPermissions));
        // Once granted, the same tap sends ACTION_CALL with the employee's number as a tel: URI.
        shadowOf(card.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(card, R.id.iv_dianhua);
        Intent call = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
        click(card, R.id.iv_xiaoxi);
        Intent sms = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000002", sms.getDataString());
    }

    @Test
    public void anEmployeeWithoutPhoneGetsAMessageInsteadOfACallOrSms() {
        Activity card = tap("刘洋");
        click(card, R.id.iv_dianhua);
        // Idling runs the posted work that puts the message on screen before it is looked for.
        ShadowLooper.idleMainLooper();
        assertTrue(shows(card, "该职工还未维护电话，无法拨打电话!"));
        click(card, R.id.iv_xiaoxi);
        ShadowLooper.idleMainLooper();
        assertTrue(shows(card, "该职工还未维护电话，无法发送短信!"));
        // Neither button started an activity for an employee without a phone.
        assertEquals(null, shadowOf(card).getNextStartedActivity());
    }

    /** The listed rows as "group name", the group letter only where a group starts. */
    private List<String> rows() {
        ListView list = (ListView) book.findViewById(R.id.lv_txl);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh by the adapter with no convert view, so the result does not
            // depend on which rows are laid out.
            View item = list.getAdapter().getView(i, null, list);
            TextView group = (TextView) item.findViewById(R.id.group);
            String name = ((TextView) item.findViewById(R.id.tv_name)).getText().toString();
            rows.add(group.getVisibility() == View.VISIBLE ? group.getText() + " " + name : name);
        }
        return rows;
    }

    private Activity tap(String name) {
        ListView list = (ListView) book.findViewById(R.id.lv_txl);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Map<?, ?>) list.getAdapter().getItem(i)).get("EMP_NAME"))) {
                // The row view, position and id are passed as a tap would pass them; the card is
                // then taken as the next screen main started.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return next(main);
            }
        }
        throw new AssertionError("not listed: " + name);
    }

    /** Whether a shown view of the screen (a snackbar's among them) has this text. */
    private static boolean shows(Activity screen, String text) {
        // Needs the whole text to match exactly and does not idle the main looper, which is why
        // callers idle before asking.
        return views(screen.getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown());
    }
}
