package utils;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.lin.thothnursing.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MipcaActivityCaptureTest extends AppTest {

    @Test
    public void framesWithoutACodeAreSkippedUntilOneHoldsTheCode() throws Exception {
        MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, new Intent()).setup().get();
        Camera camera = surfaceCreated(capture);
        assertTrue(shadowOf(camera).isPreviewing());

        for (int i = 0; i < 5; i++) {
            shadowOf(camera).invokePreviewCallback(frame(null));
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(capture.isFinishing());

        byte[] code = frame("ZY0002");
        waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(code);
            return capture.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("ZY0002", shadowOf(capture).getResultIntent().getExtras().getString("result"));
    }

    @Test
    public void leavingTheScannerStopsThePreviewAndReleasesTheCamera() {
        ActivityController<MipcaActivityCapture> controller = Robolectric.buildActivity(MipcaActivityCapture.class, new Intent()).setup();
        Camera camera = surfaceCreated(controller.get());
        controller.pause();
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());
    }

    /** Robolectric creates no surface by itself: tells the scanner its preview surface exists; gives the camera it opened. */
    private static Camera surfaceCreated(MipcaActivityCapture capture) {
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(preview.getHolder());
        }
        return ReflectionHelpers.getField(capture, "mCamera");
    }

    /** A 640x480 NV21 preview frame: white, with a 240px QR code of the text in the middle (none for null). */
    private static byte[] frame(String text) throws WriterException {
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
