/*
 * Rebuilds the post activity's composed content on every text change by calling buildContent from
 * onTextChanged; the before and after callbacks do nothing.
 */
package com.solnorix.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 任务录入框事件。
 */
final class FreightInputWatcher implements TextWatcher {

    final PostFreightMessageActivity activity;

    FreightInputWatcher(PostFreightMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * This fires for each edit, so buildContent runs once per keystroke or paste.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.buildContent();
    }
}
