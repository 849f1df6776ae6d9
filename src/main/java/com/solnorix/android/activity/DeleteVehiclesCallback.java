/*
 * Runs the delete-binding-vehicles request for a DeleteVehiclesTask. On success, it empties the
 * list activity's items, refreshes its adapter and notifies AppSingleton's listeners.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.DeleteBindingVehiclesTask;
import com.solnorix.android.singleton.AppSingleton;

final class DeleteVehiclesCallback extends DeleteBindingVehiclesTask {
    
    DeleteVehiclesCallback(final DeleteVehiclesTask owner,
            final Activity activity) {
        super(activity);
        this.owner = owner;
    }
    
    @Override
    protected final void onSucceed(final Void data) {
        super.onSucceed(data);
        // The whole items list is cleared, not only the deleted entries, so the screen shows an
        // empty list until it is reloaded.
        this.owner.activity.items.clear();
        this.owner.activity.adapter.notifyDataSetChanged();
        AppSingleton.getInstance().notifyListeners();
    }
    
    final DeleteVehiclesTask owner;
    
}
