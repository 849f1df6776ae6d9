/*
 * Loads vehicle records for MyCarbarnListActvity, requesting the path held in the activity's url
 * field and handing the results back to it. Each task carries its start time as its owner id. A
 * response is applied only while that id still equals the activity's requestTime, so a newer
 * request silences older ones.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.ExtendedRecord;
import com.solnorix.android.request.MyVehicleListTask;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.commons.util.HostProvider;

import java.util.List;

final class CarbarnListLoadTask extends MyVehicleListTask {
    
    CarbarnListLoadTask(final MyCarbarnListActvity owner,
            final Activity activity, final long time, final boolean loadMore) {
        super(activity, time);
        this.activity = owner;
        // Stores the loadMore flag, which is passed unchanged to both onLoadFinished and
        // onListLoaded.
        this.reload = loadMore;
    }
    
    @Override
    protected final HostProvider.HostType getServiceType() {
        return super.getServiceType();
    }
    
    @Override
    protected final String getPath() {
        return this.activity.url;
    }
    
    // Results of an outdated request are ignored
    @Override
    protected final void onError(final ErrorCode failure) {
        if (this.activity.requestTime == this.getOwnerId()) {
            super.onError(failure);
            // On failure, the list view is told the load finished, with -1 and the stored flag.
            this.activity.listView.onLoadFinished(-1, this.reload);
        }
    }
    
    @Override
    protected final void onSucceed(final List<ExtendedRecord> data) {
        // The typed list is handed to the activity as a raw List.
        final List vehicleList = (List) data;
        if (this.activity.requestTime == this.getOwnerId()) {
            this.activity.onListLoaded(vehicleList, this.reload);
        }
    }
    
    final MyCarbarnListActvity activity;
    final boolean reload;
    
}
