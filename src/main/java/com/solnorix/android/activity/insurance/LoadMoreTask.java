package com.solnorix.android.activity.insurance;

import android.app.Activity;

import com.solnorix.android.insurance.download.AppliedRecordsLoader;
import com.solnorix.android.model.ItemList;

/**
 * Appends the next page to the history list. Here activity is the click listener, not the screen.
 */
final class LoadMoreTask extends AppliedRecordsLoader {
    final LoadMoreClickListener activity;

    LoadMoreTask(LoadMoreClickListener activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSucceed(final ItemList list) {
        super.onSucceed(list);
        activity.activity.appendItems(list);
    }
}
