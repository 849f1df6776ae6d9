package com.solnorix.imageloader;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A second image loader instance of the app's own, beside the shared one.
 */
public class AppImageLoader extends ImageLoader {

    private static volatile AppImageLoader instance;

    protected AppImageLoader() {
    }

    public static AppImageLoader getInstance() {
        if (instance == null) {
            synchronized (AppImageLoader.class) {
                if (instance == null) {
                    instance = new AppImageLoader();
                }
            }
        }
        return instance;
    }
}
