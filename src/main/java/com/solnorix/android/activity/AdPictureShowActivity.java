/*
 * Shows one ad picture, whose address comes from the "url" intent extra, in an image view as wide
 * as the screen with its height tied to that width. The picture is fetched through the image
 * loader with memory and disk caching. Touching outside the window finishes the activity, by the
 * platform call on newer systems or by a reflective call on the window on older ones. Clicks on
 * the root view go to a close listener.
 */
package com.solnorix.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.image.ImageLoader;
import com.evlatia.common.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AdPictureShowActivity extends BaseManagerActivity {

    private View containerView;

    private ImageView adImageView;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the activity leaves with no exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wlqq_ad_picture_show_act);

        containerView = findViewById(R.id.container);
        adImageView = (ImageView) findViewById(R.id.ad_image);
        String imageUrl = getIntent().getStringExtra("url");

        // display the picture according to the default aspect ratio of adPictures.
        int height = (int) (WuliuQQApplication.screenWidth * 0.68625F);
        // The cast assumes the image view sits in a LinearLayout. Height is the truncated product
        // computed above: a 1080 px screen gives 1080 × 0.68625 = 741.15, stored as 741.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) adImageView.getLayoutParams();
        linearParams.height = height;
        linearParams.width = WuliuQQApplication.screenWidth;
        adImageView.setLayoutParams(linearParams);

        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).displayer(new SimpleBitmapDisplayer()).build();
        ImageLoader.getInstance().displayImage(imageUrl, adImageView, options, new SimpleImageLoadingListener());

        // 点击或空白部分关闭对话框
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(true); // api level 11
        } else {
            // Before API 11, Window.setCloseOnTouchOutside is reached by reflection. Any failure
            // is only printed, so the picture still shows but an outside touch does not close it.
            try {
                Class<?> clazz = Class.forName("android.view.Window");
                Method method = clazz.getMethod("setCloseOnTouchOutside", boolean.class);
                method.invoke(getWindow(), true);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        findViewById(R.id.root).setOnClickListener(new AdPictureCloseListener(this));
    }
}
