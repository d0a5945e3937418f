/*
 * Gathers formatting utilities that share one lazily created instance: date and string conversion,
 * decimal truncation and rounding, coloured text spans, list and array conversion, Chinese
 * readings of numbers and clock-style durations. The date methods share one SimpleDateFormat whose
 * pattern each call re-applies, and dateToDate runs dateToString and then stringToDate.
 * toArabicDecimal reads the integer part through toArabicInteger and the digits after the leading
 * zeros through toArabicFractionalPart, and both reuse the digit table numArray. getTimeText
 * builds each field with getLeftZeroText.
 */
package my.function_library.HelperClass;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 格式助手类，涵盖时间与字符串的转换，
 * 字符串与时间类之间的相互转换，
 * 保留指定位数小数与四舍五入小数方法，
 * 字符串指定位置变颜色或改变背景色方法，
 * 小数的中文读法，整数的中文读法，时长的标准读法，
 * 提供列表集合与字符串数组的相互转换方法，
 * 简单列表集合的排序方法
 */
@SuppressLint("SimpleDateFormat")
public class FormatHelper {

    /**
     * Created on the first getSington call and returned by every later one.
     */
    private static FormatHelper mFormatHelper;
    /**
     * toArabicInteger reads indexes 0 to 3 for a digit's place within its group of four and index
     * 4 or 8 for a group suffix; an int has at most ten digits, so no higher index is reached.
     */
    private String[] units = {"", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿"};
    /**
     * Indexed by digit value, so numArray[7] is 七; index 0 also supplies the 零 written for skipped
     * zeros.
     */
    private char[] numArray = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    /**
     * Any type value other than TIME_TYPE_CHINESE makes getTimeText use the colon form.
     */
    public final int TIME_TYPE_NORMAL = 1;
    public final int TIME_TYPE_CHINESE = 2;

    /**
     * Shared by dateToString and stringToDate; each call applies its own pattern first, so it does
     * not keep the pattern left by an earlier call.
     */
    private SimpleDateFormat mSimpleDateFormat;

    private FormatHelper() {
        mSimpleDateFormat = new SimpleDateFormat();
    }

    /**
     * 获取格式助手类
     */
    public static FormatHelper getSington() {
        if (mFormatHelper == null) {
            mFormatHelper = new FormatHelper();
        }
        return mFormatHelper;
    }

    /**
     * 时间转字符串
     *
     * @param date 时间
     * @return 返回"yyyy-MM-dd"类型的日期字符串
     */
    public String dateToString(Date date) {
        return dateToString(date, "yyyy-MM-dd");
    }

    /**
     * 时间转字符串
     *
     * @param date   时间
     * @param format 对应字符串的格式样式，如yyyy-MM-dd
     */
    public String dateToString(Date date, String format) {
        String timeStr = "";
        // A null date gives an empty string, not an exception.
        if (date == null) {
            timeStr = "";
        } else {
            try {
                mSimpleDateFormat.applyPattern(format);
                timeStr = mSimpleDateFormat.format(date);
            } catch (Exception e) {
                // Any failure, such as an invalid pattern rejected by applyPattern, is printed and
                // the result falls back to "".
                e.printStackTrace();
                timeStr = "";
            }
        }
        return timeStr;
    }

    /**
     * 字符串转时间类Date
     *
     * @param date 时间字符串，"yyyy-MM-dd"类型的字符串格式
     */
    public Date stringToDate(String date) {
        return stringToDate(date, "yyyy-MM-dd");
    }

    /**
     * 字符串转时间类Date
     *
     * @param date   时间字符串
     * @param format 日期字符串的格式样式，如yyyy-MM-dd
     * @return 返回Date
     */
    public Date stringToDate(String date, String format) {
        Date mDate = null;
        // A null or empty string returns null without parsing.
        if (TextUtils.isEmpty(date)) {
        } else {
            try {
                // A string such as "/Date(1000)/" is read as epoch milliseconds between the first
                // "(" and the first ")". Only ParseException is caught, so non-numeric text there
                // throws NumberFormatException to the caller.
                if (date.contains("Date(")) {
                    long times = Long.parseLong(date.substring(date.indexOf("(") + 1, date.indexOf(")")));
                    mDate = new Date(times);
                } else {
                    mSimpleDateFormat.applyPattern(format);
                    mDate = mSimpleDateFormat.parse(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return mDate;
    }

    /**
     * Date转换成需要的Date
     */
    public Date dateToDate(Date date, String format) {
        Date mDate = null;
        try {
            // Formatting and re-parsing with the same pattern drops every field the pattern leaves
            // out; with "yyyy-MM-dd" the time of day becomes midnight. If formatting fails,
            // dateToString returns "", which stringToDate turns into null.
            if (date != null) {
                String dateStr = dateToString(date, format);
                mDate = stringToDate(dateStr, format);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDate;
    }

    /**
     * 将Date转为Calendar
     */
    public Calendar dateToCalendar(Date date) {
        if (date == null) {
            return null;
        } else {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            return mCalendar;
        }
    }

    /**
     * 将Calendar转为Date
     */
    public Date calendarToDate(Calendar mCalendar) {
        if (mCalendar == null)
            return null;
        return mCalendar.getTime();
    }

    /**
     * 日期增加
     */
    public Date datePlus(Date date, int i) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        // A negative i moves backwards, and Calendar carries overflow into the month and year.
        mCalendar.add(Calendar.DATE, i);
        return mCalendar.getTime();
    }

    /**
     * 月份日期增加
     */
    public Date monthPlus(Date date, int i) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        // Calendar clamps the day when the target month is shorter, so day 31 plus one month lands
        // on the last day of a 30-day month.
        mCalendar.add(Calendar.MONTH, i);
        return mCalendar.getTime();
    }

    /**
     * 保留指定位数小数
     *
     * @param value        小数
     * @param decimalCount 保留小数点后几位数字
     */
    public double retainDecimal(double value, int decimalCount) {
        // Locale.US keeps "." as the decimal separator so parseDouble can read the result; 3.14159
        // with 2 gives "3.14" and then 3.14. A negative count returns the value unchanged.
        return decimalCount < 0 ? value : Double.parseDouble(String.format(Locale.US, "%." + decimalCount + "f", value));
    }

    /**
     * 四舍五入小数
     *
     * @param value        需要四舍五入的小数
     * @param decimalCount 保留小数点后几位数字
     */
    public double roundDecimal(double value, int decimalCount) {
        double d = value;
        if (decimalCount >= 0) {
            // new BigDecimal(double) keeps the exact binary value, so 2.675 rounded to 2 places
            // gives 2.67, because the stored value lies just below 2.675.
            BigDecimal bg = new BigDecimal(value);
            d = bg.setScale(decimalCount, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        return d;
    }

    /**
     * 改变字符串指定位置字符颜色
     *
     * @param message     处理字符串对象
     * @param startSignal 要改变的开始位置，start小于0取0，不小于message.length()取message的最后一个字
     * @param endSignal   要改变的结束位置，end小于start取start，大于message.length()取message.length()
     * @param color       显示颜色
     * @return 返回SpannableStringBuilder对象，为null时，则传入值无效
     */
    public SpannableStringBuilder getChangeColorText(CharSequence message, int startSignal, int endSignal, int color) {
        SpannableStringBuilder ssb = null;
        if (TextUtils.isEmpty(message)) {
        } else {
            ssb = new SpannableStringBuilder(message);// 定义SpannableStringBuilder,传入Content
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // Clamping example with "abc" (length 3): start 5 becomes 2, end 10 becomes 3, so only
            // the last character is coloured.
            startSignal = startSignal < 0 ? 0 : startSignal;
            startSignal = startSignal >= message.length() ? (message.length() - 1) : startSignal;
            endSignal = endSignal < startSignal ? startSignal : endSignal;
            endSignal = endSignal > message.length() ? message.length() : endSignal;
            ssb.setSpan(colorSpan, startSignal, endSignal,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * 改变字符串指定位置字符背景色
     *
     * @param message     处理字符串对象
     * @param startSignal 要改变的开始位置，start小于0取0，不小于message.length()取message的最后一个字
     * @param endSignal   要改变的结束位置，end小于start取start，大于message.length()取message.length()
     * @param color       背景色
     * @return 返回SpannableStringBuilder对象，为null时，则传入值无效
     */
    public static SpannableStringBuilder getChangeBackgroundColorText(String message, int startSignal, int endSignal, int color) {
        // Static, unlike getChangeColorText, but it clamps the range by the same rules and returns
        // null for empty text.
        SpannableStringBuilder ssb = null;
        if (TextUtils.isEmpty(message)) {
        } else {
            ssb = new SpannableStringBuilder(message);// 定义SpannableStringBuilder,传入Content
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(color);
            startSignal = startSignal < 0 ? 0 : startSignal;
            startSignal = startSignal >= message.length() ? (message.length() - 1) : startSignal;
            endSignal = endSignal < startSignal ? startSignal : endSignal;
            endSignal = endSignal > message.length() ? message.length() : endSignal;
            ssb.setSpan(backgroundColorSpan, startSignal, endSignal,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * 列表转数组
     *
     * @param list 需要转换的列表
     */
    public String[] toString(List<String> list) {
        // Returns a new String array sized to the list; a null list gives null.
        return list == null ? null : list.toArray(new String[0]);
    }

    /**
     * 数组转列表
     *
     * @param targle 需要转换的数组
     */
    public List<String> toList(String[] targle) {
        // Arrays.asList gives a fixed-size list backed by the array, so set writes through to the
        // array and add or remove throw UnsupportedOperationException.
        return targle == null ? null : Arrays.asList(targle);
    }

    /**
     * 集合数据排序
     *
     * @param data 原始数据
     * @param cmp  排序回调
     */
    public <T> void sort(List<T> data, Comparator<T> cmp) {
        // Sorts the list in place; a null comparator makes Collections.sort use natural ordering.
        if (data != null)
            Collections.sort(data, cmp);
    }

    /**
     * 将整数数字转为中文读法
     * @param num 阿拉伯整数数字
     * @return 转换后的中文读法
     */
    public String toArabicInteger(int num) {
        // Each nonzero digit gets the unit of its place within a group of four, each nonzero group
        // ends with 万 or 亿, and a run of zeros before a nonzero digit is read as a single 零.
        // For example, 105 gives 一百零五, 12345 gives 一万二千三百四十五 and -105 gives 负一百零五.
        char[] val = String.valueOf(Math.abs((long) num)).toCharArray();
        // val holds the digits of the absolute value, taken as a long so that Integer.MIN_VALUE
        // does not stay negative; len is the digit count.
        int len = val.length;
        StringBuilder numStr = new StringBuilder(num < 0 ? "负" : "");
        boolean pendingZero = false, groupHasDigit = false;
        for (int i = 0; i < len; i++) {
            // pos is the power of ten of the current digit, so pos % 4 is its place within a group
            // and pos / 4 is its group.
            int pos = (len - 1) - i;
            String m = String.valueOf(val[i]), unit = units[pos % 4];
            int n = Integer.valueOf(m);
            boolean isZero = n == 0;
            if (isZero) {
                // Only the number 0 itself prints 零 here; other zeros are deferred.
                if (len == 1)
                    numStr.append(numArray[n]);
                // Deferring the zero means trailing zeros print nothing, so 100 gives 一百, while
                // 105 gives 一百零五.
                pendingZero = true;
            } else {
                if (pendingZero)
                    numStr.append(numArray[0]);
                numStr.append(numArray[n]).append(unit);
                pendingZero = false;
                groupHasDigit = true;
            }
            // The suffix is added only if the group had a nonzero digit, so 100000000 gives 一亿
            // rather than repeating 万 for the empty lower group.
            if (pos % 4 == 0 && pos > 0 && groupHasDigit) {
                numStr.append(units[pos]);
                groupHasDigit = false;
            }
        }
        return numStr.toString();
    }

    /**
     * 将小数数字转为中文读法
     * @param num 阿拉伯小数数字
     * @return 转换后的中文读法
     */
    public String toArabicDecimal(double num) {
        // The integer and fractional parts are read separately and joined with ".". For example,
        // 12.5 gives 一十二.五, 7.0 gives 七.零 and -0.5 gives 负零.五.
        BigDecimal plain = BigDecimal.valueOf(Math.abs(num)).stripTrailingZeros();
        // BigDecimal.valueOf goes through Double.toString; stripping zeros and forcing at least
        // one place turns 7.0 into "7.0" and 100.0, which strips to 1E+2, back into "100.0".
        String decimals = (plain.scale() < 1 ? plain.setScale(1) : plain).toPlainString();
        int decIndex = decimals.indexOf(".");
        int integ = Integer.valueOf(decimals.substring(0, decIndex));
        // The fraction stays a string so its leading zeros are not lost when it is parsed into
        // dec.
        String fraction = decimals.substring(decIndex + 1);
        int dec = Integer.valueOf(fraction);
        // Trace for 1.05: fraction "05", dec 5, the prefix is "0" written as 零, then 五 follows,
        // giving 一.零五. For 7.0, dec is 0, the prefix is empty and 零 comes from
        // toArabicFractionalPart.
        String result = (num < 0 ? "负" : "") + toArabicInteger(integ) + "." + fraction.substring(0, fraction.length() - String.valueOf(dec).length()).replace('0', numArray[0]) + toArabicFractionalPart(dec);
        return result;
    }

    /**
     * 将小数部分的数字逐位转为中文读法
     * @param num 小数部分的数字
     * @return 转换后的中文读法
     */
    public String toArabicFractionalPart(int num) {
        // Each digit maps to its character with no place units, so 25 gives 二五.
        char[] val = String.valueOf(num).toCharArray();
        int len = val.length;
        StringBuilder numStr = new StringBuilder();
        for (int i = 0; i < len; i++) {
            String m = String.valueOf(val[i]);
            int n = Integer.valueOf(m);
            numStr.append(numArray[n]);
        }
        return numStr.toString();
    }

    /**
     * 返回总秒数对应的时间分秒标准时间格式
     *
     * @param totalSecond 总秒数
     * @return 00:00格式的时间标准读法
     */
    public String getTimeText(int totalSecond) {
        return getTimeText(totalSecond, TIME_TYPE_NORMAL);
    }

    /**
     * 返回总秒数对应的时间分秒标准时间格式
     *
     * @param totalSecond 总秒数
     * @param type        TIME_TYPE_NORMAL或TIME_TYPE_CHINESE
     * @return 00:00或00分00秒格式的时间标准读法
     */
    public String getTimeText(int totalSecond, int type) {
        String timeStr = "";
        // Zero or negative totals give the zero text in the requested form.
        if (totalSecond <= 0) {
            timeStr = (type == TIME_TYPE_CHINESE) ? "00分00秒" : "00:00";
        } else {
            int minute, second;
            minute = totalSecond / 60;
            if (minute < 60) {
                // Under one hour: 125 seconds gives 02:05, or 02分05秒.
                second = totalSecond % 60;
                timeStr = (type == TIME_TYPE_CHINESE) ? new StringBuilder(getLeftZeroText(minute, 2)).append("分").append(getLeftZeroText(second, 2)).append("秒").toString()
                        : new StringBuilder(getLeftZeroText(minute, 2)).append(":").append(getLeftZeroText(second, 2)).toString();
            } else {
                int hour = minute / 60;
                if (hour > 23) {
                    // 86400 seconds or more gives this fixed maximum.
                    timeStr = (type == TIME_TYPE_CHINESE) ? "23时59分59秒" : "23:59:59";
                } else {
                    minute %= 60;
                    // Trace for 3725: hour 1, minute 62 % 60 = 2, second 3725 - 3600 - 120 = 5,
                    // giving 01:02:05.
                    second = totalSecond - hour * 3600 - minute * 60;
                    timeStr = (type == TIME_TYPE_CHINESE) ? new StringBuilder(getLeftZeroText(hour, 2)).append("时").append(getLeftZeroText(minute, 2)).append("分").append(getLeftZeroText(second, 2)).append("秒").toString()
                            : new StringBuilder(getLeftZeroText(hour, 2)).append(":").append(getLeftZeroText(minute, 2)).append(":").append(getLeftZeroText(second, 2)).toString();
                }
            }
        }
        return timeStr;
    }

    /**
     * 返回指定位数的单整数左零文本
     *
     * @param i             单位整数符号
     * @param zeroDigitious 补0的位数，不能小于要改变数长度
     */
    public String getLeftZeroText(int i, int zeroDigitious) {
        // Pads with zeros to the given width without cutting wider numbers: (5, 2) gives "05" and
        // (123, 2) gives "123".
        return String.format("%0" + zeroDigitious + "d", i);
    }

    public String escapeJava(String str){
        return StringEscapeUtils.escapeJava(str);
    }
}
