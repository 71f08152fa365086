/*
 * Rounds a double half-up to two decimal places and returns it as plain text.
 */
package com.mbstore.ixmerex.baselib.utils;

import java.math.BigDecimal;

public class MathUtil {
    /** 保留两位小数，如 12.5 -> "12.50" */
    public static String twoDecimalPlacesToString(double value) {
        // Going through String.valueOf starts BigDecimal from the shortest decimal form of the
        // double. For example, 2.675 becomes "2.675" and rounds to 2.68, whereas new
        // BigDecimal(2.675) would start from 2.67499… and give 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
