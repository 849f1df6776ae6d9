/*
 * Opens the phone dialer prefilled with the map screen's tel number. The DIAL action shows the
 * number without placing the call, so no call permission is needed.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MapDialClickListener implements View.OnClickListener {

    final MapLocationActivity activity;

    MapDialClickListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("tel:" + this.activity.tel);
        Intent it = new Intent("android.intent.action.DIAL", uri);
        this.activity.startActivity(it);
    }
}
