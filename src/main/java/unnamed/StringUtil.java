/*
 * Small text helpers: a fallback for empty text and fixed-decimal formatting of amounts.
 */
package unnamed;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    /**
     * The text itself, or the fallback when it is null or empty.
     */
    public static String orDefault(String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    /**
     * The amount with exactly {@code scale} decimal places, rounded half up when {@code round} is
     * true and cut off otherwise; 3.005 gives "3.01" rounded and "3.00" cut.
     */
    public static String formatAmount(double amount, int scale, boolean round) {
        // Going through String.valueOf keeps the double's short decimal form, so 3.005 is parsed
        // as 3.005 rather than the binary value just below it, and toPlainString turns 1.0E7 at
        // scale 2 into 10000000.00; NaN or an infinity makes the constructor throw
        // NumberFormatException.
        return new BigDecimal(String.valueOf(amount))
                .setScale(scale, round ? RoundingMode.HALF_UP : RoundingMode.DOWN)
                .toPlainString();
    }
}
