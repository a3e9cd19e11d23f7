/*
 * Glide module that places Glide's disk cache in a named subfolder of the app's internal cache,
 * with a size limit of 150 × 1024 × 1024 = 157,286,400 bytes. It registers no extra components.
 */
package com.melrenex.teacher.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule{
    /**
     * Used as the name of the disk cache folder inside the app's internal cache.
     */
    public static final String CACHE_PATH = "LEBAO/TEACHER/";
    public static final String PUBLIC_CACHE_PATH = "/LEBAO/TEACHER/";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 内部磁盘缓存，150MB
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, CACHE_PATH, 150 * 1024 * 1024));
    }

    /**
     * Left empty, so Glide keeps its default components.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
