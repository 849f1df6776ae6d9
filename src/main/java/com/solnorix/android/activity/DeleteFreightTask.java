/*
 * Sends the delete request and, on success, rebuilds the history list. It reaches the activity
 * through the callback and then its listener.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.DeleteMessageTask;

final class DeleteFreightTask extends DeleteMessageTask
{
    final DeleteFreightDialogCallback deleteCallback;

    DeleteFreightTask(DeleteFreightDialogCallback callback, Activity activity)
    {
        super(activity);
        this.deleteCallback = callback;
    }

    @Override
    protected final void onSucceed(Void result)
    {
        super.onSucceed(result);
        // The adapter's list is emptied before leaving edit mode and reloading, so the reload
        // starts from an empty list.
        this.deleteCallback.listener.activity.listAdapter.getFreights().clear();
        FreightHistoryListActivity.exitEditMode(this.deleteCallback.listener.activity);
        this.deleteCallback.listener.activity.footerSwitcher.showNext();
        // Runs after the footer is switched so the first page fills the emptied list again.
        this.deleteCallback.listener.activity.loadFirstPage();
    }
}
