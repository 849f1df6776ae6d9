package com.solnorix.imageloader;

import com.c.a.b.e_2;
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

    public void init(e_2 configuration) {
        init(configuration.getConfiguration());
    }
}
