/*
 * Resolves a Uri to a file path: file Uris give their own path, other Uris are queried for the
 * media DATA column, and the Uri's path is the fallback.
 */
package com.melrenex.teacher.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriPathUtil {
    /**
     * The file path behind a file or media content Uri.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // The cursor is closed by try-with-resources; a null cursor or an empty result falls
        // through to uri.getPath().
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        }
        return uri.getPath();
    }
}
