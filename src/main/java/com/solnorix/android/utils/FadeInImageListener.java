/*
 * Image-loading listener that records each URI whose bitmap has loaded in a static synchronized
 * list shared by all instances. That record decides whether the 500 ms fade-in runs. Clearing the
 * list would make every image fade again on its next load.
 */
package com.solnorix.android.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class FadeInImageListener extends SimpleImageLoadingListener {

    /**
     * The list grows by one entry per new URI and is never trimmed here. contains() scans it
     * linearly.
     */
    public static List<String> displayedImageUris = Collections
            .synchronizedList(new LinkedList<String>());

    // Fades the image in only the first time its uri is displayed
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap records nothing, so a later successful load of the same URI still fades
        // in.
        if (loadedImage != null) {
            // Assumes the target view is an ImageView.
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedImageUris.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedImageUris.add(imageUri);
            }
        }
    }
}
