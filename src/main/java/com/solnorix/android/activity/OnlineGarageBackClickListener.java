/*
 * Routes the back button click to the garage activity's onBackPressed, so it behaves like the
 * system back key, including any override there.
 */
package com.solnorix.android.activity;

import android.view.View;

/**
 * 返回按钮点击事件。
 */
final class OnlineGarageBackClickListener implements View.OnClickListener {

    final OnlineGarageActivity activity;

    OnlineGarageBackClickListener(OnlineGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
