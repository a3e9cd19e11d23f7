/*
 * Glide transformation that crops images to a circle by passing the context to
 * CropCircleTransformation and adding nothing of its own.
 */
package com.melrenex.teacher.glide;

import android.content.Context;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Crops avatars to a circle.
 */
public class GlideCircleTransform extends CropCircleTransformation {
    public GlideCircleTransform(Context context) {
        super(context);
    }
}
