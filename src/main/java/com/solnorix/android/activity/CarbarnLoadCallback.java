/*
 * Fetches consignor service statistics for MyCarbarnActivity. After the base task's success
 * handling, it passes the returned Stats to the activity's showStats.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.Stats;
import com.solnorix.android.request.ConsignorServiceInfoTask;

final class CarbarnLoadCallback extends ConsignorServiceInfoTask {
    
    CarbarnLoadCallback(final MyCarbarnActivity owner, final Activity ctx) {
        super(ctx);
        this.activity = owner;
    }
    
    @Override
    protected final void onSucceed(final Stats data) {
        final Stats stats = data;
        super.onSucceed(stats);
        // Runs only on success; errors are left entirely to the base task.
        this.activity.showStats(stats);
    }
    
    final MyCarbarnActivity activity;
    
}
