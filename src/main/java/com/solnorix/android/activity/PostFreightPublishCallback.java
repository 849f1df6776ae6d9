/*
 * Completion callback for the freight publish request started by PostFreightPublishListener. The
 * result is cast to a message string, logged as a publish_freight analytics event, and shown as a
 * long toast, after which the posting activity is finished.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.commons.analytics.Analytics;
import com.solnorix.commons.control.task.TaskListener;

final class PostFreightPublishCallback extends TaskListener.BaseActivityTask {

    final PostFreightPublishListener parent;

    PostFreightPublishCallback(final PostFreightPublishListener parent,
            Activity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public final void onResult(Object obj) {
        String resultTip = (String) obj;
        super.onResult(resultTip);
        Analytics.getInstance()
                .trackEvent("publish_message", "publish_freight", null);
        Toast.makeText(this.parent.activity, resultTip, Toast.LENGTH_LONG).show();
        this.parent.activity.finish();
    }
}
