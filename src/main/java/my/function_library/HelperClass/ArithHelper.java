package my.function_library.HelperClass;

import java.math.BigDecimal;

/**
 * <p>Title: ArithHelper.java</p>
 * <p>Description: 算术辅助类，用BigDecimal做精确运算</p>
 */
public class ArithHelper {

    private ArithHelper() {

    }

    private static ArithHelper mArithHelper;

    public static ArithHelper getSington() {
        if (mArithHelper == null)
            mArithHelper = new ArithHelper();
        return mArithHelper;
    }

    /**
     * 精确的减法运算，如 10.0 - 9.9 得 0.1 (double相减得 0.09999999999999964)
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtractDouble(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
}
