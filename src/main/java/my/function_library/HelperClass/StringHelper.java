/*
 * Provides two small string utilities through a lazily created shared instance: a membership test
 * on comma-separated text, and a helper that colors part of a text with a foreground span.
 */
package my.function_library.HelperClass;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class StringHelper {

    private static StringHelper mStringHelper = null;

    private StringHelper() {
    }

    public static StringHelper getSington() {
        if (StringHelper.mStringHelper == null) {
            StringHelper.mStringHelper = new StringHelper();
        }
        return StringHelper.mStringHelper;
    }

    /**
     * Splits on commas without trimming and compares exactly, so "a,b" contains "b" but "a, b"
     * does not. Empty or null items give false.
     */
    public boolean contains(String items, String item) {
        boolean flag = false;
        if (!TextUtils.isEmpty(items)) {
            String[] array = items.split(",");
            for (String temp : array) {
                if (temp.equals(item)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Returns the original text unchanged when it is empty or when start lies past its end. An
     * oversized end is clamped: for "Hello" with start 1 and end 10, the characters from index 1
     * to the end are colored.
     */
    public CharSequence getChangeColorText(CharSequence text, int start, int end, int color) {
        CharSequence value = text;
        if (!TextUtils.isEmpty(text) && start < text.length()) {// 有效位置
            if (end > text.length()) {// 如果end在有效值之外
                end = text.length();
            }
            if (start <= end) {// 选中的文字的位置 正确
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                style.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                value = style;
            }
        }
        return value;
    }


}
