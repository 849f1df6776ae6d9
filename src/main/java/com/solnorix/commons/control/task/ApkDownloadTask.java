/*
 * Downloads the latest APK from the main host in the background, saves it in the app's external
 * files directory, and on success hands it to the system installer through an ACTION_VIEW intent.
 * The progress dialog opens when the task is constructed and is dismissed in onPostExecute. A
 * failed download shows a toast and leaves the activity open, while a true result or a
 * cancellation finishes the activity. The download and the install step each build the file path
 * from the same file name, so the two must stay in step.
 */
package com.solnorix.commons.control.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

import com.solnorix.commons.R;
import com.solnorix.commons.http.HttpClientFactory;
import com.solnorix.commons.util.AppContext;
import com.solnorix.commons.util.HostProvider;

public final class ApkDownloadTask extends AsyncTask<Void, Void, Boolean> {
    private final ProgressDialog progressDialog;
    /**
     * Used from onPostExecute and onCancelled, which run on the main thread after the background
     * work.
     */
    private Activity activity;


    public ApkDownloadTask(Activity activity) {
        this.activity = activity;
        // ProgressDialog.show creates and displays the dialog at once, so it is visible from
        // construction rather than only from execute.
        progressDialog = ProgressDialog.show(activity,
                activity.getString(R.string.title_apk_downloading),
                activity.getString(R.string.message_apk_downloading));
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return downloadLatestApk();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        // downloadLatestApk returns only true or false, never null, so unboxing here cannot throw.
        if (result) {
            Intent intent;
            intent = new Intent(Intent.ACTION_VIEW);
            File apkFile = new File(activity.getExternalFilesDir(null), "ExampleApp-Android.apk");
            // If the file is missing despite a true result, the failure toast is shown, but the
            // activity is still finished below.
            if (apkFile.exists()) {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity,
                        R.string.message_apk_downloading_failed, Toast.LENGTH_LONG).show();
            }
            activity.finish();
        } else {
            Toast.makeText(activity,
                    R.string.message_apk_downloading_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        activity.finish();
    }


    /**
     * Returns true when a 200 reply's body has been written in full. It returns false on any other
     * status or on an IOException, and the finally block closes both streams on every path.
     */
    private static Boolean downloadLatestApk() {
        HttpClient httpClient = HttpClientFactory.getClient();
        FileOutputStream fos = null;
        InputStream is = null;
        HttpGet httpGet = new HttpGet(
                HostProvider.getHost(HostProvider.HostType.HOST, false) + "/software/m/android/latest");
        try {
            HttpResponse response = httpClient.execute(httpGet);
            is = response.getEntity().getContent();
            // an error reply is no APK
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                return false;
            }
            // the app's own files directory, not the shared storage other apps may write to
            File file = new File(AppContext.getAppContext().getExternalFilesDir(null), "ExampleApp-Android.apk");
            fos = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int count;
            // read returns -1 at end of stream, which stops the loop, and each chunk of at most
            // 1024 bytes is written as it arrives.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            // a connection closed before the announced length ends the body early without an error
            long length = response.getEntity().getContentLength();
            // A zero or negative content length, which means unknown, is accepted as complete.
            // Otherwise, an announced 2,000,000 bytes with 1,500,000 on disk gives false.
            return length <= 0 || file.length() >= length;
        } catch (IOException e) {
            Log.e("DownloadLatestApkTask",
                    "cannot download latest apk files due to: " + e);
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e("DownloadLatestApkTask", e.toString());
                }
            }
            // On the early non-200 return, fos is still null, so only the input stream gets
            // closed.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    Log.e("DownloadLatestApkTask", e.toString());
                }
            }
        }
    }
}
