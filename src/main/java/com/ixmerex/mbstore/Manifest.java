/*
 * Holds one custom permission name as a compile-time string constant for code to reference.
 */
package com.ixmerex.mbstore;

public final class Manifest {

    public static final class permission {
        public static final String tomatostore = "getui.permission.GetuiService.com.ixmerex.tomatostore";
    }
}
