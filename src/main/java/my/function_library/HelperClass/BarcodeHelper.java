/*
 * Both public methods pass their arguments to createCode with a fixed barcode format. createCode
 * encodes the content with ZXing's MultiFormatWriter using a UTF-8 character-set hint. It then
 * copies the resulting BitMatrix into an ARGB_8888 bitmap, black where a module is set and white
 * elsewhere. Any exception, such as empty content, is passed to DefaultErrorListener and the
 * method returns null.
 */
package my.function_library.HelperClass;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

import my.function_library.HelperClass.Model.DefaultErrorListener;

/**
 * <p>Title: BarcodeHelper.java</p>
 * <p>Description: 条码辅助类，生成一维码(CODE_128)和二维码(QR_CODE)图片</p>
 */
public class BarcodeHelper {

    private BarcodeHelper() {

    }

    private static BarcodeHelper mBarcodeHelper;

    public static BarcodeHelper getSington() {
        if (mBarcodeHelper == null)
            mBarcodeHelper = new BarcodeHelper();
        return mBarcodeHelper;
    }

    /**
     * 生成一维码(CODE_128)
     *
     * @param content 内容
     * @param width   宽度(px)
     * @param height  高度(px)
     * @return 图片，失败(如内容为空)返回null
     */
    public Bitmap createOneDCode(String content, int width, int height) {
        return createCode(content, BarcodeFormat.CODE_128, width, height);
    }

    /**
     * 生成二维码(QR_CODE)
     *
     * @param content 内容
     * @param width   宽度(px)
     * @param height  高度(px)
     * @return 图片，失败(如内容为空)返回null
     */
    public Bitmap createTwoDCode(String content, int width, int height) {
        return createCode(content, BarcodeFormat.QR_CODE, width, height);
    }

    private Bitmap createCode(String content, BarcodeFormat format, int width, int height) {
        Bitmap bitmap = null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Without this hint, non-ASCII text such as Chinese would not be encoded as UTF-8
            // bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            // The writer can return a matrix larger than requested when the code needs more
            // modules, so the bitmap is sized from the matrix rather than from width and height.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row by row at y * w + x, which matches the stride w passed
                    // to setPixels.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        } catch (Exception e) {
            new DefaultErrorListener(e);
            bitmap = null;
        }
        return bitmap;
    }
}
