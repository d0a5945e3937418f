/*
 * Adds a full-width view, as tall as the platform's status_bar_height dimension, to the top of an
 * Activity's decor view, and lets callers show or hide it and set its background. The view starts
 * hidden, so nothing is drawn until setStatusBarTintEnabled(true) is called.
 */
package my.function_library.HelperClass.Model;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 状态栏着色：在透明状态栏(FLAG_TRANSLUCENT_STATUS)下方放一个与状态栏等高的着色View
 */
public class SystemBarTintManager {
    private View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().getDecorView();
        // getIdentifier returns 0 when the platform has no such dimension; the height then falls
        // back to 0, so the view takes no space.
        int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarHeightId > 0 ? activity.getResources().getDimensionPixelSize(statusBarHeightId) : 0;

        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setVisibility(View.GONE);
        // An Activity's decor view is a FrameLayout, so these FrameLayout params with gravity TOP
        // pin the view over the top edge of the content.
        decorViewGroup.addView(mStatusBarTintView);
    }

    /**
     * 是否显示状态栏着色
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置状态栏颜色(颜色或图片资源)
     */
    public void setStatusBarTintResource(int res) {
        mStatusBarTintView.setBackgroundResource(res);
    }
}
