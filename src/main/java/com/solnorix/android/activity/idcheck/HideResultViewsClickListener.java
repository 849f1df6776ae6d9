/*
 * Hides the MMS button, the back button, and the phone and plate-number rows with their separators
 * on IdCardCheckResultActivity, then calls sendIdCardMms.
 */
package com.solnorix.android.activity.idcheck;

import android.view.View;

import com.evlatia.common.R;

final class HideResultViewsClickListener implements View.OnClickListener {

    final IdCardCheckResultActivity activity;

    HideResultViewsClickListener(IdCardCheckResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.sendMMSButton.setVisibility(View.GONE);
        this.activity.findViewById(R.id.backButton).setVisibility(View.GONE);
        this.activity.findViewById(R.id.lLayoutPhoneSeparator).setVisibility(View.GONE);
        this.activity.findViewById(R.id.lLayoutPhone).setVisibility(View.GONE);
        this.activity.findViewById(R.id.lLayoutPlateNumSeparator).setVisibility(View.GONE);
        this.activity.findViewById(R.id.lLayoutPlateNum).setVisibility(View.GONE);
        // GONE also takes the views out of layout, so the remaining views close up before
        // sendIdCardMms runs.
        this.activity.sendIdCardMms();
    }
}
