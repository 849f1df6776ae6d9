package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.utils.CallHelper;

final class ChooseCalledCloseClickListener implements View.OnClickListener {

    final ChooseCalledActivity activity;

    ChooseCalledCloseClickListener(ChooseCalledActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // finish() does not return early, so the selected index is still passed to CallHelper.
        activity.finish();
        CallHelper.callMobileAt(this.activity.selectedIndex);
    }

}
