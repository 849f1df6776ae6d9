/*
 * Cached image task that fetches the card picture by storage directory and key. It shows loading
 * and failure text on the card details screen while it works.
 */
package com.solnorix.android.activity;

import android.graphics.Bitmap;

import com.solnorix.commons.download.CachedImageTask;

final class CardDetailsImageLoader extends CachedImageTask {
    final CardDetailsActivity activity2;

    CardDetailsImageLoader(final CardDetailsActivity cardDetailsActivity,
                           final String storageDir, final String key) {
        super(storageDir, key);
        activity2 = cardDetailsActivity;
    }

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        Bitmap resultBitmap = bitmap;
        super.onPostExecute(resultBitmap);
        // The status text is cleared first. When the bitmap is null it is replaced by the failure
        // message, and the card image view is left as it was.
        activity2.statusView.setText("");
        if (resultBitmap != null) {
            activity2.cardImage.setImageBitmap(resultBitmap);
        } else {
            activity2.statusView.setText("下载失败");
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The loading text stays until onPostExecute clears or replaces it.
        activity2.statusView.setText("加载中......");
    }
}
