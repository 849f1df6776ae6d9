/*
 * Opens IdCardProductListActivity from FillIdCardInfoActivity without finishing it, so back
 * returns to the form.
 */
package com.solnorix.android.activity.idcheck;

import android.content.Intent;
import android.view.View;

final class OpenProductListClickListener implements View.OnClickListener {
    final FillIdCardInfoActivity activity;

    OpenProductListClickListener(FillIdCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, IdCardProductListActivity.class));
    }
}
