package com.solnorix.android.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
    final FreightHistoryListActivity activity;

    BackClickListener(FreightHistoryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // This finishes the screen; the static clearChecks and showCheckBoxes are left unchanged.
        this.activity.finish();
    }
}
