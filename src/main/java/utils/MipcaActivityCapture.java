/*
 * Portrait barcode scanner screen: once the preview surface exists it opens the back camera, and
 * CaptureHandler on the main thread starts the preview, requests one frame at a time and posts
 * each to DecodeHandler on a separate "decode" thread. DecodeHandler rotates the frame, crops it
 * to the viewfinder square and runs zxing. It replies decode_failed, which requests the next
 * frame, or decode_succeeded, which makes handleDecode return the text and finish. Autofocus
 * repeats alongside this. onPause quits the handler, stopping the preview and the decode thread,
 * before releasing the camera.
 */
package utils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.example.lin.thothnursing.R;
import com.example.lin.thothnursing.databinding.ActivityCaptureBinding;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import controls.DefaultMasterActivity;

import java.util.EnumMap;
import java.util.Map;

import my.function_library.Controls.QrCodeView;
import my.function_library.app.zxing.decoding.DecodingIDs;
import my.function_library.app.zxing.decoding.OnCaptureListener;
import my.function_library.app.zxing.view.ViewfinderResultPointCallback;

/**
 * 扫码界面：相机预览，逐帧解码，识别成功后以 "result" 返回条码内容(RESULT_OK)
 */
public class MipcaActivityCapture extends DefaultMasterActivity implements OnCaptureListener, SurfaceHolder.Callback {

    /**
     * Delay in milliseconds between one autofocus completing and the next being requested.
     */
    private static final long AUTO_FOCUS_INTERVAL = 1500L;

