/*
 * Asks only for the permissions not yet granted. If none are missing, onPermissionGranted runs at
 * once. Otherwise the system request starts with the given requestCode and the listener is not
 * called here, so the activity must handle the answer itself.
 */
package com.ixmerex.mbstore.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. Granted ones answer at once; the others are asked from the system and the
 * activity receives the answer in its own onRequestPermissionsResult.
 */
public class XPermissionUtil {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied);
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        String[] denied = getDeniedPermissions(activity, permissions);
        if (denied.length == 0) {
            // A null listener is allowed; in that case the all-granted result is simply not
            // reported.
            if (listener != null) listener.onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, denied, requestCode);
        }
    }

    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty input array gives an empty result, which requestPermissions treats as all
        // granted.
        return denied.toArray(new String[0]);
    }
}
