/*
 * Compresses a chosen image off the main thread and hands the result back to SelectImageActivity.
 * onPreExecute shows a progress dialog on the activity, and doInBackground runs compressImage on
 * the file. onPostExecute then passes the returned file and the PhotoType to deliverImage.
 */
package com.solnorix.android.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.solnorix.commons.bean.PhotoType;
import com.evlatia.common.R;

import java.io.File;

final class SaveImageTask extends AsyncTask {
    final SelectImageActivity activity;
    final PhotoType info;
    final File file;

    SaveImageTask(SelectImageActivity selectimageactivity,
                  PhotoType imageinfo, File file1) {
        activity = selectimageactivity;
        info = imageinfo;
        file = file1;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return SelectImageActivity.compressImage(file);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        File file1 = (File) obj;
        super.onPostExecute(file1);
        SelectImageActivity.deliverImage(activity, file1, info);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity);
        // The dialog is not cancelable, so back cannot dismiss it while compression runs.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setMessage(activity.getString(R.string.is_saving));
        activity.progressDialog.show();
    }
}
