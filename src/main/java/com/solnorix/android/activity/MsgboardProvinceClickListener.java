/*
 * Opens the province selector in province-or-city mode for the Msgboard activity, naming fpid and
 * fcid as the keys for the chosen province and city ids; the result returns under request code 0.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.commons.activity.ProvinceSelector;

final class MsgboardProvinceClickListener implements View.OnClickListener {

    final MsgboardActivity activity;

    MsgboardProvinceClickListener(MsgboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ProvinceSelector.class);
        intent.setAction("ProvinceOrCity");
        intent.putExtra("intent-key-pid", "fpid");
        intent.putExtra("intent-key-cid", "fcid");
        this.activity.startActivityForResult(intent, 0);
    }
}
