package com.solnorix.android.activity;

import android.view.View;

final class MsgboardRetryListener implements View.OnClickListener {
    final MsgboardActivity activity;

    MsgboardRetryListener(MsgboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only reloads the list; no other state is changed before the call.
        activity.loadList();
    }
}
