// Thin class under an obfuscated name for Universal Image Loader's DisplayImageOptions (+ Builder as a_2); holds the
// real options (real jar UIL 1.9.5 on the class path).
package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class c_2 {

    private final DisplayImageOptions options;

    protected c_2(DisplayImageOptions options) {
        this.options = options;
    }

    /** The real options this stands for. */
    public DisplayImageOptions getOptions() {
        return options;
    }

    public static class a_2 {

        protected final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public a_2() {
        }

        /** showImageOnLoading */
        public a_2 a(int imageRes) {
            builder.showImageOnLoading(imageRes);
            return this;
        }

        /** showImageForEmptyUri */
        public a_2 b(int imageRes) {
            builder.showImageForEmptyUri(imageRes);
            return this;
        }

        /** showImageOnFail */
        public a_2 c(int imageRes) {
            builder.showImageOnFail(imageRes);
            return this;
        }

        /** cacheInMemory(true) */
        public a_2 a() {
            builder.cacheInMemory(true);
            return this;
        }

        /** cacheOnDisk(true) */
        public a_2 b() {
            builder.cacheOnDisk(true);
            return this;
        }

        /** displayer */
        public a_2 a(BitmapDisplayer displayer) {
            builder.displayer(displayer);
            return this;
        }

        /** build */
        public c_2 c() {
            return new c_2(builder.build());
        }
    }
}
