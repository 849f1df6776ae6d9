/*
 * Click handler that finishes RechargeCardTipActivity, closing the tip screen and returning to the
 * activity beneath it in the task.
 */
package com.solnorix.android.activity;

import android.view.View;

final class RechargeCardTipCloseListener implements View.OnClickListener {

    final RechargeCardTipActivity activity;

    RechargeCardTipCloseListener(
            final RechargeCardTipActivity rechargeCardTipActivity) {
        this.activity = rechargeCardTipActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
