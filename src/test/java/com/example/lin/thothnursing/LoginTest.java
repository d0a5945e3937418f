/*
 * Drives the login form through three outcomes. Valid credentials store the user code, token and
 * menu and show a success toast. A wrong password shows the server's message and stores no user.
 * Five hash characters as the user name open the server URL settings screen instead of logging in.
 */
package com.example.lin.thothnursing;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import my.function_library.HelperClass.HelperManager;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void theRightPasswordStoresTheUserTokenAndMenuAndOpensTheMainScreen() {
        MainActivity main = login("admin", "123456");
        assertEquals("admin", HelperManager.getAppConfigHelper().getDataString("user_code", ""));
        assertFalse(HelperManager.getAppConfigHelper().getDataString("token", "").isEmpty());
        // Only a substring is checked, so the stored menu's format is left open.
        assertTrue(HelperManager.getAppConfigHelper().getDataString("menu", "").contains("10011"));
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Login_Activity login = open(Login_Activity.class, new Intent());
        type(login, R.id.et_gh, "admin");
        type(login, R.id.et_mm, "wrong");
        click(login, R.id.tv_denglu);
        // The reply is awaited before the toast is read, because the check would otherwise run
        // before any toast exists.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // contains is used because the toast may wrap the server's text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("用户名或密码错误"));
        assertEquals("", HelperManager.getAppConfigHelper().getDataString("user_id", ""));
    }

    @Test
    public void fiveHashesOpenTheServerUrlScreen() {
        Login_Activity login = open(Login_Activity.class, new Intent());
        // No password is typed, and the next activity is read right after the click with no wait,
        // so the switch happens before any server request completes.
        type(login, R.id.et_gh, "#####");
        click(login, R.id.tv_denglu);
        assertEquals(SettingServerUrl_Activity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
