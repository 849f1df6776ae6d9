package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the freight history list from the posting screen.
 */
final class FreightHistoryClickListener2 implements View.OnClickListener {

    final PostFreightMessageActivity activity;

    FreightHistoryClickListener2(
            final PostFreightMessageActivity postFreightMessageActivity) {
        this.activity = postFreightMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, FreightHistoryListActivity.class);
        // The action is set to this screen's name instead of a standard action, so the target can
        // read it from the intent.
        intent.setAction("PostFreightMessageActivity");
        this.activity.startActivity(intent);
    }
}
