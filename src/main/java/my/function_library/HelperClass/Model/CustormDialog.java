/*
 * Shows a dialog built from a caller-supplied layout resource, filling optional views found by the
 * id names title, message, ok and cancel through AccessResources.getIntId, where -1 means no such
 * id exists. onCreate runs Init, which sets the content view and then fills the title and message.
 * The ok and cancel buttons record the choice in mOk and hide the dialog, and callers read the
 * choice back through isOk. The id-based getters and setters search the dialog's views, so they
 * find nothing until Init has set the content; a missing view makes setters do nothing and getters
 * return "".
 */
package my.function_library.HelperClass.Model;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import my.function_library.HelperClass.AccessResources;

public class CustormDialog extends Dialog {

	private Context mContext;
	private String mTitle;
	private String mMessage;
	private boolean mOk;
	private View mView;
	private int mResource;

	/**
	 * touch decides whether the dialog can be cancelled, and theme is passed to the Dialog
	 * constructor.
	 */
	public CustormDialog(Context context, String title, String message, boolean touch, int layout, int theme) {
		super(context, theme);

		mContext = context;
		mTitle = title;
		mMessage = message;
		mResource = layout;
		setCancelable(touch);
		// mOk starts false and changes only on the ok and cancel clicks, so closing any other way
		// leaves the last recorded choice.
		mOk = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated here, when the dialog is first created, not in the constructor.
		Init();
	}

	public void Init() {
		LayoutInflater inflate = LayoutInflater.from(mContext);
		mView = inflate.inflate(mResource, null);
		setContentView(mView);

		/*
		 * 布局中 id 为 title, message, ok, cancel 的控件存在时才会被设置
		 */
		if (AccessResources.getIntId("title", "id") != -1) {
			// The id is resolved by name twice, once to check that it exists and once for the
			// lookup.
			TextView Title_TextView;
			Title_TextView = (TextView) mView.findViewById(AccessResources.getIntId("title", "id"));
			if (null != Title_TextView) {
				Title_TextView.setText(mTitle);
				// An empty title hides the title view entirely (GONE) instead of leaving a blank
				// line.
				if (!TextUtils.isEmpty(mTitle))
					Title_TextView.setVisibility(View.VISIBLE);
				else
					Title_TextView.setVisibility(View.GONE);
			}
		}

		if (AccessResources.getIntId("message", "id") != -1) {
			TextView Message_TextView;
			Message_TextView = (TextView) mView.findViewById(AccessResources.getIntId("message", "id"));
			if (null != Message_TextView) {
				Message_TextView.setText(mMessage);
			}
		}

		if (AccessResources.getIntId("ok", "id") != -1) {
			Button ok;
			ok = (Button) mView.findViewById(AccessResources.getIntId("ok", "id"));
			if (null != ok) {

				// 添加确认按钮响应事件
				ok.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mOk = true;
						// hide() keeps the dialog instance, so isOk can still be read after it
						// closes.
						hide();
					}
				});
			}
		}

		if (AccessResources.getIntId("cancel", "id") != -1) {
			Button cancel;
			cancel = (Button) mView.findViewById(AccessResources.getIntId("cancel", "id"));
			if (null != cancel) {
				cancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Cancel clears mOk, undoing an earlier ok on a reused dialog.
						mOk = false;
						hide();
					}
				});
			}
		}
	}

	/**
	 * The dialog itself never reads tag; it only carries it for callers.
	 */
	private Object tag;

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	@Override
	public void setTitle(CharSequence title) {

		if (AccessResources.getIntId("title", "id") != -1) {
			TextView Title_TextView;
			Title_TextView = (TextView) findViewById(AccessResources.getIntId("title", "id"));
			if (null != Title_TextView) {
				Title_TextView.setText(title);
				if (!TextUtils.isEmpty(title))
					Title_TextView.setVisibility(View.VISIBLE);
				else
					Title_TextView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void setTitle(int titleId) {
		// Resolves the resource to text and delegates, so the same empty-title visibility rule
		// applies.
		String title = mContext.getResources().getString(titleId);
		setTitle(title);
	}

	public CharSequence getTitle() {
		if (AccessResources.getIntId("title", "id") != -1) {
			TextView Title_TextView;
			Title_TextView = (TextView) findViewById(AccessResources.getIntId("title", "id"));
			if (null != Title_TextView) {
				return Title_TextView.getText();
			}
		}
		// Returns "" both when the layout has no title id and when the view is not found.
		return "";
	}

	public void setMessage(CharSequence message) {
		if (AccessResources.getIntId("message", "id") != -1) {
			TextView Message_TextView;
			Message_TextView = (TextView) findViewById(AccessResources.getIntId("message", "id"));
			if (null != Message_TextView) {
				Message_TextView.setText(message);
			}
		}
	}

	public CharSequence getMessage() {
		if (AccessResources.getIntId("message", "id") != -1) {
			TextView Message_TextView;
			Message_TextView = (TextView) findViewById(AccessResources.getIntId("message", "id"));
			if (null != Message_TextView) {
				return Message_TextView.getText();
			}
		}
		return "";
	}

	public boolean isOk() {
		return mOk;
	}

	public void setWidth(float percent) {
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = mContext.getResources().getDisplayMetrics();
		// Example: percent 0.8 on a 1080-pixel-wide screen gives 864; the cast drops any fraction.
		lp.width = (int) (d.widthPixels * percent);

		dialogWindow.setAttributes(lp);
	}

	public void setHeight(float percent) {
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = mContext.getResources().getDisplayMetrics();
		lp.height = (int) (d.heightPixels * percent);

		dialogWindow.setAttributes(lp);
	}

	/**
	 * Unlike the named views above, these helpers take a resolved view id directly.
	 */
	public void setViewClickListener(int id, View.OnClickListener listener) {
		View view = this.findViewById(id);
		if (null != view)
			view.setOnClickListener(listener);
	}

	public void setButtonText(int id, String text) {
		Button button = (Button) this.findViewById(id);
		if (null != button) {
			button.setText(text);
		}
	}

	public String getButtonText(int id) {
		Button button = (Button) this.findViewById(id);
		if (null != button) {
			return button.getText().toString();
		}
		return "";
	}

	public void setTextViewText(int id, String text) {
		TextView textView = (TextView) this.findViewById(id);
		if (null != textView) {
			textView.setText(text);
		}
	}

	public String getTextViewText(int id) {
		TextView textView = (TextView) this.findViewById(id);
		if (null != textView) {
			return textView.getText().toString();
		}
		return "";
	}

	public void setEditTextText(int id, String text) {
		EditText editText = (EditText) this.findViewById(id);
		if (null != editText) {
			editText.setText(text);
		}
	}

	public String getEditTextText(int id) {
		EditText editText = (EditText) this.findViewById(id);
		if (null != editText) {
			return editText.getText().toString();
		}
		return "";
	}

	@Override
	public boolean isShowing() {
		// Checks whether the inflated view's root is actually on screen, so a dialog hidden by ok
		// or cancel reports false.
		return mView != null && mView.getRootView() != null && mView.getRootView().isShown();
	}

}
