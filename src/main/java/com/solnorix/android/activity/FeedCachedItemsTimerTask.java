/*
 * Runs on each tick of the timer that RefreshListCallback schedules. Each tick posts a what = 1
 * message to the activity's handler, and the timer is cancelled once cachedItems is empty, which
 * ends the ticks.
 */
package com.solnorix.android.activity;

import android.os.Message;

import java.util.TimerTask;

final class FeedCachedItemsTimerTask
        extends TimerTask {
    final RefreshListCallback owner;

    FeedCachedItemsTimerTask(RefreshListCallback refreshlistcallback) {
        owner = refreshlistcallback;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        owner.activity.messageHandler.sendMessage(message);
        if (owner.activity.cachedItems.isEmpty()) {
            owner.activity.retryTimer.cancel();
        }
    }

}
