// Thin class under an obfuscated name for Universal Image Loader's ImageLoader (real jar UIL 1.9.5 on the class path):
// hands on to the real singleton and adapts the app's listener type com.c.a.b.a.c to the real ImageLoadingListener.
package com.c.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.c.a.b.a.c;
import com.c.a.b.a.e;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class d_2 {

    private static final d_2 INSTANCE = new d_2(ImageLoader.getInstance());

    private final ImageLoader loader;

    protected d_2(ImageLoader loader) {
        this.loader = loader;
    }

    /** getInstance */
    public static d_2 a() {
        return INSTANCE;
    }

    /** init(configuration) */
    public void a(e_2 configuration) {
        loader.init(configuration.getConfiguration());
    }

    /** displayImage(uri, imageView, options) */
    public void a(String uri, ImageView imageView, c_2 options) {
        loader.displayImage(uri, imageView, options == null ? null : options.getOptions());
    }

    /** displayImage(uri, imageView, options, listener) */
    public void a(String uri, ImageView imageView, c_2 options, c listener) {
        loader.displayImage(uri, imageView, options == null ? null : options.getOptions(), adapt(listener));
    }

    /** loadImage(uri, targetSize, options, listener) */
    public void a(String uri, e targetSize, c_2 options, c listener) {
        loader.loadImage(uri, targetSize, options == null ? null : options.getOptions(), adapt(listener));
    }

    static ImageLoadingListener adapt(final c listener) {
        if (listener == null) {
            return null;
        }
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.a();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.a(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.b();
            }
        };
    }
}
