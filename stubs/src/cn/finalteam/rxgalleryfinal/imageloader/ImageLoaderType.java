/*
 * Replacement for RxGalleryFinal's image loader choice (see RxGalleryFinal).
 */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
