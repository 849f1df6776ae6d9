/*
 * Opens the province selector with request code 0 and passes "fpid" and "fcid" as extras. It then
 * clears the keyword filter, closes the search panel and stops the timers.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.request.params.FilterStore;
import com.solnorix.commons.activity.ProvinceSelector;

final class MsgboardSelectProvinceListener implements View.OnClickListener {
    final MsgboardActivity2 activity;

    MsgboardSelectProvinceListener(MsgboardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent mIntent = new Intent(activity, ProvinceSelector.class);
        mIntent.setAction("Province");
        mIntent.putExtra("intent-key-pid", "fpid");
        mIntent.putExtra("intent-key-cid", "fcid");
        // startActivityForResult returns at once, so the lines below still run on this activity
        // before the selector returns a result.
        activity.startActivityForResult(mIntent, 0);

        FilterStore.setKeyA("");
        activity.plainListView.setVisibility(View.GONE);
        activity.hideButton.setVisibility(View.GONE);
        activity.searchButtonText.setVisibility(View.VISIBLE);
        activity.modelText.setVisibility(View.GONE);
        activity.modelText.setText("");
        // needRefresh is set as the conditions button does, and the panel is reset the same way as
        // the cancel-search button.
        activity.needRefresh = true;
        activity.stopTimers();
    }
}
