/*
 * Shows an exception in a dialog built from a layout found by name, on the activity that the
 * ActivityManager reports as current. show() keeps the exception and its level in static fields,
 * and the click handlers read them later, so every open dialog's buttons act on the most recently
 * shown error. A hidden detail button switches between the short message and the full stack trace,
 * and a long press on the title reveals that button. Copy puts the text currently shown on the
 * clipboard. Cancel closes the dialog and, for a SYSTEM level, exits the app.
 */
package my.function_library.HelperClass.Model;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import my.function_library.HelperClass.AccessResources;
import my.function_library.HelperClass.HelperManager;

public class ErrorDialog {
	/*
	 * 错误提示信息对话框
	 */
	private static Exception mError;
	/**
	 * Original label of the detail button, captured when the dialog is built so detailed_Click can
	 * restore it when switching back to the short message.
	 */
	private static String detailed_text;
	/**
	 * Level of the last error passed to show(); cancel_Click checks it to decide whether closing
	 * the dialog also exits the app.
	 */
	private static DefaultErrorListener.ErrorLevel mErrorLevel;

	/**
	 * 显示错误提示
	 * 
	 * @param error
	 * @param level
	 */
	public static void show(Exception error, DefaultErrorListener.ErrorLevel level) {
		// A null error leaves the stored fields unchanged and shows nothing.
		if (error != null) {
			mError = error;
			mErrorLevel = level;

			// The fields are already overwritten at this point, even when there is no current
			// activity and no dialog appears.
			Activity activity = ActivityManager.getSington().currentActivity();
			if (activity != null) {
				if (mErrorLevel == DefaultErrorListener.ErrorLevel.SYSTEM) {
					Toast.makeText(activity, "系统级错误", Toast.LENGTH_SHORT).show();
				}

				//显示错误提示
				int dialog_app_error = AccessResources.getIntId("dialog_app_error", "layout");
				// -1 means the layout name did not resolve; for a SYSTEM error the toast has
				// already been shown at this point.
				if (dialog_app_error == -1) return;

				final CustormDialog ConfimDialog = HelperManager.getDialogHelper()
						.getCustormDialog(activity, "系统提示", "", false, dialog_app_error);
				if (ConfimDialog != null) {
					ConfimDialog.show();
					ConfimDialog.setWidth(0.95f);

					ConfimDialog.setMessage(error.getMessage());

					Button b_detailed = null;
					int detailed = AccessResources.getIntId("detailed", "id");
					if (detailed != -1) {
						b_detailed = (Button) ConfimDialog.findViewById(detailed);
						// Stored in a static field, so each new dialog replaces the label that
						// earlier dialogs restore.
						detailed_text = b_detailed.getText().toString();
						b_detailed.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								detailed_Click((Button) v, ConfimDialog);
							}
						});
						// The button starts hidden; only the long press on the title (below) makes
						// it visible.
						b_detailed.setVisibility(View.GONE);
					}

					int cancel = AccessResources.getIntId("cancel", "id");
					if (cancel != -1) {
						View v = ConfimDialog.findViewById(cancel);
						v.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								cancel_Click(ConfimDialog);
							}
						});
					}

					int copy = AccessResources.getIntId("copy", "id");
					if (copy != -1) {
						View v = ConfimDialog.findViewById(copy);
						v.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								copy_Click(ConfimDialog);
							}
						});
					}

					int title = AccessResources.getIntId("title", "id");
					if (title != -1) {
						View v = ConfimDialog.findViewById(title);
						if (b_detailed != null) {
							// The tag lets the long-press listener find the detail button through
							// the view alone; when no detail button exists, the tag is not set
							// here.
							v.setTag(b_detailed);
						}
						v.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View v) {
								Button target = (Button) v.getTag();
								if (target != null) {
									target.setVisibility(View.VISIBLE);
								}
								// Returning true consumes the long press.
								return true;
							}
						});
					}
				}
			}
		}
	}

	/**
	 * 详细信息单击事件
	 *
	 * @param v
	 * @param parent
	 */
	private static void detailed_Click(Button v, CustormDialog parent) {
		if (v != null && parent != null) {
			// The button's tag, which comes from the layout, holds the alternate label. With label
			// "Details" and tag "Hide", the first click shows the stack trace and sets the label
			// to "Hide"; the second click matches the tag, so it restores the message and the
			// label "Details".
			String tag = (String) v.getTag();
			String text = v.getText().toString();
			// Empty text always takes the stack-trace branch.
			if (!TextUtils.isEmpty(text) && text.equals(tag)) {
				parent.setMessage(mError.getMessage());
				v.setText(detailed_text);
			} else {
				parent.setMessage(Log.getStackTraceString(mError));
				v.setText(tag);
			}
		}
	}

	/**
	 * 取消操作单击事件
	 *
	 * @param parent
	 */
	private static void cancel_Click(CustormDialog parent) {
		if (parent != null) {
			parent.hide();
			parent.dismiss();
			if (mErrorLevel == DefaultErrorListener.ErrorLevel.SYSTEM) {
				// The app exits only after the dialog is dismissed, and only for SYSTEM errors.
				ActivityManager.getSington().exitApp();
			}
		}
	}

	/**
	 * 复制操作单击事件
	 *
	 * @param parent
	 */
	private static void copy_Click(CustormDialog parent) {
		if (parent != null) {
			Activity activity = ActivityManager.getSington().currentActivity();
			if (activity != null) {
				// Copies whatever the dialog currently shows, which is either the short message or
				// the stack trace, depending on the toggle.
				String text = parent.getMessage().toString();
				ClipData myClip = ClipData.newPlainText("text", text);
				ClipboardManager myClipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
				myClipboard.setPrimaryClip(myClip);
				Toast.makeText(activity, "复制成功!", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
