/*
 * Shows or hides the soft keyboard through the activity's InputMethodManager. Showing targets the
 * given EditText after giving it focus. Hiding targets the window token of the focused view, or of
 * the decor view when nothing has focus.
 */
package my.function_library.HelperClass;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * <p>Title: InputMethodHelper.java</p>
 * <p>Description: 输入法辅助类</p>
 */
public class InputMethodHelper {

    private InputMethodHelper() {

    }

    private static InputMethodHelper mInputMethodHelper;

    public static InputMethodHelper getSington() {
        if (mInputMethodHelper == null)
            mInputMethodHelper = new InputMethodHelper();
        return mInputMethodHelper;
    }

    /**
     * 显示输入法，输入框获得焦点
     *
     * @param editText 输入框
     * @param activity 所在的Activity
     */
    public void showInputMethod(EditText editText, Activity activity) {
        // Focus is requested first because showSoftInput applies to the view that is currently
        // receiving input.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏输入法
     *
     * @param activity 所在的Activity
     */
    public void hideInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's token still identifies the activity's window,
            // so the keyboard can be hidden anyway.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
