/*
 * Loads a page of applied insurance records for InsuranceHistoryActivity; after the base loader's
 * own success handling, the received list is appended to the activity's items.
 */
package com.solnorix.android.activity.insurance;

import android.app.Activity;

import com.solnorix.android.insurance.download.AppliedRecordsLoader;
import com.solnorix.android.model.ItemList;

final class InsuranceHistoryLoadTask extends AppliedRecordsLoader {
    final InsuranceHistoryActivity activity;

    InsuranceHistoryLoadTask(InsuranceHistoryActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSucceed(final ItemList list) {
        super.onSucceed(list);
        activity.appendItems(list);
    }
}
