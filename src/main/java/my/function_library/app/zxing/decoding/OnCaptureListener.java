/*
 * Lets the decode flow reach its host's viewfinder view and handler, return a result, finish,
 * redraw and start activities through one interface rather than a concrete activity type.
 */
package my.function_library.app.zxing.decoding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;

import my.function_library.Controls.QrCodeView;

/**
 * 扫码流程中统一操作宿主 activity 的接口.
 */
public interface OnCaptureListener {
	public QrCodeView getViewfinderView();
	public Handler getHandler();
	public void setResult(int resultCode, Intent data);
	public void finish();
	public void drawViewfinder();
	public void handleDecode(Result rawResult, Bitmap barcode);
	public void startActivity(Intent intent);
}
