/*
 * Draws a vertical strip of equal-height cells, one per item string, and maps each touch's Y
 * position to a cell index. A press or drag stores that index in mChoose. onDraw reads mChoose to
 * colour and embolden that item. The listener and the optional TextView are updated only when the
 * index changes. Release or cancel resets mChoose to -1 and hides the TextView. Every setter that
 * changes appearance calls invalidate so the strip is redrawn.
 */
package my.function_library.Controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引条：竖向平均排列各项；触摸时通过OnSideBarChangedListener报告所触的项，
 * 并在设置的TextView中显示(松开后隐藏)
 */
public class SideBar extends View {
    private String[] mItems = new String[0];
    private OnSideBarChangedListener mOnSideBarChangedListener;
    private TextView mTextView;
    private int mTextColor = Color.BLACK;
    private int mChooseColor = Color.parseColor("#3997EE");
    /**
     * 文字大小(px)
     */
    private float mTextSize;
    /**
     * The value -1 means no item is highlighted; otherwise it is an index into mItems.
     */
    private int mChoose = -1;
    private Paint mPaint = new Paint();

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The default is 14sp converted to pixels, so it follows the user's font scale; with a
        // scaled density of 2.0 it becomes 28px.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mPaint.setAntiAlias(true);
    }

    /**
     * 设置索引项
     */
    public void setItems(String[] items) {
        // A null array is replaced by an empty one, so onDraw and onTouchEvent can test the length
        // without a null check. The selection is cleared because the old index may lie past the
        // end of the new array.
        mItems = items == null ? new String[0] : items;
        mChoose = -1;
        invalidate();
    }

    /**
     * 设置触摸时显示所选项的TextView
     */
    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    /**
     * 设置文字大小(sp)
     */
    public void setTextSize(int size) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        invalidate();
    }

    public void setOnSideBarChangedListener(OnSideBarChangedListener listener) {
        mOnSideBarChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItems.length == 0) {
            return;
        }
        int width = getWidth();
        // Each item gets an equal share of the height; for example, 520px with 26 items gives 20px
        // cells.
        float singleHeight = (float) getHeight() / mItems.length;
        // Letters never grow past their cell.
        mPaint.setTextSize(Math.min(mTextSize, singleHeight));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mItems.length; i++) {
            String text = mItems[i] == null ? "" : mItems[i];
            mPaint.setColor(i == mChoose ? mChooseColor : mTextColor);
            mPaint.setFakeBoldText(i == mChoose);
            float x = (width - mPaint.measureText(text)) / 2;
            // ascent is negative, so (cell - ascent - descent) / 2 puts the baseline where the
            // glyph box is centred in cell i; with a 20px cell, ascent -15 and descent 4, the
            // baseline is at 20*i + 15.5.
            float y = singleHeight * i + (singleHeight - fm.ascent - fm.descent) / 2;
            canvas.drawText(text, x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.length == 0) {
            return super.onTouchEvent(event);
        }
        // The Y fraction is scaled to an index, e.g. y=250 in 520px with 26 items gives 12.5,
        // which becomes 12. Truncation toward zero maps a Y just above the top to 0, while larger
        // out-of-range values are rejected below.
        int index = (int) (event.getY() / getHeight() * mItems.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mTextView != null) {
                    mTextView.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                // Because a changed index is required, dragging within one cell reports to the
                // listener only once.
                if (index != mChoose && index >= 0 && index < mItems.length) {
                    mChoose = index;
                    if (mOnSideBarChangedListener != null) {
                        mOnSideBarChangedListener.onSideBarChanged(mItems[index]);
                    }
                    if (mTextView != null) {
                        mTextView.setText(mItems[index]);
                        mTextView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every action keeps MOVE and UP events coming to this view after DOWN.
        return true;
    }

    /**
     * 所选项改变监听
     */
    public interface OnSideBarChangedListener {
        void onSideBarChanged(String value);
    }
}
