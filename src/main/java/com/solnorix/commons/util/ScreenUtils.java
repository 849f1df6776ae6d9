/*
 * Screen-size helpers that read display metrics from an Activity. The width in dp is computed once
 * and cached in the application preferences under the key width.
 */
package com.solnorix.commons.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.solnorix.commons.app.WuliuQQApplication;

/**
 * 屏幕相关的工具类
 */
public final class ScreenUtils {

    public static int getScreenWidthDp(Activity activity) {
        int width = WuliuQQApplication.getPreferences().getInt("width", 0);
        // A value of 0 means nothing is cached yet, since getInt returns 0 for a missing key. For
        // example, 1080 px at density 3.0 gives (int)(360 + 0.5) = 360 dp, which is saved so later
        // calls skip the display query.
        if (width == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            int w_screen = dm.widthPixels;
            float density = activity.getResources().getDisplayMetrics().density;
            width = (int)(w_screen / density + 0.5f);

            WuliuQQApplication.getPreferences().edit().putInt("width", width).commit();
        }

        return width;
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * dp 转像素，四舍五入
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel, so 10 dp
        // at density 1.5 gives 15 px.
        return (int) (dp * density + 0.5f);
    }
}
