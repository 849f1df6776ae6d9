package com.solnorix.android.activity;

import android.view.View;

final class MsgboardRetryListener implements View.OnClickListener {
    final MsgboardActivity activity;

    MsgboardRetryListener(MsgboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The footer shows after a full page, so it loads the older messages below it.
        MsgboardActivity.loadOlder(activity);
    }
}
