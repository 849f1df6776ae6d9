/*
 * Background image download tied to one ImageView. When the task finishes, the result is cast to a
 * Bitmap and shown in that view. If no bitmap came back, a download-failed image from the
 * activity's resources is shown instead.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.solnorix.android.request.DownloadImageTask;
import com.evlatia.common.R;

final class BitmapLoadTask extends DownloadImageTask {
    final ImageLoader loader;
    final ImageView imageView;

    BitmapLoadTask(ImageLoader imageLoader, Activity activity, String url, String cacheKey, ImageView view) {
        super(activity, url, cacheKey);
        loader = imageLoader;
        imageView = view;
    }

    @Override
    protected final void onBitmapLoaded(Bitmap bitmap) {
        super.onBitmapLoaded(bitmap);
        if (bitmap == null) {
            imageView.setImageBitmap(
                    ((BitmapDrawable) loader.activity.getResources().getDrawable(R.drawable.download_failed)).getBitmap());
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The task result is treated as a Bitmap, and a null result takes the failure branch in
        // onBitmapLoaded.
        onBitmapLoaded((Bitmap) result);
    }
}
