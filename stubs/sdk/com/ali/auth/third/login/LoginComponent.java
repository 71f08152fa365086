/** Stand-in for the Alibaba account (auth) SDK (not served by any registry): login settings. */
package com.ali.auth.third.login;

public enum LoginComponent {
    INSTANCE;

    public boolean useH5Login;
}
