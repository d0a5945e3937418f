package testing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lin.thothnursing.Login_Activity;
import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import model.Menu;
import modelManager.Employee_Manager;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.BaseEntityManager;
import stub.StandInServer;

import static org.junit.Assert.assertEquals;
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

    /** Opens the screen that {@code from} started last, with its own copy of the intent as Android gives; fails if it started none. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), new Intent(intent));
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

    /** A view's text. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar the screen shows; null while it shows none. */
    protected static String snackbar(Activity screen) {
        TextView text = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The view and every view under it, parents before their children. */
    protected static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }

    /** Whether a text view under the view, shown or not (snackbars included), has the text. */
    protected static boolean shows(View view, String text) {
        return views(view).stream().anyMatch(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Whether the window, once the main looper has idled, has a text view with the text. */
    protected static boolean shows(Window window, String text) {
        ShadowLooper.idleMainLooper();
        return shows(window.getDecorView(), text);
    }

    /** Hands the result the child screen set back to the screen that started it. */
    protected static void giveBack(Activity caller, Activity child) {
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps a row of the settings tab and opens the screen it starts. */
    protected static Activity openFromSettings(MainActivity main, int rowId) {
        click(main, R.id.ib_sz);
        ShadowLooper.idleMainLooper();
        click(main, rowId);
        return next(main);
    }

    /** Logs in as admin, downloads the chosen base data in settings → 下载数据 and goes back to the menu tab. */
    protected MainActivity loginAndDownload(int... switches) {
        MainActivity main = login("admin", "123456");
        Activity down = openFromSettings(main, R.id.ll_xzsj);
        for (int id : switches) {
            ((CompoundButton) down.findViewById(id)).setChecked(true);
        }
        click(down, R.id.tv_xz);
        waitFor(() -> "下载成功！".equals(snackbar(down)));
        click(main, R.id.ib_gndh);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps the menu tile with this id on the main screen's menu grid and opens the screen it starts. */
    protected static Activity openMenu(MainActivity main, String menuId) {
        ViewGroup grid = main.findViewById(R.id.tl_menu);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View tile = row.getChildAt(c);
                if (tile.getTag() instanceof Menu && menuId.equals(((Menu) tile.getTag()).ID)) {
                    tile.performClick();
                    return next(main);
                }
            }
        }
        throw new AssertionError("no menu " + menuId);
    }

    /** Opens the picker the caller started, taps the row showing the text and hands its result back. */
    protected static void pick(Activity caller, int listId, String text) {
        Activity picker = next(caller);
        ShadowLooper.idleMainLooper();
        ListView rows = picker.findViewById(listId);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((Map<?, ?>) rows.getAdapter().getItem(i)).containsValue(text)) {
                shadowOf(rows).performItemClick(i);
                giveBack(caller, picker);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the screen's row that opens a picker, taps the picker's row at the position and hands the choice back. */
    protected static void choose(Activity screen, int rowId, int listId, int position) {
        click(screen, rowId);
        Activity picker = next(screen);
        ListView list = picker.findViewById(listId);
        list.performItemClick(list.getChildAt(position), position, 0);
        giveBack(screen, picker);
    }

    /** Sets the day in the date dialog the field opens, confirms it and checks that the field shows the day. */
    protected static void pickDate(Activity screen, int fieldId, Calendar day) {
        click(screen, fieldId);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(HelperManager.getFormatHelper().dateToString(day.getTime()), text(screen, fieldId));
    }

    /**
     * Long-presses the row and chooses the context menu's entry as Android does, minus the menu's fallback of
     * starting the item's intent, which Robolectric's menu context cannot do.
     */
    protected static void chooseFromContextMenu(Activity screen, View row, String title) {
        row.performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        MenuItem item = (MenuItem) menu.getListView().getAdapter().getItem(0);
        assertEquals(title, item.getTitle());
        screen.onContextItemSelected(item);
        menu.dismiss();
    }

    /** The form fields of the last call the stand-in server got on the path. */
    @SuppressWarnings("unchecked")
    protected Map<String, String> lastRequest(String path) {
        Map<String, String> found = null;
        for (Map<String, Object> request : server.rows("REQUEST")) {
            if (path.equals(request.get("PATH"))) {
                found = (Map<String, String>) request.get("PARAMS");
            }
        }
        assertNotNull("no call to " + path, found);
        return found;
    }

    /** Robolectric creates no surface by itself: tells the scanner its preview surface exists; gives the camera it opened. */
    protected static Camera surfaceCreated(Activity capture) {
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(preview.getHolder());
        }
        return ReflectionHelpers.getField(capture, "mCamera");
    }

    /** A 640x480 NV21 preview frame: white, with a 240px QR code of the text in the middle (none for null). */
    protected static byte[] frame(String text) throws WriterException {
        int width = 640, height = 480;
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, 0, width * height, (byte) 0xFF);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 0x80);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            int left = (width - code.getWidth()) / 2, top = (height - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        nv21[(top + y) * width + left + x] = 0;
                    }
                }
            }
        }
        return nv21;
    }
}
