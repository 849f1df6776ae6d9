/*
 * Closes the search panel: it hides the list and its hide button, shows the search button text
 * again, and hides and empties the model text.
 */
package com.solnorix.android.activity;

import android.view.View;

final class MsgboardCancelSearchListener implements View.OnClickListener {
    final MsgboardActivity2 activity;

    MsgboardCancelSearchListener(MsgboardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.plainListView.setVisibility(View.GONE);
        activity.hideButton.setVisibility(View.GONE);
        activity.searchButtonText.setVisibility(View.VISIBLE);
        activity.modelText.setVisibility(View.GONE);
        // The text is emptied so a route set by an earlier row pick does not show again when the
        // view is made visible.
        activity.modelText.setText("");
    }
}
