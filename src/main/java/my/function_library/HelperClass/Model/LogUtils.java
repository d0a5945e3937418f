/*
 * Wraps android.util.Log behind one static threshold and appends text to files in the app
 * package's LOG folder through helper objects. A level method writes only when mMaxLevel is at
 * least its own constant, so raising the threshold enables more output. For example,
 * setMaxLevel(4) lets v, d and i through, while w and e stay silent. The exception overload writes
 * a dated header, the stack trace and a footer as three separate appends.
 */
package my.function_library.HelperClass.Model;

import android.text.TextUtils;
import android.util.Log;

import java.util.Date;

import my.function_library.HelperClass.HelperManager;

public class LogUtils {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;
    /**
     * The default of 1 is below every constant, so all five level methods stay silent until the
     * threshold is raised.
     */
    public static int mMaxLevel = 1;

    public static int getMaxLevel() {
        return mMaxLevel;
    }

    public static void setMaxLevel(int maxLevel) {
        mMaxLevel = maxLevel;
    }

    public static void v(String tag, String msg) {
        if (mMaxLevel >= VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (mMaxLevel >= DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (mMaxLevel >= INFO) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (mMaxLevel >= WARN) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (mMaxLevel >= ERROR) {
            Log.e(tag, msg);
        }
    }

    /**
     * 打印消息
     *
     * @param message
     * @return
     */
    public static boolean printMessage(String message) {
        boolean result = false;
        // A null or empty message writes nothing and returns false.
        if (!TextUtils.isEmpty(message)) {
            String packagename = HelperManager.getAppConfigHelper().getAppPackageName();
            // The file name is the text dateToString gives for the current time plus ".txt",
            // inside the package-named LOG folder.
            String path = HelperManager.getFileHelper().getSDPath("/" + packagename + "/LOG/");
            String datetime = HelperManager.getFormatHelper().dateToString(new Date());
            result = HelperManager.getFileHelper().setData(path, datetime + ".txt", true, message);
        }

        return result;
    }

    /**
     * 打印异常
     *
     * @param error
     */
    public static boolean printMessage(Exception error) {
        boolean result = false;
        if (error != null) {
            String logdatetime = HelperManager.getFormatHelper().dateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
            // Converts the stack trace's line breaks to CRLF, matching the separators written
            // around it.
            String message = Log.getStackTraceString(error).replace("\n", "\r\n");
            result = printMessage("\r\n\r\n==============" + logdatetime + "====================\r\n\r\n");
            // The writes short-circuit, so once one fails the remaining writes are skipped and
            // false is returned.
            result = result && printMessage(message);
            result = result && printMessage("\r\n\r\n==============");
        }

        return result;
    }
}
