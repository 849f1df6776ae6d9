// Interface under an obfuscated name for Universal Image Loader's ImageLoadingListener, as the callers see it:
// a() = loading failed, a(uri, view, bitmap) = loading complete, b() = loading cancelled. com.c.a.b.d_2 adapts it.
package com.c.a.b.a;

import android.graphics.Bitmap;
import android.view.View;

public interface c {

    void a();

    void a(String imageUri, View view, Bitmap loadedImage);

    void b();
}
