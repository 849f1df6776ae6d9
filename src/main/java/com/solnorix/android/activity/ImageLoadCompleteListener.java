package com.solnorix.android.activity;

import android.graphics.Bitmap;
import android.view.View;

final class ImageLoadCompleteListener extends com.c.a.b.a.j
{

    final AnotherConsignorCategoryTabActivity activity;

    ImageLoadCompleteListener(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity)
    {
        super();
        activity = anotherconsignorcategorytabactivity;
    }

    @Override
    public final void a(String s, View view, Bitmap bitmap)
    {
        // The parent handling runs before the activity is told through access$1800.
        super.a(s, view, bitmap);
        AnotherConsignorCategoryTabActivity.markBannerShown(activity);
    }
}
