package com.ixmerex.mbstore;

import com.umeng.socialize.media.UMWeb;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test shadow of the share SDK's web media: keeps the last link the app handed to a share. */
@Implements(UMWeb.class)
public class SharedLinks {
    public static String last;

    @Implementation
    protected void __constructor__(String url) {
        last = url;
    }
}
