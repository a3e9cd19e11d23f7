/*
 * Loads an image from a URL into an ImageView with Glide, either as is, cropped to a circle, or
 * with rounded corners. Each helper is a no-op for a null or empty url.
 */
package com.melrenex.teacher.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NetworkImageUtil {
    public static void setNetworkImageUrl(Context mCtx, ImageView imgView, String url){
        // With an empty url nothing is loaded, so the view keeps whatever image it already shows.
        if (!TextUtils.isEmpty(url)){
            Glide.with(mCtx)
                    .load(url)
                    .into(imgView);
        }
    }

    public static void setCircleImageUrl(Context mCtx, ImageView imgView, String url){
        if (!TextUtils.isEmpty(url)){
            Glide.with(mCtx)
                    .load(url)
                    .bitmapTransform(new CropCircleTransformation(mCtx))
                    .into(imgView);
        }
    }

    public static void setRoundCornerImageUrl(Context mCtx, ImageView imgView, String url){
        if (!TextUtils.isEmpty(url)){
            // Corner radius 10 and margin 0 are passed to the rounded-corners transformation.
            Glide.with(mCtx)
                    .load(url)
                    .bitmapTransform(new RoundedCornersTransformation(mCtx, 10, 0))
                    .into(imgView);
        }
    }

    public static void setRoundCornerTOPImageUrl(Context mCtx, ImageView imgView, String url){
        if (!TextUtils.isEmpty(url)){

        }
    }
}
