import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stub.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on the host as Android would: Robolectric creates the Application from the manifest, then the
 * launcher's intent opens the first screen. The stand-in server runs on 127.0.0.1 at the port that the
 * ".localhost" build's server address names. It prints the screen in front and its texts, from the splash past the
 * guide pages to the next screen. Not a test: README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(8089);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity splash = open(launcher);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            show(splash);
            ViewPager pages = splash.findViewById(R.id.vp_content);
            for (int i = 1; i < pages.getAdapter().getCount(); i++) {
                pages.setCurrentItem(i);
                System.out.println("Guide page " + (i + 1) + " of " + pages.getAdapter().getCount());
                show(splash);
            }
            splash.findViewById(R.id.b_kshl).performClick();
            open(shadowOf(splash).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        show(activity);
        return activity;
    }

    private static void show(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("In front: " + activity.getClass().getName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
