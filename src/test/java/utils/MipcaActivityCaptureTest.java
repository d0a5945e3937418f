/*
 * Drives the code-scanning screen through Robolectric's shadow camera, feeding frames to the
 * preview callback that the screen registers. Frames without a code must leave the screen open. A
 * frame holding a code finishes it with RESULT_OK and the decoded text under the extra "result".
 * Pausing the screen must stop the preview and release the camera.
 */
package utils;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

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

        // Five empty frames are fed in, and each gets a short sleep and a looper run so that any
        // decode result would have come back.
        for (int i = 0; i < 5; i++) {
            shadowOf(camera).invokePreviewCallback(frame(null));
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(capture.isFinishing());

        byte[] code = frame("ZY0002");
        // The code frame is fed again on every poll until the screen finishes, so the test does
        // not depend on which single frame gets decoded.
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
}
