/*
 * Turns a tap on the branch list into a phone call. It resets branchTokens, lets
 * BranchesListActivity.selectBranch fill them for the chosen branch, then hands the tokens to
 * CallAction with the tapped view.
 */
package com.solnorix.android.activity.idcheck;

import org.apache.commons.lang3.StringUtils;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.control.CallAction;

import java.util.ArrayList;

final class BranchesItemClickListener implements AdapterView.OnItemClickListener {

    final BranchesListActivity branchesActivity;

    BranchesItemClickListener(BranchesListActivity branchesActivity) {
        this.branchesActivity = branchesActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        // A fresh list on each tap, so tokens from an earlier row are not carried into this call.
        branchesActivity.branchTokens = new ArrayList();
        // Rows map one-to-one to branches only when StringUtils.isBlank returns true for ServiceTel. Otherwise
        // the index shifts down one, and row 0 selects nothing.
        if (StringUtils.isBlank(AppPreferences.getString2("ServiceTel", "012-34567890"))) {
            BranchesListActivity.selectBranch(branchesActivity, index);
        } else if (index > 0) {
            BranchesListActivity.selectBranch(branchesActivity, index - 1);
        }
        // CallAction still runs when row 0 selected no branch, and then it gets the empty list.
        new CallAction(branchesActivity, branchesActivity.branchTokens).onClick(view);
    }
}
