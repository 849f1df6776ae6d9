/*
 * Opens the consignor version screen on top of the current screen when the version entry is
 * tapped.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class MoreVersionClickListener implements View.OnClickListener {

    final MoreActivity activity;

    MoreVersionClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ConsignorVersionActivity.class));
    }
}
