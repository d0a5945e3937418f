package my.function_library.HelperClass;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import my.function_library.HelperClass.Model.CustormDialog;
import my.function_library.HelperClass.Model.CustormDialogFragment;

/**
 * Builds dialogs and shows, hides or dismisses them. The lazy singleton holds no state.
 */
public class DialogHelper {
	private static DialogHelper mDialogHelper = null;

	private DialogHelper() {
	}

	public static DialogHelper getSington() {
		if (mDialogHelper == null) {
			mDialogHelper = new DialogHelper();
		}
		return mDialogHelper;
	}

	/**
	 * 简单的对话框对象
	 * 
	 * @param context
	 * @param title
	 * @param msg
	 * @return Dialog
	 */
	public Dialog getSimpleDialog(Context context, String title, String msg) {
		return getSimpleDialog(context, title, msg, true);
	}

	/**
	 * 简单的对话框对象
	 * 
	 * @param context
	 * @param title
	 * @param msg
	 * @param bool
	 * @return Dialog
	 */
	public Dialog getSimpleDialog(Context context, String title, String msg, boolean bool) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);
		// bool decides whether the back key cancels the dialog.
		builder.setCancelable(bool);
		AlertDialog mAlertDialog = builder.create();
		return mAlertDialog;
	}

	/**
	 * 自定义对话框
	 * 
	 * @param context
	 * @param title
	 * @param msg
	 * @param bool
	 * @param dialog_style
	 * @return CustormDialog
	 */
	public CustormDialog getCustormDialog(Context context, String title, String msg, boolean bool, int dialog_style) {
		CustormDialog dialog = null;
		// Looks up a style resource named "CustormDialog" by reflection, twice on success. When it
		// is missing (-1), theme 0 is passed instead.
		if (AccessResources.getIntId("CustormDialog", "style") != -1) {
			dialog = new CustormDialog(context, title, msg, bool, dialog_style, AccessResources.getIntId("CustormDialog", "style"));
		} else {
			dialog = new CustormDialog(context, title, msg, bool, dialog_style, 0);
		}
		return dialog;
	}

	/**
	 * 自定义对话框
	 * 
	 * @param context
	 * @param title
	 * @param msg
	 * @param bool
	 * @param dialog_style
	 * @param theme
	 * @return CustormDialog
	 */
	public CustormDialog getCustormDialog(Context context, String title, String msg, boolean bool, int dialog_style, int theme) {
		CustormDialog dialog = new CustormDialog(context, title, msg, bool, dialog_style, theme);
		return dialog;
	}

	/**
	 * 自定义对话框
	 * 
	 * @param context
	 * @param title
	 * @param msg
	 * @param bool
	 * @param dialog_style
	 * @return CustormDialogFragment
	 */
	public CustormDialogFragment getCustormDialogFragment(Context context, String title, String msg, boolean bool, int dialog_style) {
		CustormDialogFragment dialog = null;
		// Same style lookup and fallback to 0 as getCustormDialog.
		if (AccessResources.getIntId("CustormDialog", "style") != -1) {
			dialog = new CustormDialogFragment(context, title, msg, bool, dialog_style, AccessResources.getIntId("CustormDialog", "style"));
		} else {
			dialog = new CustormDialogFragment(context, title, msg, bool, dialog_style, 0);
		}
		return dialog;
	}

	/**
	 * 自定义对话框
	 * 
	 * @param context
	 * @param title
	 * @param msg
	 * @param bool
	 * @param dialog_style
	 * @param theme
	 * @return CustormDialogFragment
	 */
	public CustormDialogFragment getCustormDialogFragment(Context context, String title, String msg, boolean bool, int dialog_style, int theme) {
		CustormDialogFragment dialog = new CustormDialogFragment(context, title, msg, bool, dialog_style, theme);
		return dialog;
	}

	/**
	 * 设置对象为隐藏形态
	 * 
	 * @param dialog
	 */
	public void hideDialog(Dialog dialog) {
		// hide only makes the window invisible, so the same dialog can be shown again. All three
		// methods throw NullPointerException for a null dialog.
		dialog.hide();
	}

	/**
	 * 设置对象为关闭形态
	 * 
	 * @param dialog
	 */
	public void dismissDialog(Dialog dialog) {
		// The dialog is hidden before it is dismissed. After dismiss it is removed from the
		// window.
		dialog.hide();
		dialog.dismiss();
	}

	/**
	 * 设置对象为显示形态
	 * 
	 * @param dialog
	 */
	public void showDialog(Dialog dialog) {
		dialog.show();
	}
}
