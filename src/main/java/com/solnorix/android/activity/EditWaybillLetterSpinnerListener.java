/*
 * Selection listener that copies the chosen entry of the waybill screen's letterList into its
 * waybillNoMiddle field.
 */
package com.solnorix.android.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class EditWaybillLetterSpinnerListener implements AdapterView.OnItemSelectedListener {
    final EditWaybillActivity activity;

    EditWaybillLetterSpinnerListener(EditWaybillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
        if (activity.letterList != null) {
            try {
                // Positions past the end of the list are ignored and the previous value is kept;
                // for example, position 3 with a three-item list changes nothing. A
                // NullPointerException raised inside is logged rather than thrown.
                if (position < activity.letterList.size()) {
                    activity.waybillNoMiddle = activity.letterList.get(position);
                }
            } catch (NullPointerException npe) {
                Log.e("EditWaybillActivity", npe.toString());
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }
}
