/*
 * Keeps PostFreightMessageActivity's composed content in step with an input field: onTextChanged
 * calls buildContent after each change, while beforeTextChanged and afterTextChanged are left
 * empty.
 */
package com.solnorix.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框内容变化事件。
 */
final class FreightTextWatcher implements TextWatcher {

    final PostFreightMessageActivity activity;

    FreightTextWatcher(PostFreightMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * This also runs for text set from code, so buildContent is called for every change of any
     * kind.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.buildContent();
    }
}
