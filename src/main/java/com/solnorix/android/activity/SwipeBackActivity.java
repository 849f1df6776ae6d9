/*
 * Base activity that adds swipe-to-go-back by wrapping itself in a SwipeBackLayout. It also pairs
 * forward and back navigation with slide animations.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.solnorix.android.view.SwipeBackLayout;

/**
 * 拥有左滑返回的Activity
 */
public class SwipeBackActivity extends com.solnorix.commons.activity.manager.BaseManagerActivity {

    protected SwipeBackLayout swipeBackLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 keeps the incoming screen still while this one slides out to the right.
        overridePendingTransition(0, com.evlatia.common.R.anim.base_slide_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature request must happen before any content view is set.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout is inflated with no parent, and attachToActivity then places it into this
        // activity.
        swipeBackLayout = (SwipeBackLayout) inflater.inflate(com.evlatia.common.R.layout.base, null);
        swipeBackLayout.attachToActivity(this);
    }

    /**
     * 设置跳转动画
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The new screen slides in from the right while this one stays in place underneath.
        overridePendingTransition(com.evlatia.common.R.anim.base_slide_right_in,
                com.evlatia.common.R.anim.base_slide_remain);
    }

}
