/*
 * Guards the departure detail field on FreightInfoActivity: each text change runs
 * FreightInfoActivity.isRestrictedArea on that field's current text, and a restricted place raises
 * a toast and empties the field.
 */
package com.solnorix.android.activity.insurance;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

final class DeparturePlaceWatcher implements TextWatcher {

    final FreightInfoActivity activity;

    DeparturePlaceWatcher(FreightInfoActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than the s argument.
        boolean restricted = FreightInfoActivity.isRestrictedArea(activity.departureDetailEdit.getText().toString());
        if (restricted) {
            Toast.makeText(activity, "起运地不能为港澳台及西藏地区", Toast.LENGTH_LONG).show();
            activity.departureDetailEdit.setText("");
        }
    }

    public void afterTextChanged(Editable s) {
    }

}
