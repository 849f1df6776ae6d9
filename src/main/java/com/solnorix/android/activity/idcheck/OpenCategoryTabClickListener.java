/*
 * Leaves the free identity-card protocol screen for AnotherConsignorCategoryTabActivity, and
 * finishes FreeIdCardProtocolActivity so that back does not return to it.
 */
package com.solnorix.android.activity.idcheck;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.activity.AnotherConsignorCategoryTabActivity;

final class OpenCategoryTabClickListener implements View.OnClickListener {
    final FreeIdCardProtocolActivity activity;

    OpenCategoryTabClickListener(FreeIdCardProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, AnotherConsignorCategoryTabActivity.class));
        this.activity.finish();
    }
}
