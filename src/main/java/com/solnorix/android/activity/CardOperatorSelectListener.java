/*
 * Reacts to a selection in RechargeCenterActivity's operator spinner by recording the matching
 * code from cardTypeCodes in the activity's catalogId and showing an operator-specific tip. The
 * spinner position indexes cardTypeCodes directly, so the spinner's entries and that array must
 * stay in the same order.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evlatia.common.R;

final class CardOperatorSelectListener implements AdapterView.OnItemSelectedListener {

    final RechargeCenterActivity activity;

    CardOperatorSelectListener(
            final RechargeCenterActivity rechargeCenterActivity) {
        this.activity = rechargeCenterActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos,
            long id) {
        this.activity.catalogId = this.activity.cardTypeCodes[pos];
        // Only positions 0 to 2 have a tip, so any higher position still updates catalogId but
        // keeps whatever tip text was shown before.
        switch (pos) {
            case 0 :
                this.activity.tipTextView.setText(this.activity.getResources()
                        .getString(R.string.china_mobile_card_tip));
                break;
            case 1 :
                this.activity.tipTextView.setText(this.activity.getResources()
                        .getString(R.string.unicom_mobile_card_tip));
                break;
            case 2 :
                this.activity.tipTextView.setText(this.activity.getResources()
                        .getString(R.string.telecom_mobile_card_tip));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
