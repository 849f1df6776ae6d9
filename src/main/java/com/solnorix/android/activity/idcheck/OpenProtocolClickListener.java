/*
 * Opens IdCheckProtocolActivity to show the service agreement, leaving FillIdCardInfoActivity open
 * beneath it.
 */
package com.solnorix.android.activity.idcheck;

import android.content.Intent;
import android.view.View;

final class OpenProtocolClickListener implements View.OnClickListener {
    final FillIdCardInfoActivity activity;

    OpenProtocolClickListener(FillIdCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, IdCheckProtocolActivity.class));
    }
}
