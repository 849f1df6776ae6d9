/*
 * Puts a page of records into SmsRecordActivity after the list request succeeds. The result is
 * stored on the activity, then any pending refresh or load-more is closed first. A refresh stamps
 * the header time, clears the adapter and stops refreshing; a load-more just ends. The page is
 * then appended. An empty adapter swaps the list for the no-data text, and a short page hides the
 * footer.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;

import com.solnorix.android.model.CargoInfo;
import com.solnorix.android.request.SmsRecordListTask;

import java.util.Date;
import java.util.List;

final class SmsRecordLoadTask extends SmsRecordListTask {
    final SmsRecordActivity activity;

    SmsRecordLoadTask(SmsRecordActivity smsrecordactivity, Activity host) {
        super(host);
        activity = smsrecordactivity;
    }

    @Override
    protected final void onSucceed(List<CargoInfo> o) {
        List list = (List) o;
        super.onSucceed(list);
        activity.records = list;
        if (activity.isRefreshing) {
            activity.lastUpdateTime = com.solnorix.commons.util.DateFormats.MD_TIME_HMS.format(new Date());
            activity.listView.setHeaderText(activity.lastUpdateTime);
            activity.listView.finishRefresh();
            // The adapter is cleared before addRecords below, so a refresh replaces the list while
            // a load-more adds to it.
            activity.adapter.clear();
            SmsRecordActivity.stopRefreshing(activity);
        }
        if (activity.isLoadingMore) { 
            activity.listView.finishLoadMore();
            activity.isLoadingMore = false;
        }
        activity.adapter.addRecords(list);
        activity.adapter.notifyDataSetChanged();
        if (activity.adapter.getRecords().isEmpty())
        {
            activity.noDataText.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else
        {
            activity.adapter.notifyDataSetChanged();
        }
        // fewer than a full page means everything has been loaded
        if (list.size() < 15)
        {
            activity.listView.setFooterHidden(true);
        } else
        {
            activity.listView.setFooterHidden(false);
        }
    }
}
