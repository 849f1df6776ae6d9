/*
 * Handles newly fetched message board entries for the refreshable list. On a non-empty result it
 * records the time of the first entry and notifies the activity. It then prepends the items to
 * cachedItems and restarts the timer that feeds the cache out at minInterval.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.ListMessagesWithoutPhonesTask;
import com.solnorix.commons.bean.MsgboardMessage;

import java.util.List;
import java.util.Timer;

final class RefreshListCallback
        extends ListMessagesWithoutPhonesTask {
    final RefreshableListBaseActivity activity;

    RefreshListCallback(RefreshableListBaseActivity activity1,
            Activity context) {
        super(context);
        activity = activity1;
    }

    @Override
    protected final void onSucceed(List<MsgboardMessage> obj) {
        List list = (List) obj;
        super.onSucceed(list);
        if (!list.isEmpty()) {
            activity.newestTime = ((MsgboardMessage) list.get(0))
                    .getTime();
            RefreshableListBaseActivity.notifyNewItems(activity);
            activity.cachedItems.addAll(0, list);
            RefreshableListBaseActivity refreshablelistbaseactivity = activity;
            // The old timer is cancelled first, so only one feeding timer stays alive after each
            // refresh.
            if (refreshablelistbaseactivity.retryTimer != null) {
                refreshablelistbaseactivity.retryTimer.cancel();
            }
            refreshablelistbaseactivity.retryTimer = new Timer();
            int pageSize = list.size();
            // Spread the new items over the timer ticks
            if (activity.intervalCount > 0) {
                activity.pendingCount = pageSize
                        / activity.intervalCount;
                if (activity.pendingCount == 0) {
                    activity.pendingCount = 1;
                }
            }
            Timer timer = activity.retryTimer;
            FeedCachedItemsTimerTask task = new FeedCachedItemsTimerTask(this);
            timer.schedule(task, 0L, activity.minInterval);
        }
    }

}