    private ActivityCaptureBinding mBinding;
    private Camera mCamera;
    private CaptureHandler mHandler;
    /**
     * Whether the preview surface exists; onResume uses it to decide between opening the camera
     * now and waiting for surfaceCreated.
     */
    private boolean mHasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 竖屏，解码前帧数据按竖屏旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_capture);
        mHasSurface = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = mBinding.previewView.getHolder();
        // When the surface survived the pause, surfaceCreated will not fire again, so the camera
        // has to be opened here.
        if (mHasSurface) {
            initCamera(surfaceHolder);
        } else {
            // surface 创建后再打开相机
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // The handler is quit before the camera is released because quitSynchronously still calls
        // the camera to stop its preview.
        if (mHandler != null) {
            mHandler.quitSynchronously();
            mHandler = null;
        }
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        // Without a surface the callback is removed so that onResume can add it once again; with a
        // surface it stays registered so surfaceDestroyed can still clear mHasSurface.
        if (!mHasSurface) {
            mBinding.previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // 没有后置相机时 open 返回 null
            mCamera = Camera.open();
            // A null camera makes this call throw NullPointerException, and the catch below sends
            // that case down the same toast-and-finish path as any other failure to open.
            mCamera.setPreviewDisplay(surfaceHolder);
        } catch (Exception e) {
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // This rotates only the displayed preview; frame data still arrives in the sensor's
        // landscape layout, which DecodeHandler rotates itself.
        mCamera.setDisplayOrientation(90);
        // The preview size fixes the frame dimensions DecodeHandler assumes for every frame, so it
        // is read once, after open and before any frame is requested.
        Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
        mHandler = new CaptureHandler(previewSize.width, previewSize.height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!mHasSurface) {
            mHasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }

    @Override
    public QrCodeView getViewfinderView() {
        return mBinding.viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void drawViewfinder() {
        mBinding.viewfinderView.invalidate();
    }

    /**
     * 返回扫码结果
     */
    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        Intent resultIntent = new Intent();
        // The text is returned under the extra key "result"; the Bitmap argument is not used.
        resultIntent.putExtra("result", rawResult.getText());
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * 主线程：启动预览，每次取一帧交解码线程，失败再取下一帧，成功返回结果
     */
    private class CaptureHandler extends Handler implements Camera.PreviewCallback, Camera.AutoFocusCallback {
        private final HandlerThread mDecodeThread;
        private final DecodeHandler mDecodeHandler;
        /**
         * Gates every new frame request, focus request and delivered result, so after a success or
         * a quit nothing more is requested or returned.
         */
        private boolean mPreviewing;
        /**
         * Set when exactly one frame has been requested; a frame that arrives after it was
         * consumed or after quit is dropped.
         */
        private boolean mWaitingFrame;

        CaptureHandler(int previewWidth, int previewHeight) {
            mDecodeThread = new HandlerThread("decode");
            mDecodeThread.start();
            // The thread is started first because getLooper waits until the thread's looper
            // exists.
            mDecodeHandler = new DecodeHandler(mDecodeThread.getLooper(), this, previewWidth, previewHeight);
            mCamera.startPreview();
            mPreviewing = true;
            // Only one frame request is outstanding at a time: the next one is made only when
            // decode_failed comes back, so frames never pile up on the decode thread.
            requestPreviewFrame();
            requestAutoFocus();
            drawViewfinder();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DecodingIDs.id.auto_focus:
                    requestAutoFocus();
                    break;
                case DecodingIDs.id.decode_succeeded:
                    // 已退出时不再返回
                    if (mPreviewing) {
                        // Clearing the flag first means any later decode_succeeded is ignored
                        // instead of calling handleDecode and finish again.
                        mPreviewing = false;
                        handleDecode((Result) msg.obj, null);
                    }
                    break;
                case DecodingIDs.id.decode_failed:
                    requestPreviewFrame();
                    break;
            }
        }

        private void requestPreviewFrame() {
            if (mPreviewing) {
                mWaitingFrame = true;
                mCamera.setOneShotPreviewCallback(this);
            }
        }

        private void requestAutoFocus() {
            if (mPreviewing) {
                try {
                    mCamera.autoFocus(this);
                } catch (RuntimeException e) {
                    // 部分机型对焦失败会抛异常，不影响解码
                }
            }
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // 只送请求过的那一帧
            if (mWaitingFrame && data != null) {
                mWaitingFrame = false;
                // Runs on the main thread; the frame is posted so that zxing work happens on the
                // decode thread.
                mDecodeHandler.obtainMessage(DecodingIDs.id.decode, data).sendToTarget();
            }
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Called whether or not focus succeeded, so focusing keeps cycling every
            // AUTO_FOCUS_INTERVAL until previewing stops.
            sendEmptyMessageDelayed(DecodingIDs.id.auto_focus, AUTO_FOCUS_INTERVAL);
        }

        void quitSynchronously() {
            mPreviewing = false;
            mWaitingFrame = false;
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            // quit drops the decode thread's pending frames; join then waits at most 500 ms for a
            // decode already running to end.
            mDecodeThread.quit();
            try {
                mDecodeThread.join(500L);
            } catch (InterruptedException e) {
                // 继续退出
            }
            // 丢掉解码线程已发出的消息
            removeMessages(DecodingIDs.id.decode_succeeded);
            removeMessages(DecodingIDs.id.decode_failed);
            removeMessages(DecodingIDs.id.auto_focus);
        }
    }

    /**
     * 解码线程：预览帧(NV21)转竖屏，取取景框内的亮度数据用 zxing 解码
     */
    private class DecodeHandler extends Handler {
        private final Handler mCaptureHandler;
        private final int mWidth;
        private final int mHeight;
        /**
         * One reader serves every frame on the decode thread; reset in the finally block clears
         * its state after each attempt.
         */
        private final MultiFormatReader mReader = new MultiFormatReader();

        DecodeHandler(Looper looper, Handler captureHandler, int width, int height) {
            super(looper);
            mCaptureHandler = captureHandler;
            mWidth = width;
            mHeight = height;
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(getViewfinderView()));
            mReader.setHints(hints);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DecodingIDs.id.decode) {
                decode((byte[]) msg.obj);
            }
        }

        private void decode(byte[] data) {
            // 顺时针转90度(只用Y分量)，宽高互换
            byte[] rotated = new byte[mWidth * mHeight];
            // Only the first width*height bytes of an NV21 frame are used, the Y plane. Example
            // with mWidth 4 and mHeight 2: source pixel x=1, y=0 goes to index 1*2+2-0-1 = 3, that
            // is row 1, column 1 of the 2-wide rotated image, so the source's top row becomes the
            // right-hand column.
            for (int y = 0; y < mHeight; y++) {
                for (int x = 0; x < mWidth; x++) {
                    rotated[x * mHeight + mHeight - y - 1] = data[x + y * mWidth];
                }
            }
            int width = mHeight;
            int height = mWidth;
            Rect rect = getFramingRectInPreview(width, height);

            Result rawResult = null;
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, width, height,
                        rect.left, rect.top, rect.width(), rect.height(), false);
                rawResult = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // 本帧没有识别出码
            } finally {
                mReader.reset();
            }

            if (rawResult != null) {
                // A reply is sent for every frame that decodes or fails with ReaderException;
                // without it CaptureHandler would never ask for another frame.
                Message.obtain(mCaptureHandler, DecodingIDs.id.decode_succeeded, rawResult).sendToTarget();
            } else {
                Message.obtain(mCaptureHandler, DecodingIDs.id.decode_failed).sendToTarget();
            }
        }

        /**
         * 取景框(与 QrCodeView 相同：居中正方形，边长为较短边的5/8)换算到帧坐标；界面未布局时用整帧
         */
        private Rect getFramingRectInPreview(int width, int height) {
            QrCodeView view = getViewfinderView();
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            // Before layout the view reports a size of 0, so the whole frame is searched.
            if (viewWidth <= 0 || viewHeight <= 0) {
                return new Rect(0, 0, width, height);
            }
            // Example: a 1080x1920 view gives size 675, left 202 and top 622, so on a 1080x1920
            // rotated frame the rect is (202, 622, 877, 1297); on a 480-wide frame left scales to
            // 202*480/1080 = 89. Multiplying before dividing keeps the integer result close.
            int size = Math.min(viewWidth, viewHeight) * 5 / 8;
            int left = (viewWidth - size) / 2;
            int top = (viewHeight - size) / 2;
            return new Rect(left * width / viewWidth, top * height / viewHeight,
                    (left + size) * width / viewWidth, (top + size) * height / viewHeight);
        }
    }
}
