package testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.lin.thothnursing.Login_Activity;
import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import modelManager.Employee_Manager;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.BaseEntityManager;
import stub.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server on 127.0.0.1, with the app's server-URL setting
 * pointing at it; screens open from the intents the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;

    /**
     * The app's table managers are singletons that keep the database of the test that first made them, while each
     * test runs in a new data folder: drop them, so that every test starts on its own database, as a new install does.
     */
    @Before
    public void freshDatabase() throws Exception {
        File managers = new File(Employee_Manager.class.getResource("").toURI());
        for (String name : managers.list()) {
            if (name.endsWith("_Manager.class")) {
                Class<?> manager = Class.forName("modelManager." + name.substring(0, name.length() - 6));
                for (Field field : manager.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == manager) {
                        field.setAccessible(true);
                        if (field.get(null) != null) {
                            ((BaseEntityManager<?>) field.get(null)).getSQLiteOpenHelper().close();
                        }
                        field.set(null, null);
                    }
                }
            }
        }
    }

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        HelperManager.getAppConfigHelper().putData(
                RuntimeEnvironment.getApplication().getString(R.string.server_url), server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the screen an intent names, as Android would start it. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that {@code from} started last; fails if it started none. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, while the app's network threads work. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
    }

    /** Logs in through the login screen and opens the main screen it starts. */
    protected MainActivity login(String userCode, String password) {
        Login_Activity login = open(Login_Activity.class, new Intent());
        type(login, R.id.et_gh, userCode);
        type(login, R.id.et_mm, password);
        click(login, R.id.tv_denglu);
        waitFor(login::isFinishing);
        return (MainActivity) next(login);
    }
}
