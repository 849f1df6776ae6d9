/*
 * Finishes the password board activity when its close control is tapped.
 */
package com.solnorix.android.activity;

import android.view.View;

final class ModifyPasswordBoardCloseListener implements View.OnClickListener {

    final ModifyPasswordBoardActivity activity;

    ModifyPasswordBoardCloseListener(ModifyPasswordBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
