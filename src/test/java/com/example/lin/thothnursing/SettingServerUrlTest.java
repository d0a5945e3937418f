/*
 * Checks the server address screen: an address typed there is stored in app config under the key
 * held in the server_url string and used by the next login, and with nothing stored the screen
 * offers a built-in address. The first test reaches the screen from the login screen and sends the
 * following login to a second server, so each server's request log shows which one answered.
 */
package com.example.lin.thothnursing;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import my.function_library.HelperClass.HelperManager;
import stub.StandInServer;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingServerUrlTest extends AppTest {

    @Test
    public void theTypedAddressIsStoredAndTheNextLoginGoesThere() {
        // The second server's url differs from the fixture's server; the finally block stops it
        // even when an assertion fails.
        StandInServer other = StandInServer.start(0);
        try {
            Login_Activity login = open(Login_Activity.class, new Intent());
            // With "#####" as the staff number, the login button opens the address screen instead
            // of logging in, as next(login) shows.
            type(login, R.id.et_gh, "#####");
            click(login, R.id.tv_denglu);
            SettingServerUrl_Activity setting = (SettingServerUrl_Activity) next(login);
            // The field starts out with the address in use, the fixture server's.
            assertEquals(server.url(), text(setting, R.id.et_serverurl));

            type(setting, R.id.et_serverurl, other.url());
            click(setting, R.id.tv_sz);
            assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
            assertEquals(other.url(), HelperManager.getAppConfigHelper().getDataString(
                    RuntimeEnvironment.getApplication().getString(R.string.server_url), ""));

            // The login request reaches the second server only; the fixture server records no
            // request at all.
            login("admin", "123456");
            assertEquals("login", other.rows("REQUEST").get(0).get("PATH"));
            assertTrue(server.rows("REQUEST").isEmpty());
        } finally {
            other.stop();
        }
    }

    @Test
    public void withNoStoredAddressTheScreenOffersTheFallback() {
        // Removing the key leaves the screen nothing stored to show, so it falls back to its
        // built-in address.
        HelperManager.getAppConfigHelper().removeData(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        SettingServerUrl_Activity setting = open(SettingServerUrl_Activity.class, new Intent());
        assertEquals("http://203.0.113.66/Service/hr/appservice", text(setting, R.id.et_serverurl));
    }
}
