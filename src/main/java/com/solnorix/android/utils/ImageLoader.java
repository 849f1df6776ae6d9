/*
 * Starts background image loads into ImageViews. Each public method builds a URL from the
 * URL-encoded image name and hands it, with the cache key, to a new BitmapLoadTask that also gets
 * this loader and its activity.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.DateFormats;

import java.net.URLEncoder;

public final class ImageLoader {
    /**
     * BitmapLoadTask reads this to get the resources for its failure image.
     */
    Activity activity;

    public ImageLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * 读取文件
     */
    private void executeLoad(ImageView imageView, String url, String cacheKey) {
        new BitmapLoadTask(this, activity, url, cacheKey, imageView).execute(new Void[0]);
    }

    public final void loadUserImage(ImageView imageView, String cacheKey, String imageName) {
        String imageCacheDir = URLEncoder.encode(imageName);
        UserInfo2 userInfo = CallerContext.getServiceInfo();
        // With no current user info, no task starts and the view keeps whatever image it had.
        if (userInfo != null) {
            executeLoad(imageView, DateFormats.CACHE_IMAGE_DIR.concat(String.valueOf(userInfo.getUserId())).concat("/").concat(imageCacheDir), cacheKey);
        }
    }

    public final void loadImage(ImageView imageView, String cacheKey, String imageName) {
        executeLoad(imageView, ImageUrls.getImageUrl(URLEncoder.encode(imageName)), cacheKey);
    }
}
