/*
 * Mirrors the agreement checkbox into the shared InsuranceItem kept in AppState: each check change
 * reads the item, sets its selected flag to the new state and stores the item back.
 */
package com.solnorix.android.activity.insurance;

import android.widget.CompoundButton;

import com.solnorix.android.model.InsuranceItem;
import com.solnorix.android.state.AppState;

final class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final InsuranceProtocolActivity activity;

    AgreementCheckedListener(InsuranceProtocolActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(final CompoundButton button, final boolean checked) {
        InsuranceItem item = AppState.getVehicleInfo();
        item.setSelected(checked);
        AppState.setVehicleInfo(item);
    }
}
