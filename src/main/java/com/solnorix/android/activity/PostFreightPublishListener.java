/*
 * Publish button handler for PostFreightMessageActivity. It checks connectivity, validates the
 * form, and then sends the activity's buildParams map through PostLogisticsMessageTask, with
 * PostFreightPublishCallback handling the result. Offline clicks only show a toast.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.Toast;

import com.solnorix.android.request.PostLogisticsMessageTask;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.util.NetworkUtils;
import com.evlatia.common.R;

final class PostFreightPublishListener implements View.OnClickListener {

    final PostFreightMessageActivity activity;

    PostFreightPublishListener(
            final PostFreightMessageActivity postFreightMessageActivity) {
        this.activity = postFreightMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        if (NetworkUtils.isNetworkConnected()) {
            // The request data is built only after checkInput passes. Otherwise nothing is
            // sent.
            if (this.activity.checkInput()) {
                // The callback receives this listener so that, when the result arrives, it can
                // reach the activity through parent.activity.
                new PostLogisticsMessageTask(this.activity)
                        .setCallback(new PostFreightPublishCallback(this, this.activity))
                        .execute(
                                new RequestParams(
                                        this.activity.buildParams()));
            }
        } else {
            Toast.makeText(this.activity, R.string.err_no_available_networks,
                    Toast.LENGTH_LONG).show();
        }
    }
}
