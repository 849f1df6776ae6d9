// Thin class under an obfuscated name for Universal Image Loader's ImageLoaderConfiguration (+ Builder as a_2); holds
// the real configuration (real jar UIL 1.9.5 on the class path).
package com.c.a.b;

import android.content.Context;

import com.c.a.b.a.i;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class e_2 {

    private final ImageLoaderConfiguration configuration;

    private e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The real configuration this stands for. */
    public ImageLoaderConfiguration getConfiguration() {
        return configuration;
    }

    public static final class a_2 {

        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        /** threadPriority(Thread.NORM_PRIORITY - 2) */
        public a_2 a() {
            builder.threadPriority(Thread.NORM_PRIORITY - 2);
            return this;
        }

        /** denyCacheImageMultipleSizesInMemory */
        public a_2 b() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        /** diskCacheFileNameGenerator */
        public a_2 a(FileNameGenerator generator) {
            builder.diskCacheFileNameGenerator(generator);
            return this;
        }

        /** diskCacheSize(50 MiB) */
        public a_2 c() {
            builder.diskCacheSize(50 * 1024 * 1024);
            return this;
        }

        /** tasksProcessingOrder */
        public a_2 a(i type) {
            builder.tasksProcessingOrder(type.getType());
            return this;
        }

        /** writeDebugLogs */
        public a_2 d() {
            builder.writeDebugLogs();
            return this;
        }

        /** build */
        public e_2 e() {
            return new e_2(builder.build());
        }
    }
}
