package com.lantemex.lib.core;

/**
 * Names the image loader's log tag under this package.
 */
public final class ImageLoader {

    public static final String TAG = com.nostra13.universalimageloader.core.ImageLoader.TAG;

    private ImageLoader() {
    }
}
