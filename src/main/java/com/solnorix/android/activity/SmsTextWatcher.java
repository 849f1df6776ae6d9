/*
 * Watches the SMS content editor and refreshes the preview through
 * SendSmsActivity.updateSmsPreview after each change. Only afterTextChanged does any work.
 */
package com.solnorix.android.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

final class SmsTextWatcher implements android.text.TextWatcher {

    final SendSmsActivity activity;

    SmsTextWatcher(SendSmsActivity sendsmsactivity) {
        activity = sendsmsactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The check reads the preview before this change refreshes it, so the toast reflects the
        // previous preview text. Going over 140 characters only warns; the text is not trimmed.
        if (activity.contentPreview.getText().length() > 140) {
            Toast.makeText(activity.context, "\u77ed\u4fe1\u5185\u5bb9\u6700\u591a\u53ea\u80fd\u8f93\u5165140\u4e2a\u5b57", Toast.LENGTH_LONG)
                    .show();
        }
        SendSmsActivity.updateSmsPreview(activity);
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i,
                                        int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j,
                                    int k) {
    }
}
