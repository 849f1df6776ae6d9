/*
 * Reopens FillIdCardInfoActivity carrying the current IdCard so it can be edited, adds "activate"
 * true when isShowChargeTip is false or unset, and then finishes this confirmation screen.
 */
package com.solnorix.android.activity.idcheck;

import android.content.Intent;
import android.view.View;

import com.solnorix.commons.util.Prefs;

final class FillInfoAgainClickListener implements View.OnClickListener {
    final ConfirmIdCardInfoActivity activity;

    FillInfoAgainClickListener(ConfirmIdCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, FillIdCardInfoActivity.class);
        intent.putExtra("idCard", this.activity.idCard);
        if (!Prefs.getBoolean3("isShowChargeTip", false)) {
            intent.putExtra("activate", true);
        }
        this.activity.startActivityForResult(intent, 0);
        this.activity.finish();
    }
}
