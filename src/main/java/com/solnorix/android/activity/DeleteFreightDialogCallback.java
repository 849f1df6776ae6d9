/*
 * Links the delete confirmation dialog to the delete request. onStart turns the activity's
 * selected ids into request parameters and starts a DeleteFreightTask; onStop does nothing.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.a.callback.StartStopCallback;

final class DeleteFreightDialogCallback extends StartStopCallback
{
    final DeleteFreightClickListener listener;

    DeleteFreightDialogCallback(DeleteFreightClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onStart()
    {
        // The parameters come from the activity's current selection, so the selection must still
        // be in place when this runs.
        RequestParams params = FreightHistoryListActivity.buildSelectedIdsParams(this.listener.activity);
        new DeleteFreightTask(this, this.listener.activity).execute(new RequestParams[]{params});
    }


    /**
     * Nothing is sent or reset on this path, so the selection and edit mode stay as they were.
     */
    @Override
    public final void onStop()
    {
    }
}
