/*
 * A plain ScrollView subclass whose three constructors only pass their arguments on to ScrollView,
 * so scrolling, measuring and XML inflation all behave exactly as in the base class.
 */
package my.function_library.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可滚动的容器(ScrollView)
 */
public class ReboundScrollView extends ScrollView {

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
