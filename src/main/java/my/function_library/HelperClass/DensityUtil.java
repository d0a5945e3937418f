/*
 * Converts dp to px using the display density of the application object returned by
 * MyApplicationHelper; the instance itself is created lazily by getSington.
 */
package my.function_library.HelperClass;

/**
 * <p>Title: DensityUtil.java</p>
 * <p>Description: 分辨率辅助类</p>
 */
public class DensityUtil {

    private DensityUtil() {

    }

    private static DensityUtil mDensityUtil;

    public static DensityUtil getSington() {
        if (mDensityUtil == null)
            mDensityUtil = new DensityUtil();
        return mDensityUtil;
    }

    /**
     * dp转px，按屏幕密度换算并四舍五入，如密度2.0时10dp为20px
     *
     * @param dpValue dp值
     * @return px值
     */
    public int parsePx(float dpValue) {
        final float scale = MyApplicationHelper.getMyApplicationHelper().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10.3dp at
        // density 1.5 gives 15.45, then 15.95, then 15.
        return (int) (dpValue * scale + 0.5f);
    }
}
