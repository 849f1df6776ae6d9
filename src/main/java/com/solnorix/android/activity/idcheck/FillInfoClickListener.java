/*
 * Has the same body as FillInfoAgainClickListener: it opens FillIdCardInfoActivity with the
 * current IdCard, sets "activate" true unless isShowChargeTip is set, and finishes the
 * confirmation screen after starting it.
 */
package com.solnorix.android.activity.idcheck;

import android.content.Intent;
import android.view.View;

import com.solnorix.commons.util.Prefs;

final class FillInfoClickListener implements View.OnClickListener {
    final ConfirmIdCardInfoActivity activity;

    FillInfoClickListener(ConfirmIdCardInfoActivity activity) {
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
