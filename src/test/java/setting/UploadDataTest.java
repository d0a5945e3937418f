/*
 * Tests the upload hub in settings: each tile starts a history screen, and tap checks the started
 * screen's class and returns its intent so the extras copied from the user's stored menus can be
 * checked. A user who lacks the tile's menu gets a snackbar and no screen.
 */
package setting;

import android.app.Activity;
import android.content.Intent;

import com.example.lin.thothnursing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import check.HistoryCheck_Activity;
import operation.HistoryOperation_Activity;
import renrilia.HistoryRenrilia_Activity;
import testing.AppTest;
import valneza.MainValneZa_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UploadDataTest extends AppTest {

    @Test
    public void eachTileOpensItsHistoryScreenWithTheStoredMenusExtras() {
        UploadData_Activity hub = openHub("admin", "123456");

        Intent check = tap(hub, R.id.ll_zljc, HistoryCheck_Activity.class);
        assertEquals("10003", check.getStringExtra("menuid"));
        assertEquals("01", check.getStringExtra("typeid"));
        assertEquals("1", check.getStringExtra("levelid"));

        // This tile's intent carries no extras worth checking here; only the target screen is
        // checked.
        tap(hub, R.id.ll_myddc, HistoryRenrilia_Activity.class);

        Intent night = tap(hub, R.id.ll_ycf, MainValneZa_Activity.class);
        assertEquals("10005", night.getStringExtra("menuid"));
        // The extras are passed as one query-style param string rather than as separate fields.
        assertEquals("TYPE_ID=02&LEVEL_ID=1&STANDARD_ID=S03", night.getStringExtra("param"));

        Intent operation = tap(hub, R.id.ll_czgckh, HistoryOperation_Activity.class);
        assertEquals("10006", operation.getStringExtra("menuid"));
        assertEquals("TYPE_ID=03&LEVEL_ID=2", operation.getStringExtra("param"));
    }

    @Test
    public void aMenuTheUserLacksShowsItsMessageAndOpensNothing() {
        UploadData_Activity hub = openHub("hs01", "111111");
        // hs01 has no menu matching this tile, so the click stops before starting any screen.
        click(hub, R.id.ll_zljc);
        ShadowLooper.idleMainLooper();
        assertEquals("菜单名称对应不上!", snackbar(hub));
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    private UploadData_Activity openHub(String user, String password) {
        return (UploadData_Activity) openFromSettings(login(user, password), R.id.ll_scsj);
    }

    private static Intent tap(Activity hub, int tile, Class<? extends Activity> screen) {
        click(hub, tile);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // Compares the started component's class name, which fails with a null intent if no screen
        // was started.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
