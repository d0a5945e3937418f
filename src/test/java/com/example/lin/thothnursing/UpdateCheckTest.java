/*
 * Checks the update check that follows login: the main screen starts UpdateAppService, and
 * runUpdateService runs it by hand, since Robolectric only records started services. The service
 * asks the server for the version, seen as a getversion request; a newer version opens a dialog
 * with its notes whose Ok_Button opens the download address, no newer version opens nothing, and
 * an offline login shows the network message and starts no service. updateDialog takes the latest
 * dialog only while it shows and has an Ok_Button, so other dialogs count as none.
 */
package com.example.lin.thothnursing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import service.UpdateAppService;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UpdateCheckTest extends AppTest {

    @Test
    public void aNewerVersionShowsItsNotesAndOkOpensTheDownloadAddress() {
        MainActivity main = login("admin", "123456");
        runUpdateService();
        waitFor(() -> updateDialog() != null);

        Dialog dialog = updateDialog();
        assertEquals("护理1.1.0版本更新说明", ((TextView) dialog.findViewById(R.id.Title_TextView)).getText().toString());
        assertEquals("1.新增核查单;\n2.修复已知问题。", ((TextView) dialog.findViewById(R.id.Content_TextView)).getText().toString());
        dialog.findViewById(R.id.Ok_Button).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/nursing/1.1.0.apk", view.getDataString());
    }

    @Test
    public void noNewerVersionShowsNothing() {
        // Dropping every version row with VERCODE above 1 leaves the server nothing newer to
        // offer; the cast to Number copes with the row holding an Integer or a Long.
        server.rows("HR_NS_APP_VERSION").removeIf(row -> ((Number) row.get("VERCODE")).intValue() > 1);
        login("admin", "123456");
        runUpdateService();
        // Waiting for the getversion request proves the check ran, so the absent dialog afterwards
        // means no update rather than a check not yet done.
        waitFor(() -> server.rows("REQUEST").stream().anyMatch(r -> "getversion".equals(r.get("PATH"))));
        // One second of wall time spent draining the looper gives any late dialog a chance to
        // appear before the final assertion.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(null, updateDialog());
    }

    @Test
    public void offlineNoCheckStartsAndTheNetworkMessageShows() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is what the app reads as no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        login("admin", "123456");
        ShadowLooper.idleMainLooper();
        assertEquals("错误信息:当前网络未开启!", ShadowToast.getTextOfLatestToast());
        // Offline, no service is started at all, not even one that would later fail.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** Runs the service the main screen started, as Android would. */
    private static void runUpdateService() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), started.getComponent().getClassName());
        // handleIntent runs the service's work on the test thread with the very Intent the main
        // screen sent.
        Robolectric.buildIntentService(UpdateAppService.class, started).create().handleIntent();
    }

    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.Ok_Button) != null ? dialog : null;
    }
}
