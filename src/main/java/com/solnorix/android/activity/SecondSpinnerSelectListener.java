package com.solnorix.android.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen second-level item. When secondItems is null or the position is past its end,
 * the previous selection stays.
 */
final class SecondSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final EditWaybillActivity activity;

    SecondSpinnerSelectListener(EditWaybillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        if (activity.letterList != null) {
            try {
                if (arg2 < activity.letterList.size()) {
                    activity.waybillNoMiddle = activity.letterList.get(arg2);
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
