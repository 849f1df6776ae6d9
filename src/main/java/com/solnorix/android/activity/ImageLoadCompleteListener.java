/*
 * Image loading listener that, after the default completion handling, calls the activity's static
 * markBannerShown; failure and cancellation keep the base class's empty handlers, so they never
 * mark the banner.
 */
package com.solnorix.android.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadCompleteListener extends SimpleImageLoadingListener
{

    final AnotherConsignorCategoryTabActivity activity;

    ImageLoadCompleteListener(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity)
    {
        super();
        activity = anotherconsignorcategorytabactivity;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        super.onLoadingComplete(s, view, bitmap);
        AnotherConsignorCategoryTabActivity.markBannerShown(activity);
    }
}
