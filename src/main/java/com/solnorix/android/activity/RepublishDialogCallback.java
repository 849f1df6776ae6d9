/*
 * Links the republish confirmation dialog to the republish request. onStart builds parameters from
 * the selected ids and starts a RepublishTask.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.a.callback.StartStopCallback;

final class RepublishDialogCallback extends StartStopCallback
{
    final RepublishClickListener repostListener;

    RepublishDialogCallback(RepublishClickListener repostListener)
    {
        this.repostListener = repostListener;
    }

    @Override
    public final void onStart()
    {
        // The parameters come from the activity's selection at the moment the dialog callback
        // runs.
        RequestParams params = FreightHistoryListActivity.buildSelectedIdsParams(this.repostListener.activity);
        new RepublishTask(this, this.repostListener.activity).execute(new RequestParams[]{params});
    }

    /**
     * Nothing is sent or reset on this path, so edit mode and the selection stay as they were.
     */
    @Override
    public final void onStop()
    {
    }
}
