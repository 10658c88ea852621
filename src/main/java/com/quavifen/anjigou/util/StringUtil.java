/*
 * Static helpers that validate an 11-digit mobile number and format a money amount with exactly
 * two decimals.
 */
package com.quavifen.anjigou.util;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Exactly 11 digits: a 1, then a digit from 3 to 9, then nine more; e.g. 13812345678 matches,
     * 12812345678 does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 金额保留两位小数
     */
    public static String price(double money) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds half up to 2.68
        // rather than 2.67; a whole amount such as 5 gives 5.00.
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
