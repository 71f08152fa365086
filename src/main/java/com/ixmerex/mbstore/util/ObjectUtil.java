/*
 * Null-safe equality, where two nulls count as equal, and an order-sensitive hash over any number
 * of values.
 */
package com.ixmerex.mbstore.util;

import java.util.Arrays;

/**
 *    对象工具类
 */
public class ObjectUtil {
    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
