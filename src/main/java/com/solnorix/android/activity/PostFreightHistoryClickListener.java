/*
 * Click handler that opens FreightHistoryListActivity from PostFreightMessageActivity.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class PostFreightHistoryClickListener implements View.OnClickListener {

    final PostFreightMessageActivity activity;

    PostFreightHistoryClickListener(
            final PostFreightMessageActivity postFreightMessageActivity) {
        this.activity = postFreightMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, FreightHistoryListActivity.class);
        // The action string identifies the launching screen, and the receiving activity can read
        // it back through getIntent().getAction().
        intent.setAction("PostFreightMessageActivity");
        this.activity.startActivity(intent);
    }
}
