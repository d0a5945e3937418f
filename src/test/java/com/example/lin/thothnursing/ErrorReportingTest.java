/*
 * Checks how the login screen reports failures: a server reply that is not the expected envelope,
 * a server that refuses connections, and a custom dialog fragment that must survive its activity
 * being recreated. The first two tests point the stored server URL somewhere, drive the login form
 * through logIn, then inspect the latest dialog or toast and the stored config. The third builds
 * the login activity directly and needs no server.
 */
package com.example.lin.thothnursing;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import my.function_library.HelperClass.HelperManager;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ErrorReportingTest extends AppTest {

    @Test
    public void aReplyThatIsNoEnvelopeOpensTheErrorDialogWithItsText() {
        // The asserted message ends in /page/login, so the login path is appended to this URL and
        // the request lands on a page rather than an envelope.
        serverUrl(server.url() + "/page");
        Login_Activity login = logIn();
        // Requiring R.id.detailed as well as a dialog makes sure the error dialog, not just any
        // dialog, is the one inspected.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.detailed) != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        String message = ((TextView) error.findViewById(R.id.message)).getText().toString();
        assertTrue(message, message.contains("<h1>Stand-in page</h1>/page/login"));
        // The activity stays open and no user_id is stored, so an unreadable reply never counts as
        // a login.
        assertFalse(login.isFinishing());
        assertEquals("", HelperManager.getAppConfigHelper().getDataString("user_id", ""));
    }

    @Test
    public void noConnectionShowsTheNetworkMessage() throws IOException {
        int closed;
        // Port 0 lets the system pick a free port, and closing the socket at the end of the try
        // block leaves nothing listening there, so connecting to it fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closed = socket.getLocalPort();
        }
        serverUrl("http://127.0.0.1:" + closed);
        Login_Activity login = logIn();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("系统提示:请检查网络是否正常", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aCustomDialogFragmentKeepsItsTextWhenItsScreenIsRecreated() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the dialog.
        ActivityController<Login_Activity> login = Robolectric.buildActivity(Login_Activity.class).setup();
        HelperManager.getDialogHelper().getCustormDialogFragment(login.get(), "系统提示", "是否确定删除?", true, R.layout.confimdialog_prompt)
                .show(login.get().getFragmentManager(), "prompt");
        // After recreate, login.get() returns the new activity, so the fragment is looked up again
        // by its "prompt" tag instead of keeping the old reference.
        login.recreate();
        DialogFragment prompt = (DialogFragment) login.get().getFragmentManager().findFragmentByTag("prompt");
        // getDialog is non-null only if the restored fragment rebuilt its dialog, and the text
        // check runs on that dialog's window.
        assertTrue(shows(prompt.getDialog().getWindow(), "是否确定删除?"));
    }

    private static void serverUrl(String url) {
        // The key is the value of the server_url string resource, not a literal.
        HelperManager.getAppConfigHelper().putData(RuntimeEnvironment.getApplication().getString(R.string.server_url), url);
    }

    /**
     * Types the admin credentials and taps login without waiting, so each caller waits for its own
     * outcome.
     */
    private static Login_Activity logIn() {
        Login_Activity login = open(Login_Activity.class, new Intent());
        type(login, R.id.et_gh, "admin");
        type(login, R.id.et_mm, "123456");
        click(login, R.id.tv_denglu);
        return login;
    }
}
