/*
 * Permission helpers. One reports whether any given permission has no request rationale to show.
 * The other opens a dialog that cannot be dismissed by tapping outside or pressing back. Its
 * positive button takes the user to this app's page for allowing installs of unknown apps, and the
 * result comes back under request code 1000.
 */
package com.ixmerex.mbstore.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.ixmerex.mbstore.R;

public class PremissionUtil {

    /**
     * Checks if any of the permissions would no longer show a request rationale.
     *
     * @param permissions the permissions to check.
     * @return true if some permission shows no rationale, otherwise false.
     */
    public static boolean hasAlwaysDeniedPermission(@NonNull Context context, @NonNull String... permissions) {
        //android23以前或未设置权限不再提示时为false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before API 23 permissions are granted at install time, so none can count as
            // permanently denied.
            return false;
        }
        for (String permission : permissions) {
            // The context must be an Activity for this cast. The call also returns false when the
            // permission was never requested or is already granted, so a true result here is
            // meaningful only after a denial.
            boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
            if (!rationale) {
                // The first permission without a rationale ends the check, and an empty permission
                // list returns false.
                return true;
            }
        }
        return false;
    }
    public static void startSetting(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("权限被禁用")
                .setMessage("请在 设置- -"+activity.getString(R.string.app_name)+"将安装未知来源应用权限打开")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // The dialog closes on any button tap, so canceling needs no code.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转回到设置界面
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        // This settings action exists from API 26. The "package:" Uri opens this
                        // app's own entry directly.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        activity.startActivityForResult(intent, 1000);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }
}
