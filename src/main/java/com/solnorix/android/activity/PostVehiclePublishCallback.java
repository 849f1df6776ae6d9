/*
 * Completion callback for the vehicle publish request. The result object is cast to a String
 * message and the base task handling runs. A publish_vehicle analytics event is then recorded, the
 * message is toasted, and PostVehicleMessageActivity is finished through the parent listener.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.commons.analytics.Analytics;
import com.solnorix.commons.control.task.TaskListener;

final class PostVehiclePublishCallback extends TaskListener.BaseActivityTask
{
    final PostVehiclePublishListener parent;
    
    PostVehiclePublishCallback(final PostVehiclePublishListener parent, final Activity activity) {
        super(activity);
        this.parent = parent;
    }
    
    @Override
    public final void onResult(final Object o) {
        final String message = (String)o;
        super.onResult(message);
        Analytics.getInstance().trackEvent("publish_message", "publish_vehicle", null);
        Toast.makeText(this.parent.activity, message, Toast.LENGTH_LONG).show();
        this.parent.activity.finish();
    }
}
