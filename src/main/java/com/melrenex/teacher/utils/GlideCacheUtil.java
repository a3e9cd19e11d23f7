package com.melrenex.teacher.utils;

import android.text.format.Formatter;

import com.bumptech.glide.Glide;
import com.melrenex.teacher.MainApplication;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Size and clearing of Glide's disk cache, the folder GlideConfiguration gives it.
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    private static long folderSize(File file) {
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += folderSize(child);
        return size;
    }

    public String getCacheSize() {
        File dir = new File(MainApplication.getInstance().getCacheDir(), GlideConfiguration.CACHE_PATH);
        return Formatter.formatFileSize(MainApplication.getInstance(), folderSize(dir));
    }

    /**
     * Glide clears its disk cache off the main thread only; ClearCacheEvents follows once it is empty.
     */
    public void clearImageDiskCache() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(MainApplication.getInstance()).clearDiskCache();
                EventBus.getDefault().post(new Events.ClearCacheEvents());
            }
        });
        thread.start();
    }
}
