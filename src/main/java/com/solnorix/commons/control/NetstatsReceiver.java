/*
 * Broadcast receiver that updates the network error banner and the announcement panel of a given
 * activity on each broadcast. With no connection it shows the banner, hides the panel and makes
 * the banner open the error screen. With a connection it hides the banner, and it also hides the
 * panel when the mobile network check fails.
 */
package com.solnorix.commons.control;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solnorix.commons.R;
import com.solnorix.commons.util.MobileNetworkUtils;
import com.solnorix.commons.util.NetworkUtils;

public class NetstatsReceiver extends BroadcastReceiver {

    Activity activity;

    public NetstatsReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both views are looked up on every broadcast, so the activity's layout must contain both
        // ids.
        View error_layout = activity.findViewById(R.id.network_error_layout);
        View mAnnouncePanel = activity.findViewById(R.id.announce_panel);

        if (!NetworkUtils.isNetworkConnected()) {
            error_layout.setVisibility(View.VISIBLE);
            mAnnouncePanel.setVisibility(View.GONE);

            error_layout.setOnClickListener(new NetworkErrorClickListener(this));
        } else {
            if (!MobileNetworkUtils.isCmnet()) {
                mAnnouncePanel.setVisibility(View.GONE);
            }
            error_layout.setVisibility(View.GONE);
        }
    }

}
