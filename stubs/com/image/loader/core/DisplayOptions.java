// Thin class under a renamed name for Universal Image Loader's DisplayImageOptions (+ Builder); the same thing as
// com.c.a.b.c_2 (real jar UIL 1.9.5 on the class path).
package com.image.loader.core;

import com.c.a.b.c_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class DisplayOptions extends c_2 {

    protected DisplayOptions(DisplayImageOptions options) {
        super(options);
    }

    public static class DisplayOptionsBuilder extends c_2.a_2 {

        public DisplayOptionsBuilder() {
        }

        public DisplayOptionsBuilder cacheInMemory() {
            a();
            return this;
        }

        public DisplayOptionsBuilder cacheOnDisk() {
            b();
            return this;
        }

        public DisplayOptionsBuilder displayer(BitmapDisplayer displayer) {
            a(displayer);
            return this;
        }

        public DisplayOptions build() {
            return new DisplayOptions(builder.build());
        }
    }
}
