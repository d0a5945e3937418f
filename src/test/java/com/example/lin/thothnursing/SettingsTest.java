/*
 * Covers the settings tab of the main screen after an admin login: the user, hospital and version
 * texts, the switch that stores the template choice, the avatar pick and crop, the version row's
 * confirm-then-browser flow, and log out. Each test goes through settings, which clicks the tab
 * button, drains the main looper and runs pending data bindings, so bound texts are on screen
 * before anything is asserted.
 */
package com.example.lin.thothnursing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CompoundButton;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import my.function_library.HelperClass.HelperManager;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    @Test
    public void theTabShowsTheUserHospitalAndVersionAndTheSwitchStoresTheTemplateChoice() {
        MainActivity main = settings(login("admin", "123456"));
        assertTrue(shows(main.getWindow().getDecorView(), "王芳"));
        assertTrue(shows(main.getWindow().getDecorView(), "示范医院"));
        assertTrue(shows(main.getWindow().getDecorView(), "admin"));
        assertTrue(shows(main.getWindow().getDecorView(), "版本号" + HelperManager.getAppConfigHelper().getVersionName()));

        ((CompoundButton) main.findViewById(R.id.s_zljcmrym)).setChecked(true);
        // The switch writes "1" under zljcmrym as soon as it turns on and "0" when it turns off;
        // nothing else has to be pressed.
        assertEquals("1", HelperManager.getAppConfigHelper().getDataString("zljcmrym", ""));
        // The confirmation text shows up later than the stored value, so the test waits for it
        // before flipping the switch back.
        waitFor(() -> shows(main.getWindow().getDecorView(), "设置成功!"));
        ((CompoundButton) main.findViewById(R.id.s_zljcmrym)).setChecked(false);
        assertEquals("0", HelperManager.getAppConfigHelper().getDataString("zljcmrym", ""));
    }

    @Test
    public void theAvatarCroppedIntoTheUsersImageFileIsShown() throws IOException {
        MainActivity main = settings(login("admin", "123456"));
        click(main, R.id.iv_touxiang);
        // Clicking the avatar starts an ACTION_PICK for result whose EXTRA_OUTPUT names the file
        // the crop must be written to, one file per user code.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri output = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(output.getPath(), output.getPath().endsWith("/IMAGE/touxiang_admin.png"));

        // The test plays the crop step: it writes a 20 by 30 PNG to that file and returns
        // RESULT_OK with an empty Intent, so the 20 and 30 read back prove the screen loaded the
        // image from the file.
        Bitmap cropped = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent());
        Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.iv_touxiang)).getDrawable()).getBitmap();
        assertEquals(20, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void theVersionRowOpensTheDownloadPageInTheBrowserAfterConfirming() {
        MainActivity main = settings(login("admin", "123456"));
        // The version row asks first; only the dialog's ok button starts the browser.
        click(main, R.id.ll_version);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.ok).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String version = HelperManager.getAppConfigHelper().getVersionName();
        // The address ends with the part of the version name after its last dot, so a version name
        // of 1.0.3 gives 3.
        assertEquals("https://www.pgyer.com/YOUR_APP_ID" + version.substring(version.lastIndexOf(".") + 1), browser.getDataString());
        // The dialog is dismissed once ok has been clicked.
        assertFalse(confirm.isShowing());
    }

    @Test
    public void logOutClearsTheUserAndReturnsToTheLoginScreen() {
        MainActivity main = settings(login("admin", "123456"));
        // Log out asks for confirmation; after ok the three user keys are blanked, the main screen
        // finishes and the login screen is started.
        click(main, R.id.ll_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("", HelperManager.getAppConfigHelper().getDataString("user_id", ""));
        assertEquals("", HelperManager.getAppConfigHelper().getDataString("user_code", ""));
        assertEquals("", HelperManager.getAppConfigHelper().getDataString("user_name", ""));
        assertTrue(main.isFinishing());
        assertTrue(next(main) instanceof Login_Activity);
    }

    /** Opens the settings tab and draws its bound texts. */
    private static MainActivity settings(MainActivity main) {
        click(main, R.id.ib_sz);
        // Runs the work posted by the tab click before the bindings are looked up.
        ShadowLooper.idleMainLooper();
        // executePendingBindings pushes the bound values into the views now instead of waiting for
        // the next frame.
        DataBindingUtil.findBinding(main.findViewById(R.id.ll_gytt)).executePendingBindings();
        return main;
    }
}
