/*
 * Holds one lazily created instance with no members; getSington builds it on the first call.
 */
package my.function_library.HelperClass;

/**
 * <p>Title: ControlsHelper.java</p>
 * <p>Description: 控件辅助类</p>
 */
public class ControlsHelper {

    private ControlsHelper() {

    }

    private static ControlsHelper mControlsHelper;

    public static ControlsHelper getSington() {
        if (mControlsHelper == null)
            mControlsHelper = new ControlsHelper();
        return mControlsHelper;
    }
}
