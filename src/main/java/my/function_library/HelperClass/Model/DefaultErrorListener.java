/*
 * Turns an exception into user feedback. ErrorResponse hides an optional dialog, logs and prints
 * the exception, then branches on its exact class. The network and timeout classes listed in
 * isHandlingError get a short toast on the current activity, with text from getMsg. Every other
 * class goes to ErrorDialog.show together with the error level. The constructors that take an
 * error or a message report it at once, so creating an instance is enough to display it.
 */
package my.function_library.HelperClass.Model;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class DefaultErrorListener extends ErrorListener {
    public static String ErrorAction ="my.function_librar.error";
    public static String ErrorData="error";
    private Dialog mDialog;
    private ErrorLevel mErrorLevel;

    public DefaultErrorListener(){
        mErrorLevel = ErrorLevel.NORMAL;
    }

    public DefaultErrorListener(Dialog dialog){
        mDialog = dialog;
        mErrorLevel = ErrorLevel.NORMAL;
    }

    public DefaultErrorListener(ErrorLevel errorlevel){
        mErrorLevel = errorlevel;
    }

    /**
     * The error is shown as soon as the object is built, using level NORMAL.
     */
    public <T extends Exception> DefaultErrorListener(T error){
        mErrorLevel = ErrorLevel.NORMAL;
        ErrorResponse(error);
    }

    /**
     * The text is wrapped in a plain Exception, which is not among the listed classes, so it
     * always goes to ErrorDialog.
     */
    public <T extends Exception> DefaultErrorListener(String detailMessage){
        mErrorLevel = ErrorLevel.NORMAL;
        ErrorResponse(new Exception(detailMessage));
    }

    public <T extends Exception> DefaultErrorListener(T error,ErrorLevel errorlevel){
        mErrorLevel = errorlevel;
        ErrorResponse(error,mErrorLevel);
    }

    @Override
    public <T extends Exception> void ErrorResponse(T error){
        ErrorResponse(error, mErrorLevel);
    }

    /**
     * A null error does nothing at all, and the dialog is not hidden either.
     */
    public <T extends Exception> void ErrorResponse(T error,ErrorLevel errorlevel){
        if(error!=null) {
            if (mDialog != null) {
                mDialog.hide();
            }
            Exception e = ((Exception) error);
            LogUtils.d("debug", "系统提示:" + e.toString());
            e.printStackTrace();
            if (isHandlingError(e)) {
                // The class must match exactly, so subclasses of ServerError are not unwrapped.
                // The response body bytes, decoded with the platform default charset, become the
                // message that is shown.
                if (e.getClass().equals(ServerError.class)) {
                    byte[] htmlBodyBytes = ((ServerError) error).networkResponse.data;
                    e = new Exception(new String(htmlBodyBytes));
                }
                // 需要分类处理的错误在这继续判断
                LogUtils.printMessage(e);
                ErrorDialog.show(e,errorlevel);
            } else {
//              提示默认显示
                Activity activity = ActivityManager.getSington().currentActivity();
                String msg = getMsg(e);
                Toast.makeText(activity, "系统提示:" + msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Classes are compared exactly, so a subclass of a listed exception falls through to the
     * generic text. That text is getMessage(), or toString() when the message is empty.
     */
    public <T extends Exception> String getMsg(T error) {
        String msg = "";
        if (error.getClass().equals(TimeoutError.class)
                ||error.getClass().equals(java.net.SocketTimeoutException.class)) {
            msg = "时间超时";
        } else if (error.getClass().equals(NoConnectionError.class)  ) {
            msg = "请检查网络是否正常";
        } else if (error.getClass().equals(ConnectException.class)
                ||error.getClass().equals(NetworkError.class)
                ||error.getClass().equals(java.io.EOFException.class)) {
            msg = "请求连接错误";
        } else if (error.getClass().equals(OutOfMemoryError.class) ) {
            msg = "内存溢出";
        }

        if (TextUtils.isEmpty(msg)) {
            msg = TextUtils.isEmpty(error.getMessage()) ? error.toString() : error.getMessage();
        }
        return msg;
    }

    /**
     * Returns true for any class outside the list. This list must stay in step with getMsg, or an
     * error routed to the toast would get only the generic text.
     */
    public <T extends Exception> boolean isHandlingError(T error) {
        return !error.getClass().equals(TimeoutError.class)
                && !error.getClass().equals(java.net.SocketTimeoutException.class)
                && !error.getClass().equals(NoConnectionError.class)
                && !error.getClass().equals(ConnectException.class)
                && !error.getClass().equals(NetworkError.class)
                && !error.getClass().equals(java.io.EOFException.class)
                && !error.getClass().equals(OutOfMemoryError.class);

    }

    /**
     * The chosen level is passed on unchanged to ErrorDialog.show.
     */
    public enum ErrorLevel {
        SERVICE,/*服务器错误*/
        FORMAT,/*格式错误*/
        SQLITE,/*数据库错误*/
        SYSTEM,/*系统错误*/
        NORMAL/*一般错误*/
    }
}
