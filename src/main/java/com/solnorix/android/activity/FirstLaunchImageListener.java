/*
 * Image loading listener that triggers the ad picture at most once across launches. When a load
 * completes and the stored is_first_launch flag is still true (true when never set), it clears the
 * flag and asks the tab activity to show the picture under the name given at construction.
 */
package com.solnorix.android.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.solnorix.commons.app.AppPreferences;

final class FirstLaunchImageListener extends SimpleImageLoadingListener
{

    final AnotherConsignorCategoryTabActivity activity;
    final String name;

    FirstLaunchImageListener(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity, String s)
    {
        super();
        activity = anotherconsignorcategorytabactivity;
        name = s;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        super.onLoadingComplete(s, view, bitmap);
        if (AppPreferences.getBoolean2("is_first_launch", true))
        {
            AppPreferences.putBoolean2("is_first_launch", false);
            AnotherConsignorCategoryTabActivity.showAdPicture(activity, name);
        }
    }
}
