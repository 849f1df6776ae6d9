/*
 * Closes the freight history list's edit mode when it receives a message with what == 1, and
 * clears the activity's pending-exit flag.
 */
package com.solnorix.android.activity;

import android.os.Handler;
import android.os.Message;

final class FreightHistoryHandler extends Handler
{
    final FreightHistoryListActivity activity;

    FreightHistoryHandler(FreightHistoryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message pMessage)
    {
        if (pMessage.what == 1)
        {
            // 关闭编辑状态
            FreightHistoryListActivity.exitEditMode(this.activity);
            this.activity.exitRequested = false;
        }
        // Every message, including what == 1, is still passed to the base Handler.
        super.handleMessage(pMessage);
    }
}
