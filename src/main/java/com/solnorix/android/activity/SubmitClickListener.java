/*
 * The submit button only calls the post activity's handleExit, which decides what follows.
 */
package com.solnorix.android.activity;

import android.view.View;

/**
 * 提交按钮点击事件。
 */
final class SubmitClickListener implements View.OnClickListener {

    final PostFreightMessageActivity activity;

    SubmitClickListener(PostFreightMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleExit();
    }
}
