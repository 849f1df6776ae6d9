package com.solnorix.android.activity;

import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.a.callback.PartialStateCallbackC;

final class DeleteFreightDialogCallback extends PartialStateCallbackC
{
    final DeleteFreightClickListener listener;

    DeleteFreightDialogCallback(DeleteFreightClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onStart()
    {
        // Ids come from the selection as it is when onStart fires. onStop has nothing to undo.
        RequestParams params = FreightHistoryListActivity.buildSelectedParams(this.listener.activity);
        new DeleteFreightTask(this, this.listener.activity).execute(new RequestParams[]{params});
    }


    @Override
    public final void onStop()
    {
    }
}
