/*
 * Reports byte progress for one image of a multi-image upload. Each callback logs, then posts the
 * image count and 1-based number through the task's progressHandler so UploadHandler updates the
 * message text. It also sets the dialog maximum to the byte total and calls updateProgress
 * directly.
 */
package com.solnorix.android.request;

import android.os.Message;
import android.util.Log;

import com.solnorix.commons.util.ProgressRequestBody;

final class UploadProgressListener implements
        ProgressRequestBody.ProgressListener {

    final UploadImagesTask task;
    /**
     * Zero-based position of the image in the batch; the messages and updateProgress get index +
     * 1.
     */
    final int index;

    UploadProgressListener(UploadImagesTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public final void onProgress(long transferred, long total) {
        Log.d(
                "UploadSingleImageTask",
                String.format(
                        "uploading image %s of %s, transferred size: %s/%s",
                        index,
                        task.imageCount,
                        transferred,
                        total
                )
        );

        Message msg = new Message();
        // arg1 and arg2 match what UploadHandler reads. For example, index 0 in a batch of 3 sends
        // arg1 = 3 and arg2 = 1, meaning image 1 of 3.
        msg.arg1 = task.imageCount;
        msg.arg2 = index + 1;

        task.progressHandler.sendMessage(msg);

        // The maximum is reset on every callback because each image has its own total. The long
        // sizes are cast to int for the dialog.
        task.progressDialog.setMax((int) total);
        task.updateProgress(
                (int) transferred,
                (int) total,
                index + 1,
                task.imageCount
        );
    }

}
