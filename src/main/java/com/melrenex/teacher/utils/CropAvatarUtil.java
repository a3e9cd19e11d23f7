/*
 * Fixes two files in the hidden app folder, capture.jpg for the camera and avatar_crop.jpg for the
 * cropper, and hands them around as Uris: the popup gets the capture file, zoomPhoto sends a
 * picture to the system crop action with the crop file as output, and the result comes back under
 * REQUEST_CROP. Both Uri getters return null while their file does not exist, so callers must
 * check.
 */
package com.melrenex.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.melrenex.teacher.popwin.ImageSelectMenuPopwindow;

import java.io.File;

/**
 * Avatar pictures: the camera's temporary file, the crop request and the cropped result, whose
 * codes BaseAvatarActivity handles.
 */
public class CropAvatarUtil {
    public static final int REQUEST_CROP = 6709;

    public static File getTempCaptureFile() {
        return new File(FileStoreUtils.BASE_HIDEFOLDER_PATH, "capture.jpg");
    }

    private static File getCropFile() {
        return new File(FileStoreUtils.BASE_HIDEFOLDER_PATH, "avatar_crop.jpg");
    }

    public static Uri getTempCaptureUri(Activity activity) {
        File file = getTempCaptureFile();
        return file.exists() ? Uri.fromFile(file) : null;
    }

    public static Uri getCropImgUri(Activity activity) {
        File file = getCropFile();
        return file.exists() ? Uri.fromFile(file) : null;
    }

    public static String getDataPath(Context context, Uri uri) {
        return UriPathUtil.getPath(context, uri);
    }

    public static void showSelectImageSroucePop(Activity activity, View container) {
        // The popup writes the camera picture into this folder, so the folder is created first.
        getTempCaptureFile().getParentFile().mkdirs();
        new ImageSelectMenuPopwindow(activity, getTempCaptureFile()).doShow(activity, (ViewGroup) container);
    }

    /**
     * Asks the system cropper for a square picture written to the crop file.
     */
    public static void zoomPhoto(Activity activity, Uri uri) {
        // Deleting the old crop first means getCropImgUri returns null unless the cropper writes a
        // new file.
        getCropFile().delete();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Output is 300×300 px at a 1:1 aspect; startActivityForResult throws
        // ActivityNotFoundException when no installed app handles this action.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getCropFile()));
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
