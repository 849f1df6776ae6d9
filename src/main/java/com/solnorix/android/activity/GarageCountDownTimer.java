/*
 * A 10-second countdown that ticks each second and does nothing on a tick; when it runs out it
 * calls stopLoading on OnlineGarageActivity.
 */
package com.solnorix.android.activity;

import android.os.CountDownTimer;

final class GarageCountDownTimer extends CountDownTimer {

    final OnlineGarageActivity activity;

    GarageCountDownTimer(OnlineGarageActivity activity) {
        super(10 * 1000, 1000);

        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }

    @Override
    public final void onFinish() {
        this.activity.stopLoading();
    }

}
