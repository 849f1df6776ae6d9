package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.SmsRecordListTask;

import java.util.Date;
import java.util.List;

/**
 * Fills the SMS record list of its activity. A refresh replaces the rows shown, and a load-more
 * appends to them.
 */
final class SmsRecordLoadTask extends SmsRecordListTask {
    final SmsRecordActivity activity;

    SmsRecordLoadTask(SmsRecordActivity smsrecordactivity, Activity host) {
        super(host);
        activity = smsrecordactivity;
    }

    @Override
    protected final void onSucceed(Object o) {
        List list = (List) o;
        super.onSucceed(list);
        activity.records = list;
        if (activity.isRefreshing) {
            activity.lastUpdateTime = com.solnorix.commons.util.DateFormats.MD_TIME_HMS.format(new Date());
            activity.listView.setRefreshTime(activity.lastUpdateTime);
            activity.listView.stopRefresh();
            // Clearing before addData makes a refresh replace the old rows instead of appending to
            // them.
            activity.adapter.clearData();
            activity.onRefreshFinished();
        }
        if (activity.isLoadingMore) { 
            activity.listView.stopLoadMore();
        }
        activity.adapter.addData(list);
        activity.adapter.notifyDataSetChanged();
        // This checks the adapter's whole data, so an empty page after earlier pages keeps the
        // list visible.
        if (activity.adapter.getData().isEmpty())
        {
            activity.noDataText.setVisibility(0);
            activity.listView.setVisibility(8);
        } else
        {
            activity.adapter.notifyDataSetChanged();
        }
        // fewer than a full page means everything has been loaded
        if (list.size() < 15)
        {
            activity.listView.setNoMoreData(true);
        }
    }
}
