/*
 * Sends the republish request and, on success, empties the list, leaves edit mode and reloads the
 * first page.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.ResendMessageTask;

final class RepublishTask extends ResendMessageTask
{
    final RepublishDialogCallback repostCallback;

    RepublishTask(RepublishDialogCallback repostCallback, Activity activity)
    {
        super(activity);
        this.repostCallback = repostCallback;
    }

    @Override
    protected final void onSucceed(Void pResult)
    {
        super.onSucceed(pResult);
        // The list is emptied before leaving edit mode and reloading, so the reload starts from an
        // empty list.
        this.repostCallback.
                repostListener.activity.
                listAdapter.getFreights().
                clear();
        FreightHistoryListActivity.exitEditMode(this.repostCallback.repostListener.activity);
        this.repostCallback.repostListener.activity.footerSwitcher.showNext();
        // Runs after the footer is switched, the same order DeleteFreightTask uses.
        this.repostCallback.repostListener.activity.loadFirstPage();
    }
}
