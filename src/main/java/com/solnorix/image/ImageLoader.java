package com.solnorix.image;

import android.widget.ImageView;

import com.c.a.b.a.c;
import com.c.a.b.c_2;
import com.c.a.b.d_2;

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
    public d_2 getLoader() {
        return d_2.a();
    }

    public void displayImage(String uri, ImageView imageView, c_2 options) {
        getLoader().a(uri, imageView, options);
    }

    public void displayImage(String uri, ImageView imageView, c_2 options, c listener) {
        getLoader().a(uri, imageView, options, listener);
    }
}
