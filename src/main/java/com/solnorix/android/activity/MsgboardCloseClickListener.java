/*
 * Finishes the Msgboard activity when its close control is tapped.
 */
package com.solnorix.android.activity;

import android.view.View;

final class MsgboardCloseClickListener implements View.OnClickListener {

    final MsgboardActivity activity;

    MsgboardCloseClickListener(MsgboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
