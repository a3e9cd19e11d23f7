/*
 * Replacement for RxGalleryFinal's picked picture (see RxGalleryFinal): its title and file path.
 */
package cn.finalteam.rxgalleryfinal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Keeps only the title and original path out of the library bean's many fields, and parcels just
 * those two.
 */
public class MediaBean implements Parcelable {
    private String title;
    private String originalPath;

    public MediaBean() {
    }

    public MediaBean(File file) {
        title = file.getName();
        originalPath = file.getAbsolutePath();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaBean && String.valueOf(originalPath).equals(((MediaBean) other).originalPath);
    }

    @Override
    public int hashCode() {
        return String.valueOf(originalPath).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(originalPath);
    }

    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            MediaBean bean = new MediaBean();
            bean.title = source.readString();
            bean.originalPath = source.readString();
            return bean;
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
