/*
 * Runs the splash screen with the Robolectric runner directly rather than through AppTest, so no
 * login or server is set up. Each test builds the screen through startAndWaitForSplash, which lets
 * the delayed work after the splash run, then reads where it went: the guide pages and then the
 * login screen on a first start, the main screen when the guide flag is "0" and a user id is
 * stored. A third test checks that the localhost build writes its server address only into an
 * empty config.
 */
package com.example.lin.thothnursing;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import my.function_library.HelperClass.HelperManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {

    private StartPage_Activity startAndWaitForSplash() {
        StartPage_Activity activity = Robolectric.buildActivity(StartPage_Activity.class).setup().get();
        // Advances the main looper clock by three seconds so the messages the splash posts with a
        // delay run before the test looks at the screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return activity;
    }

    @Test
    public void firstStartShowsTheGuidePagesWhoseStartButtonOpensLogin() {
        StartPage_Activity activity = startAndWaitForSplash();
        ViewPager pages = activity.findViewById(R.id.vp_content);
        View start = activity.findViewById(R.id.b_kshl);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_ydy).getVisibility());
        // Three guide pages; the start button stays hidden until the last page, index 2, is
        // current.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());

        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Login_Activity.class.getName(), next.getComponent().getClassName());
        // Reading with a default of "1" means the check only passes if the start button really
        // wrote "0".
        assertEquals("0", HelperManager.getAppConfigHelper().getDataString("ISSHOWYDY", "1"));
    }

    @Test
    public void aStoredUserSkipsTheGuideAndOpensTheMainScreen() {
        // Both values are stored before the splash runs, so it goes past the guide and the login
        // screen straight to the main screen.
        HelperManager.getAppConfigHelper().putData("ISSHOWYDY", "0");
        HelperManager.getAppConfigHelper().putData("user_id", "1");
        StartPage_Activity activity = startAndWaitForSplash();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theLocalhostBuildStoresItsServerAddressOnlyWhenNoneIsStored() {
        // In a fresh config the splash stores the hospital_localhost_url string under the
        // server_url key.
        StartPage_Activity activity = startAndWaitForSplash();
        String key = activity.getString(R.string.server_url);
        assertEquals(activity.getString(R.string.hospital_localhost_url),
                HelperManager.getAppConfigHelper().getDataString(key, ""));

        // With an address already stored, a second splash leaves it as it was.
        HelperManager.getAppConfigHelper().putData(key, "http://127.0.0.1:1");
        startAndWaitForSplash();
        assertEquals("http://127.0.0.1:1", HelperManager.getAppConfigHelper().getDataString(key, ""));
    }
}
