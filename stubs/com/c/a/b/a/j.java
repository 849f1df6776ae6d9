// Thin class under an obfuscated name for Universal Image Loader's SimpleImageLoadingListener: empty callbacks.
package com.c.a.b.a;

import android.graphics.Bitmap;
import android.view.View;

public class j implements c {

    public j() {
    }

    @Override
    public void a() {
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void b() {
    }
}
