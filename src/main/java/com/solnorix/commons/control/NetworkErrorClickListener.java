/*
 * Click listener for the receiver's error banner. It opens the network error screen, reading the
 * receiver's activity on each click.
 */
package com.solnorix.commons.control;

import android.content.Intent;
import android.view.View;

import com.solnorix.commons.activity.NetworkErrorActivity;

final class NetworkErrorClickListener implements View.OnClickListener {

    final NetstatsReceiver owner;

    NetworkErrorClickListener(NetstatsReceiver receiver) {
        this.owner = receiver;
    }

    @Override
    public final void onClick(View v) {
        final Intent intent = new Intent(owner.activity, NetworkErrorActivity.class);
        owner.activity.startActivity(intent);
    }

}
