/*
 * Drives the visibility of the activity's adImage from image loading outcomes. The view is shown
 * only when loading completes with a non-null bitmap. It is hidden on failure, on cancellation and
 * on a null bitmap.
 */
package com.solnorix.android.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadProgressListener
        extends SimpleImageLoadingListener
{

    final AnotherConsignorCategoryTabActivity activity;

    ImageLoadProgressListener(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity)
    {
        activity = anotherconsignorcategorytabactivity;
    }

    @Override
    public final void onLoadingFailed(String s, View view, FailReason failreason)
    {
        // This callback hides the image.
        activity.adImage.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        // A completed load can still deliver a null bitmap, so completion alone is not enough to
        // show the image.
        if (bitmap != null)
        {
            activity.adImage.setVisibility(View.VISIBLE);
            return;
        } else
        {
            activity.adImage.setVisibility(View.GONE);
            return;
        }
    }

    @Override
    public final void onLoadingCancelled(String s, View view)
    {
        activity.adImage.setVisibility(View.GONE);
    }
}
