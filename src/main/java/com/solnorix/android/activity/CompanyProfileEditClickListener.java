/*
 * Opens ConsignorEditProfileActivity on top of the profile screen. The profile activity is not
 * finished, so Back from the editor returns to it.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class CompanyProfileEditClickListener implements View.OnClickListener {

    final CompanyProfileActivity activity;

    CompanyProfileEditClickListener(CompanyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ConsignorEditProfileActivity.class);
        activity.startActivity(intent);
    }

}
