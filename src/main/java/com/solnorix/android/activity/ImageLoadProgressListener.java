package com.solnorix.android.activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Keeps the activity's image view visible only while a non-null bitmap has arrived.
 */
final class ImageLoadProgressListener
        implements com.c.a.b.a.c
{

    final AnotherConsignorCategoryTabActivity activity;

    ImageLoadProgressListener(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity)
    {
        activity = anotherconsignorcategorytabactivity;
    }

    @Override
    public final void a()
    {
        // 8 is View.GONE, so this callback hides the image.
        activity.adImage.setVisibility(8);
    }

    @Override
    public final void a(String s, View view, Bitmap bitmap)
    {
        // A null bitmap counts as no image and hides the view, the same as the other callbacks.
        if (bitmap != null)
        {
            activity.adImage.setVisibility(0);
            return;
        } else
        {
            activity.adImage.setVisibility(8);
            return;
        }
    }

    @Override
    public final void b()
    {
        activity.adImage.setVisibility(8);
    }
}
