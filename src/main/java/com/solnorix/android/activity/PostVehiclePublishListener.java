/*
 * Publish button handler for PostVehicleMessageActivity. If the network is up and the activity's
 * static checkInput accepts the form, it sends the map from buildRequestParams through
 * PostLogisticsMessageTask. PostVehiclePublishCallback then reports the outcome and closes the
 * screen.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.Toast;

import com.solnorix.android.request.PostLogisticsMessageTask;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.util.NetworkUtils;
import com.evlatia.common.R;

final class PostVehiclePublishListener implements View.OnClickListener
{
    final PostVehicleMessageActivity activity;
    
    PostVehiclePublishListener(final PostVehicleMessageActivity postVehicleMessageActivity) {
        this.activity = postVehicleMessageActivity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Offline clicks return early with a toast.
        if (!NetworkUtils.isNetworkConnected()) {
            Toast.makeText(this.activity, R.string.err_no_available_networks, Toast.LENGTH_LONG).show();
            return;
        }
        // The request is built and sent only after checkInput passes.
        if (PostVehicleMessageActivity.checkInput(this.activity)) {
            // execute receives an explicit one-element array, which is the same single
            // RequestParams argument the freight listener passes as a varargs call.
            new PostLogisticsMessageTask(this.activity).setCallback(new PostVehiclePublishCallback(this, this.activity)).execute(new RequestParams[] { new RequestParams(PostVehicleMessageActivity.buildRequestParams(this.activity)) });
        }
    }
}
