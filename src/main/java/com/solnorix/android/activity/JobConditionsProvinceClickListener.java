/*
 * Opens the province selector in province-only mode for the work place, telling it to use
 * "workPlace" as the key for the chosen province id.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.commons.activity.ProvinceSelector;

final class JobConditionsProvinceClickListener implements View.OnClickListener {

    final JobConditionsActivity activity;

    JobConditionsProvinceClickListener(JobConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ProvinceSelector.class);
        intent.setAction("OnlyProvince");
        intent.putExtra("intent-key-pid", "workPlace");
        // Request code 0 identifies this result when it comes back to the activity's
        // onActivityResult.
        this.activity.startActivityForResult(intent, 0);
    }
}
