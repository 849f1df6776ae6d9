// Thin class under an obfuscated name for Universal Image Loader's FadeInBitmapDisplayer (real jar UIL 1.9.5 on the class path).
package com.c.a.b.c;

import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b {

    /** FadeInBitmapDisplayer.animate(view, durationMillis) */
    public static void a(View imageView, int durationMillis) {
        FadeInBitmapDisplayer.animate(imageView, durationMillis);
    }
}
