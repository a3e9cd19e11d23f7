/*
 * Replacement for the RxGalleryFinal image picker, which no registry serves: a dialog lists the
 * pictures in the device's DCIM and Pictures folders, newest first, and the ones ticked (up to
 * maxSize) go to the subscriber as one ImageMultipleResultEvent.
 */
package cn.finalteam.rxgalleryfinal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Where the library opens its own picker screen, this stub shows a plain dialog listing the JPG,
 * JPEG and PNG files under DCIM and Pictures, newest first, and OK hands the ticked ones to the
 * subscriber as one event.
 */
public class RxGalleryFinal {
    private final Context context;
    private int maxSize = 1;
    private RxBusResultSubscriber<ImageMultipleResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /**
     * image(), multiple() and imageLoader() change nothing here, while the library uses them to
     * set the media type, multiple choice and the image loader.
     */
    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal multiple() {
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public RxGalleryFinal subscribe(RxBusResultSubscriber<?> subscriber) {
        this.subscriber = (RxBusResultSubscriber<ImageMultipleResultEvent>) subscriber;
        return this;
    }

    static List<File> pictures() {
        List<File> found = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES})
            collect(new File(root, folder), found);
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return found;
    }

    private static void collect(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) collect(file, found);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) found.add(file);
        }
    }

    public void openGallery() {
        final List<File> pictures = pictures();
        String[] names = new String[pictures.size()];
        for (int i = 0; i < names.length; i++) names[i] = pictures.get(i).getName();
        final List<MediaBean> picked = new ArrayList<>();
        new AlertDialog.Builder(context)
                .setTitle("Pictures")
                .setMultiChoiceItems(names, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        MediaBean bean = new MediaBean(pictures.get(which));
                        if (!isChecked) picked.remove(bean);
                        else if (picked.size() < maxSize) picked.add(bean);
                        else {
                            ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                            Toast.makeText(context, "At most " + maxSize, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            subscriber.onNext(new ImageMultipleResultEvent(picked));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
