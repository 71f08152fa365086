/** Stand-in for the Alibaba account (auth) SDK (not served by any registry): debug switch, no effect. */
package com.ali.auth.third.core;

public class MemberSDK {
    public static void turnOnDebug() {
    }
}
