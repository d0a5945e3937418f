/*
 * Draws a scanner overlay. onDraw shades the area outside a centred square, marks the square's
 * corners and plots points found during decoding. It then posts a delayed redraw of the square and
 * its margin, so drawing repeats about every 100 ms. addPossibleResultPoint and onDraw share the
 * point lists under a lock on the view. Each draw takes the new points, starts an empty list, and
 * keeps the taken points for one more frame as faded marks.
 */
package my.function_library.Controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码取景框：框外半透明遮罩，框的四角，以及解码过程中找到的可能结果点
 */
public class QrCodeView extends View {
    private static final long ANIMATION_DELAY = 100L;
    private static final int MAX_RESULT_POINTS = 20;
    private static final int POINT_SIZE = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMaskColor = 0x60000000;
    private final int mFrameColor = Color.parseColor("#3997EE");
    private final int mResultPointColor = 0xC0FFBD21;
    /**
     * Holds the points added since the last draw. onDraw replaces this list with a new one rather
     * than clearing it.
     */
    private List<ResultPoint> mPossibleResultPoints = new ArrayList<>(5);
    /**
     * Holds the points drawn solid in the previous frame, which are drawn faded in the next one.
     * It is null when that frame had none.
     */
    private List<ResultPoint> mLastPossibleResultPoints;

    public QrCodeView(Context context) {
        super(context);
    }

    public QrCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QrCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 取景框：居中的正方形，边长为较短边的5/8
     */
    private Rect getFramingRect() {
        // Example: a 1080 × 1920 view gives size 675, left 202 and top 622 after integer division.
        // The frame then spans 202 to 877 across and 622 to 1297 down.
        int size = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        int width = getWidth();
        int height = getHeight();

        // 框外遮罩
        mPaint.setColor(mMaskColor);
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        // The side bands cover only the frame's height, so the four bands shade the area around
        // the frame without overlapping each other.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, mPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, mPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, mPaint);

        // 四角
        int cornerLength = frame.width() / 10;
        // Each corner is drawn as two 8 px thick bars starting at the corner, one horizontal and
        // one vertical. Each bar is a tenth of the frame side long, 67 px for a 675 px frame.
        int cornerWidth = 8;
        mPaint.setColor(mFrameColor);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, mPaint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, mPaint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, mPaint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, mPaint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, mPaint);

        // 可能的结果点：本次找到的实心显示，上次的淡色显示
        List<ResultPoint> currentPossible;
        List<ResultPoint> currentLast;
        // Swapping lists under the lock lets the decoding thread keep adding to a new list while
        // this draw walks the taken lists without the lock.
        synchronized (this) {
            currentPossible = mPossibleResultPoints;
            currentLast = mLastPossibleResultPoints;
            if (currentPossible.isEmpty()) {
                mLastPossibleResultPoints = null;
            } else {
                mPossibleResultPoints = new ArrayList<>(5);
                mLastPossibleResultPoints = currentPossible;
            }
        }
        mPaint.setColor(mResultPointColor);
        if (!currentPossible.isEmpty()) {
            // setAlpha after setColor replaces the alpha of mResultPointColor. New points are
            // drawn at 0xA0 with radius 6, and the previous frame's points at 0x50 with radius 3.
            mPaint.setAlpha(0xA0);
            for (ResultPoint point : currentPossible) {
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), POINT_SIZE, mPaint);
            }
        }
        if (currentLast != null) {
            mPaint.setAlpha(0x50);
            for (ResultPoint point : currentLast) {
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), POINT_SIZE / 2, mPaint);
            }
        }

        // 只重绘取景框区域，以显示新的结果点
        postInvalidateDelayed(ANIMATION_DELAY, frame.left - POINT_SIZE, frame.top - POINT_SIZE,
                frame.right + POINT_SIZE, frame.bottom + POINT_SIZE);
    }

    /**
     * 添加一个可能的结果点(由解码线程调用)
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (this) {
            mPossibleResultPoints.add(point);
            int size = mPossibleResultPoints.size();
            // One add at a time means trimming starts at 21 points. subList(0, 11) is then cleared
            // and the 10 newest points remain.
            if (size > MAX_RESULT_POINTS) {
                // 只保留最新的一半
                mPossibleResultPoints.subList(0, size - MAX_RESULT_POINTS / 2).clear();
            }
        }
    }
}
