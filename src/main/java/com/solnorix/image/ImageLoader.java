package com.solnorix.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * The app's entry to the image loader: displays through the shared loader that the application initialises.
 */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** The underlying loader, for loads without a view. */
    public com.nostra13.universalimageloader.core.ImageLoader getLoader() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        getLoader().displayImage(uri, imageView, options);
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
        getLoader().displayImage(uri, imageView, options, listener);
    }
}
