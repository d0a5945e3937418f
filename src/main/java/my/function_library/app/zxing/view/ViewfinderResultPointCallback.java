package my.function_library.app.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import my.function_library.Controls.QrCodeView;

/**
 * This class attempts to draw any possible result points on top of the
 * viewfinder.
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {

  private final QrCodeView viewfinderView;

  public ViewfinderResultPointCallback(QrCodeView viewfinderView) {
    this.viewfinderView = viewfinderView;
  }

  /**
   * Forwards each candidate point to the viewfinder to draw. The view is used without a null
   * check, so it must be non-null.
   */
  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinderView.addPossibleResultPoint(point);
  }

}
