/*
 * Start/stop callback that sends the delete request when stopped. onStop puts the buffer's text
 * under "ids" and executes a DeleteVehiclesCallback with it, while onStart does nothing.
 */
package com.solnorix.android.activity;

import com.solnorix.a.callback.StartStopCallback;
import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;
import java.util.Map;

final class DeleteVehiclesTask extends StartStopCallback {
    
    DeleteVehiclesTask(final MyCarbarnListActvity owner,
            final StringBuffer buffer) {
        super();
        this.activity = owner;
        this.buffer = buffer;
    }
    
    @Override
    public final void onStart() {
        //Nothing
    }
    
    @Override
    public final void onStop() {
        final Map<String, Object> params = new HashMap<String, Object>();
        // The buffer is read when onStop runs, not at construction, so anything appended to it
        // before then is included.
        params.put("ids", this.buffer.toString());
        final DeleteVehiclesCallback deleteCallback =
                new DeleteVehiclesCallback(this, this.activity);
        deleteCallback.execute(new RequestParams(params));
    }
    
    final StringBuffer buffer;
    
    final MyCarbarnListActvity activity;
    
}
