/*
 * Builds a button-like layout from two children created in code: an image added first and a text
 * added second. They are filled from the android:src and android:text attributes on the XML tag.
 * getImageView and getTextView expose the children so callers can change them after inflation.
 */
package my.function_library.Controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 图片按钮：上方图片、下方文字；
 * 布局中的android:src与android:text分别设置到图片与文字上
 */
public class ImageButton extends LinearLayout {
    private ImageView mImageView;
    private TextView mTextView;

    public ImageButton(Context context) {
        this(context, null);
    }

    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Vertical is only a default. An android:orientation given in the layout is kept, and with
        // no attributes at all the layout is vertical.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
        setGravity(Gravity.CENTER);
        // Lets the whole layout receive clicks and pressed states, not just its children.
        setClickable(true);

        mImageView = new ImageView(context);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);

        if (attrs != null) {
            // Each attribute is read in its own TypedArray, which is recycled right after use. An
            // absent attribute leaves that child empty.
            TypedArray src = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
            Drawable drawable = src.getDrawable(0);
            src.recycle();
            if (drawable != null) {
                mImageView.setImageDrawable(drawable);
            }

            TypedArray text = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence value = text.getText(0);
            text.recycle();
            if (value != null) {
                mTextView.setText(value);
            }
        }

        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public TextView getTextView() {
        return mTextView;
    }
}
