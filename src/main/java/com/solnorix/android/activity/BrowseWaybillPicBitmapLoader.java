/*
 * Image download task that installs the loaded bitmap into the waybill picture browser, then fits
 * and centers it on screen. It writes straight into the activity's bitmap, pictureView,
 * displayMetrics and imageMatrix fields. The display metrics must be filled before fitToScreen and
 * centerImage run, and the matrix those calls compute is applied to the view last.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import com.solnorix.android.request.DownloadImageTask;
import com.evlatia.common.R;

final class BrowseWaybillPicBitmapLoader extends DownloadImageTask {
    final BrowseWaybillPicActivity activity2;

    BrowseWaybillPicBitmapLoader(final BrowseWaybillPicActivity browseWaybillPicActivity,
                                 final Activity activity, final String bi, final String url) {
        super(activity, bi, url);
        activity2 = browseWaybillPicActivity;
    }

    @Override
    protected final void onBitmapLoaded(Bitmap result) {
        super.onBitmapLoaded(result);

        // A failed download arrives as null, so the bundled download_failed drawable is shown in
        // its place. The view and the touch listener still get a real bitmap to work with.
        if (result == null) {
            result = ((BitmapDrawable) activity2.getResources().getDrawable(
                    R.drawable.download_failed)).getBitmap();
        }
        activity2.bitmap = result;
        activity2.pictureView.setImageBitmap(activity2.bitmap);
        activity2.pictureView.setOnTouchListener(activity2);

        activity2.displayMetrics = new DisplayMetrics();
        activity2.getWindowManager().getDefaultDisplay().getMetrics(activity2.displayMetrics);
        BrowseWaybillPicActivity.fitToScreen(activity2);
        activity2.centerImage();
        activity2.pictureView.setImageMatrix(activity2.imageMatrix);
    }

    @Override
    protected final void onPostExecute(Object bitmap) {
        Bitmap result = (Bitmap) bitmap;
        onBitmapLoaded(result);
    }
}
