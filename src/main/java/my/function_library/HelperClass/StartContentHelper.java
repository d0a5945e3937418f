/*
 * Lazily created singleton that opens a URL in whichever app handles ACTION_VIEW for it, and
 * passes the exception to DefaultErrorListener when no app does.
 */
package my.function_library.HelperClass;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import my.function_library.HelperClass.Model.DefaultErrorListener;

/**
 * <p>Title: StartContentHelper.java</p>
 * <p>Description: 启动活动、服务辅助类</p>
 */
public class StartContentHelper {

    private StartContentHelper() {

    }

    private static StartContentHelper mStartContentHelper;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the class
     * keeps no state.
     */
    public static StartContentHelper getSington() {
        if (mStartContentHelper == null)
            mStartContentHelper = new StartContentHelper();
        return mStartContentHelper;
    }

    /**
     * 用浏览器打开网址
     *
     * @param url      网址
     * @param activity 从该Activity启动
     */
    public void startUrl(String url, Activity activity) {
        // Uri.parse does not validate, so a malformed string still yields an Intent; startActivity
        // fails only when no activity matches it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the address.
            new DefaultErrorListener(e);
        }
    }
}
