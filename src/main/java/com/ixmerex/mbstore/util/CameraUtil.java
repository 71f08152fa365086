/*
 * Starts the system camera so that it saves its photo where the caller can find it afterwards. The
 * Activity variant first adds an empty JPEG entry to the shared image store. It gives that entry's
 * content Uri to the camera and returns it so the caller can read the photo when the result
 * arrives. The Fragment variant instead turns a file path the caller chose into a FileProvider
 * content Uri. Both variants deliver the camera result under the given request code to whichever
 * activity or fragment launched it.
 */
package com.ixmerex.mbstore.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.mbstore.ixmerex.baselib.utils.LogUtil;
import com.mbstore.ixmerex.baselib.utils.SDCardUtil;
import com.mbstore.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.mbstore.R;

import java.io.File;

public class CameraUtil {

    /**
     *    跳转到拍照
     */
    public static Uri takePhoto(Activity activity, int requestCode){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The Uri is created before the camera starts so the camera has a place to write to, and
        // the same value is returned for the caller to keep until the result comes back.
        Uri imgUri = createImageUri(activity);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        activity.startActivityForResult(intent, requestCode);
        return imgUri;
    }
    /**
     *    跳转到拍照
     */
    public static void takePhoto(Fragment fragment, String path, int requestCode){
        LogUtil.e("1111111111111 toCamera");
        // Without external storage a toast is shown and no camera is launched.
        if (!SDCardUtil.isSDCardEnable()) {
            ToastUtil.showSingleMsg(fragment.getResources().getString(R.string.without_sdcard));
            return;
        }
        try {
            File file = new File(path);
            // The parent folders are created first so the camera has a directory to write the file
            // into.
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

            // The authority must match a provider declared in the manifest. A path outside that
            // provider's configured roots makes getUriForFile throw, and the catch below then
            // shows the same toast as a null Uri.
            Uri uri=FileProvider.getUriForFile(fragment.getActivity(), "com.jph.takephoto.fileprovider", file);//通过FileProvider创建一个content类型的Uri
            if (uri != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Lets the camera app open the content Uri, which it could not access with only
                // the file path.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                fragment.startActivityForResult(intent, requestCode);
            } else {
                ToastUtil.showSingleMsg(fragment.getString(R.string.error_cannot_write_to_album));
            }

        } catch (Exception e) {
            ToastUtil.showSingleMsg(fragment.getString(R.string.error_cannot_write_to_album));
        }

    }

    /**
     * 添加一张新图片到图库，并返回图片的Uri
     */
    private static  Uri  createImageUri(Context context) {
        // Each call inserts a new row, but the title and display name are fixed, so they don't
        // tell one photo entry from another.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE, "yitoube_temp");
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "yitoube_temp" + ".jpeg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

}
