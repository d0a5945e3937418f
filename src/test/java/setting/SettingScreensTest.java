/*
 * Checks three rows of the settings tab: the about page opens, the user's code screen draws a
 * barcode and a QR code that both decode to the user code, and the SQL tool lists rows or shows
 * the database error. decode reads an ImageView's bitmap and runs ZXing on its pixels.
 */
package setting;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lin.thothnursing.MainActivity;
import com.example.lin.thothnursing.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingScreensTest extends AppTest {

    @Test
    public void theAboutRowOpensTheAboutPage() {
        assertTrue(openFromSettings(login("admin", "123456"), R.id.ll_gytt) instanceof Gytt_Activity);
    }

    @Test
    public void myCodeRowDrawsTheUsersBarAndQrCodes() throws NotFoundException {
        Activity codes = openFromSettings(login("hs01", "111111"), R.id.ll_wdtm);
        // Pending bindings run first so that the code images and label are set before they are
        // read.
        DataBindingUtil.findBinding(codes.findViewById(R.id.iv_onebarcode)).executePendingBindings();
        assertTrue(shows(codes.getWindow().getDecorView(), "李敏(hs01)"));
        assertEquals("hs01", decode(codes, R.id.iv_onebarcode));
        assertEquals("hs01", decode(codes, R.id.iv_twobarcode));
    }

    @Test
    public void systemToolListsTheRowsOfTheTypedSqlOrShowsItsError() {
        MainActivity main = login("admin", "123456");
        Activity tool = openFromSettings(main, R.id.ll_xtgj);
        // The inner union yields two rows, so the count text reports 2.
        type(tool, R.id.et_sql, "select USER_CODE from (select 'admin' as USER_CODE union all select 'hs01')");
        click(tool, R.id.tv_zx);
        assertEquals("共查到2条记录", text(tool, R.id.tv_error));
        ListView rows = tool.findViewById(R.id.lv_data);
        View first = rows.getAdapter().getView(0, null, rows);
        // Each result row shows as JSON of its column names and values.
        assertEquals("{\"USER_CODE\":\"admin\"}", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        type(tool, R.id.et_sql, "select * from NO_SUCH_TABLE");
        click(tool, R.id.tv_zx);
        // A failing query shows the database's error text and removes the adapter, so no old rows
        // remain.
        assertTrue(text(tool, R.id.tv_error).contains("no such table"));
        assertEquals(null, rows.getAdapter());
    }

    private static String decode(Activity screen, int id) throws NotFoundException {
        // The image must be a BitmapDrawable; its ARGB pixels feed RGBLuminanceSource row by row.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // MultiFormatReader tries several formats, so the same call reads both the linear barcode
        // and the QR code; it throws NotFoundException when it finds none.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
