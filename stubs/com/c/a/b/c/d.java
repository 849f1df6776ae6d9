// Thin class under an obfuscated name for Universal Image Loader's SimpleBitmapDisplayer (final in UIL 1.9.5, so delegated to).
package com.c.a.b.c;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class d implements BitmapDisplayer {

    private final SimpleBitmapDisplayer delegate = new SimpleBitmapDisplayer();

    public d() {
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        delegate.display(bitmap, imageAware, loadedFrom);
    }
}
