/*
 * On each text change checks the departure detail field of FreightInfoActivity with
 * isRestrictedArea, and on a match shows a toast naming the restricted regions and clears that
 * field.
 */
package com.solnorix.android.activity.insurance;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

final class DestinationPlaceWatcher implements TextWatcher {

    final FreightInfoActivity activity;

    DestinationPlaceWatcher(FreightInfoActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The field's own text is read; the s, start, before and count arguments are not used.
        boolean restricted = FreightInfoActivity.isRestrictedArea(activity.departureDetailEdit.getText().toString());
        if (restricted) {
            Toast.makeText(activity, "起运地不能为港澳台、西藏地区及途径西藏的地区", Toast.LENGTH_LONG).show();
            activity.departureDetailEdit.setText("");
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
