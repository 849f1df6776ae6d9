/*
 * No-op listener behind TaskListener.DEFAULT_LISTENER: results are dropped, and errors only write
 * a debug log entry.
 */
package com.solnorix.commons.control.task;

import android.util.Log;

/**
 * 默认的任务监听器。
 */
final class DefaultTaskListener implements TaskListener {
    @Override
    public final void onResult(Object entity) {
    }

    @Override
    public final void onError(ApiResult.Status errorType) {
        Log.d("aaaa", "a");
    }
}
