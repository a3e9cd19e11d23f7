/*
 * from makes an instance, load sets the source path and execute starts a new thread that calls
 * compress, then posts onSuccess or onError to the main thread. compress first decodes only the
 * picture's bounds, doubles the sample size until the long side fits, then decodes for real and
 * writes a JPEG at quality 80 into the cache folder under a fresh name. load must come before
 * execute, since compress reads the stored path.
 */
package com.melrenex.teacher.qiniu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a picture to at most 1280 pixels on its long side as a JPEG in the cache folder, off
 * the main thread, and reports the file on the main thread.
 */
public class ImageCompressUtils {
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private String path;

    private ImageCompressUtils(Context context) {
        this.context = context;
    }

    public static ImageCompressUtils from(Context context) {
        return new ImageCompressUtils(context);
    }

    public ImageCompressUtils load(String path) {
        this.path = path;
        return this;
    }

    public void execute(final OnCompressListener listener) {
        // The Handler is bound to the main looper, so listener callbacks run on the UI thread
        // whichever thread called execute.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = compress();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(file);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File compress() throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Example: a 4000×3000 picture gives 4000/1 > 1280, 4000/2 = 2000 > 1280, 4000/4 = 1000,
        // so inSampleSize ends at 4 and the bitmap is about 1000×750. An unreadable file leaves
        // the bounds at -1, the loop stops at 1 and the full decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IllegalArgumentException("Not a picture: " + path);
        // nanoTime keeps names apart between calls; the files stay in the cache folder for the
        // caller to use or delete.
        File file = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    public interface OnCompressListener {
        void onSuccess(File file);

        void onError(Throwable e);
    }
}
