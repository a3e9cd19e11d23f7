/*
 * Crops a bitmap to a circle by calling the library transformation's transform directly, through a
 * private subclass, with a null pool and the bitmap's own width and height as the output size.
 */
package com.melrenex.teacher.utils;

import android.graphics.Bitmap;

import com.melrenex.teacher.MainApplication;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CircleImageUtil {
    /**
     * The picture cropped to its centre circle.
     */
    public static Bitmap getRoundedCornerBitmapChangeSize(Bitmap bitmap) {
        return new CircleCrop().crop(bitmap);
    }

    private static class CircleCrop extends CropCircleTransformation {
        CircleCrop() {
            super(MainApplication.getInstance());
        }

        Bitmap crop(Bitmap bitmap) {
            return transform(null, bitmap, bitmap.getWidth(), bitmap.getHeight());
        }
    }
}
