/*
 * Opens IdCardListActivity from FillIdCardInfoActivity; the form stays open underneath, so back
 * returns to it.
 */
package com.solnorix.android.activity.idcheck;

import android.content.Intent;
import android.view.View;

final class OpenIdCardListClickListener implements View.OnClickListener {
    final FillIdCardInfoActivity activity;

    OpenIdCardListClickListener(FillIdCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, IdCardListActivity.class));
    }
}
