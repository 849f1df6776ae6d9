/*
 * Moves from FreightInfoActivity to BaseInsuranceInfoActivity, saving the freight input first; the
 * freight screen is finished, so Back does not return to it.
 */
package com.solnorix.android.activity.insurance;

import android.content.Intent;
import android.view.View;

final class OpenInsuranceInfoClickListener implements View.OnClickListener {
    final FreightInfoActivity activity;

    OpenInsuranceInfoClickListener(FreightInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        activity.saveFreightInfo();
        Intent intent = new Intent(activity, BaseInsuranceInfoActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
