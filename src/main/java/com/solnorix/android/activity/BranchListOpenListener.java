/*
 * Click handler that starts BranchesListActivity from the idcheck package, using the
 * RechargeCenterActivity given at construction as both the intent's context and the launching
 * activity, with no extras attached.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.activity.idcheck.BranchesListActivity;

final class BranchListOpenListener implements View.OnClickListener {

    final RechargeCenterActivity activity;

    BranchListOpenListener(
            final RechargeCenterActivity rechargeCenterActivity) {
        this.activity = rechargeCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, BranchesListActivity.class);
        this.activity.startActivity(intent);
    }
}
