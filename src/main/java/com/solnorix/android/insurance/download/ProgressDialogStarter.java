/*
 * Builds the task's determinate horizontal progress dialog with a range of 0 to 100 to match the
 * reported percentages, and stores it on the task for later updates and dismissal.
 */
package com.solnorix.android.insurance.download;

import android.app.ProgressDialog;

final class ProgressDialogStarter implements Runnable {

    final PdfDownloadTask task;

    ProgressDialogStarter(PdfDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.progressDialog = new ProgressDialog(task.activity);
        task.progressDialog.setMessage("下载中...");
        task.progressDialog.setIndeterminate(false);
        task.progressDialog.setMax(100);
        task.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        task.progressDialog.setCancelable(true);
        task.progressDialog.show();
    }

}
