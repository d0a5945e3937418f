/*
 * Tests the main screen reached after login. Its three bottom tabs swap fragments found by tag,
 * and its function grid lays out the user's menus three to a row. Each menu item starts its module
 * activity with the menu's id and parameter, while empty or unknown ids show a message and start
 * nothing. Helpers find fragments by tag and collect only grid cells tagged with a Menu, skipping
 * the row fillers. One test also opens the function library's template activity and its options
 * menu.
 */
package com.example.lin.thothnursing;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import check.MainCheck_Activity;
import cyteren.MainCyteRen_Activity;
import dorrodex.Dorrodex_Activity;
import exam.MainExam_Activity;
import model.Menu;
import operation.MainOperation_Activity;
import renrilia.MainType_Activity;
import testing.AppTest;
import topic.MainTopic_Activity;
import valneza.MainValneZa_Activity;
import velvonor.MainScheduling_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {

    @Test
    public void theThreeTabsSwitchTheirFragments() {
        MainActivity main = login("admin", "123456");
        assertTrue(fragment(main, "gndh").isVisible());

        click(main, R.id.ib_txl);
        // Idling the main looper runs pending work before fragment visibility is read.
        ShadowLooper.idleMainLooper();
        assertTrue(fragment(main, "txl").isVisible());
        assertTrue(fragment(main, "gndh").isHidden());

        click(main, R.id.ib_sz);
        ShadowLooper.idleMainLooper();
        assertTrue(fragment(main, "sz").isVisible());
        assertTrue(fragment(main, "txl").isHidden());

        click(main, R.id.ib_gndh);
        ShadowLooper.idleMainLooper();
        assertTrue(fragment(main, "gndh").isVisible());
        assertTrue(fragment(main, "sz").isHidden());
    }

    @Test
    public void theMenuGridIsBuiltFromTheLoginsMenuThreeARow() {
        MainActivity main = login("hs01", "111111");
        TableLayout grid = grid(main);
        // Six menus at three per row give two rows.
        assertEquals(2, grid.getChildCount());
        List<String> names = new ArrayList<>();
        for (View item : items(main)) {
            // Child 1 of each item is its label.
            names.add(((TextView) ((ViewGroup) item).getChildAt(1)).getText().toString());
        }
        assertEquals(Arrays.asList("个人排班", "科室排班", "满意度调查", "课堂练习", "在线考试", "不良事件"), names);
    }

    @Test
    public void eachOfTheElevenMenusOpensItsModuleScreen() {
        MainActivity main = login("admin", "123456");
        // The list order must match the grid order, because screens and items are compared index
        // by index.
        List<Class<?>> screens = Arrays.asList(MainScheduling_Activity.class, pridenix.MainScheduling_Activity.class,
                MainCheck_Activity.class, MainType_Activity.class, MainValneZa_Activity.class,
                MainOperation_Activity.class, MainTopic_Activity.class, MainExam_Activity.class,
                MainCyteRen_Activity.class, VerificationSheet_Activity.class, Dorrodex_Activity.class);
        List<View> items = items(main);
        assertEquals(11, items.size());
        for (int i = 0; i < items.size(); i++) {
            items.get(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each click's intent is read
            // once and does not carry into the next iteration.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            Menu menu = (Menu) items.get(i).getTag();
            // Extras are checked only for menus with a parameter, which the intent carries
            // upper-cased.
            if (!menu.PARAM.isEmpty()) {
                assertEquals(menu.ID, started.getStringExtra("menuid"));
                assertEquals(menu.PARAM.toUpperCase(), started.getStringExtra("param"));
            }
        }
    }

    @Test
    public void theLibrarysTemplateScreenStartsWithItsLayoutAndMenu() {
        my.function_library.MainActivity template = open(my.function_library.MainActivity.class, new Intent());
        assertTrue(template.findViewById(R.id.f_Content) != null);
        // RoboMenu lets onCreateOptionsMenu be called directly and its items read back.
        android.view.Menu menu = new RoboMenu(template);
        assertTrue(template.onCreateOptionsMenu(menu));
        assertEquals("设置", menu.getItem(0).getTitle().toString());
    }

    @Test
    public void anEmptyOrUnknownMenuIdShowsItsMessage() {
        server.rows("MENU").add(menu("", "空菜单"));
        server.rows("MENU").add(menu("10099", "新模块"));
        for (Map<String, Object> user : server.rows("PUB_USER")) {
            if ("hs02".equals(user.get("USER_CODE"))) {
                // The list ",10099" holds an empty entry and 10099, the ids of the two added rows,
                // and the test expects exactly those two items.
                user.put("MENU_IDS", ",10099");
            }
        }
        MainActivity main = login("hs02", "222222");
        List<View> items = items(main);
        assertEquals(2, items.size());

        items.get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(main, "该模块还在研发中,请期待新版本!"));
        items.get(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(main, "菜单ID不可为空!"));
        // Neither click may have queued a start intent.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    private static Map<String, Object> menu(String id, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ID", id);
        row.put("NAME", name);
        row.put("PARAM", "");
        // ORDER_NUM 12 for 10099 against 13 for the empty id puts the unknown id at item 0 and the
        // empty id at item 1, matching the order of the two message checks.
        row.put("ORDER_NUM", "10099".equals(id) ? 12 : 13);
        return row;
    }

    private static Fragment fragment(MainActivity main, String tag) {
        // The tabs' fragments carry the tags gndh, txl and sz.
        return main.getFragmentManager().findFragmentByTag(tag);
    }

    private static TableLayout grid(MainActivity main) {
        // The grid lives inside the gndh fragment's view, so that fragment must already have
        // created its view.
        return (TableLayout) fragment(main, "gndh").getView().findViewById(R.id.tl_menu);
    }

    /** The grid's menu items in order (the fillers that complete the last row carry no menu). */
    private static List<View> items(MainActivity main) {
        List<View> items = new ArrayList<>();
        TableLayout grid = grid(main);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                // Checking the tag type excludes the filler cells.
                if (row.getChildAt(c).getTag() instanceof Menu) {
                    items.add(row.getChildAt(c));
                }
            }
        }
        return items;
    }

    /** Whether a shown view of the screen (a snackbar's among them) has this text. */
    private static boolean shows(Activity screen, String text) {
        // isShown requires the view and all its ancestors to be visible, so text inside a hidden
        // view does not match.
        return views(screen.getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown());
    }
}
