/*
 * Image helpers: decode Base64 image text to a Bitmap, pick a cache directory, launch the system
 * crop activity on a file, and turn a picked picture's Uri into a file path. crop reports back
 * only through startActivityForResult with REQUEST_CROP. The calling Activity must handle that
 * code and then read the file at the Uri that crop returned.
 */
package com.ixmerex.mbstore.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import com.mbstore.ixmerex.baselib.utils.ToastUtil;

import java.io.File;

public class ImageUtil {

    /** Crop result request code, read by UserInfoActivity.onActivityResult. */
    public static final int REQUEST_CROP = 32;

    /** Base64 image (optionally a "data:image/...;base64," URL) to a Bitmap; null when unreadable. */
    public static Bitmap string2Bitmap(String string) {
        try {
            // Only the text after the first comma is decoded. With no comma, indexOf gives -1 and
            // the whole string is used. Invalid Base64 or a null string throws, and the catch
            // turns that into null.
            String data = string.substring(string.indexOf(',') + 1);
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        // The external cache directory can be null when shared storage is unavailable, so the
        // internal cache is the fallback.
        if (dir == null) dir = context.getCacheDir();
        return dir.getAbsolutePath();
    }

    /**
     * Starts the system crop of srcPath (square, 300x300) into destPath; the result comes back
     * with REQUEST_CROP. Returns the Uri of destPath.
     */
    public static Uri crop(Activity activity, String srcPath, String destPath) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        Uri srcUri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            srcUri = FileProvider.getUriForFile(activity, "com.jph.takephoto.fileprovider", src);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            srcUri = Uri.fromFile(src);
        }
        Uri destUri = Uri.fromFile(dest);
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data false, the crop app writes the image to EXTRA_OUTPUT instead of
        // returning a bitmap inside the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        try {
            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            // When no app handles the crop action, only a toast appears and no result will arrive,
            // but destUri is still returned.
            ToastUtil.showCenterSingleMsg("无法裁剪图片");
        }
        return destUri;
    }

    /** File path of a file:// or MediaStore content:// Uri; null when unknown. */
    public static String parsePicturePath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // A provider without a DATA column makes getColumnIndexOrThrow throw. That error, and
            // any other query failure, is logged and the method returns null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the return from inside the try.
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
