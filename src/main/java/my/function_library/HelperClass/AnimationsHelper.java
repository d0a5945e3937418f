package my.function_library.HelperClass;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * <p>Title: AnimationsHelper.java</p>
 * <p>Description: 动画辅助类</p>
 */
public class AnimationsHelper {

    private AnimationsHelper() {

    }

    private static AnimationsHelper mAnimationsHelper;

    public static AnimationsHelper getSington() {
        if (mAnimationsHelper == null)
            mAnimationsHelper = new AnimationsHelper();
        return mAnimationsHelper;
    }

    /**
     * 获取从from到to的整数值动画，如内边距、高度的变化；
     * 调用方设置时长、启动并在更新监听里把当前值写到控件上
     *
     * @param target 动画作用的控件
     * @param from   起始值
     * @param to     结束值
     * @return ValueAnimator
     */
    public ValueAnimator getValueAnimatorInt(View target, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setTarget(target);
        return animator;
    }
}
