package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.task.request.ToolsFreeIdCheckClickHandler;

/**
 * Hands the click to a new ToolsFreeIdCheckClickHandler each time.
 */
final class FreeIdCheckToolClickListener implements View.OnClickListener {
    final ConsignorToolsTabActivity activity;

    FreeIdCheckToolClickListener(ConsignorToolsTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new ToolsFreeIdCheckClickHandler(activity).onClick();
    }
}
