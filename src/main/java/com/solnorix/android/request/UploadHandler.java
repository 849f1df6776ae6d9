/*
 * Carries upload progress messages to the thread whose Looper it was created on. Each message's
 * arg1 (image count) and arg2 (1-based image number) are passed to
 * UploadImagesTask.updateUploadMessage.
 */
package com.solnorix.android.request;

import android.os.Handler;
import android.os.Message;

final class UploadHandler extends Handler {

    final UploadImagesTask task;

    UploadHandler(UploadImagesTask task) {
        this.task = task;
    }

    @Override
    public final void handleMessage(Message msg) {
        task.updateUploadMessage(msg.arg1, msg.arg2);
    }
}
