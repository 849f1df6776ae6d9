/*
 * Shows the saved-search list panel; cancel-search, select-province and a row pick are among the
 * actions that hide it.
 */
package com.solnorix.android.activity;

import android.view.View;

final class MsgboardShowPanelListener implements View.OnClickListener {
    final MsgboardActivity2 activity;

    MsgboardShowPanelListener(MsgboardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.plainListView.setVisibility(View.VISIBLE);
    }
}
