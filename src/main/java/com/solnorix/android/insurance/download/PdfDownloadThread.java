/*
 * Does the download for PdfDownloadTask. It POSTs to the task's URL with the caller's session id
 * and token, then streams a 200 response into INSURANCE_DIR + fileName + ".pdf" while updating the
 * task's byte counters and progress. It deletes the file if the stream fails or ends short. run
 * catches and logs every failure, so the task learns the outcome only from whether the file
 * exists. The task calls run directly on its own background thread instead of starting a new
 * thread.
 */
package com.solnorix.android.insurance.download;

import android.util.Log;

import com.solnorix.commons.http.HttpClientFactory;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.Logger;
import com.solnorix.commons.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

final class PdfDownloadThread extends Thread {

    final PdfDownloadTask task;

    final String url;

    PdfDownloadThread(PdfDownloadTask task, String url) {
        this.task = task;
        this.url = url;
    }

    public void run() {
        final HttpClient httpClient = HttpClientFactory.getClient();

        InputStream in = null;

        // A null URL skips everything and leaves no file, which the task reports as a failed
        // download.
        if(url != null) {
            // The default caller's session id and token are sent as the sid and st query
            // parameters of the POST URL.
            final StringBuilder appUrlBuilder =
                    new StringBuilder(url).append("?sid=")
                            .append(CallerContext.getDefaultCaller().getSessionId()).append("&st=")
                            .append(CallerContext.getDefaultCaller().getSessionToken());

            String appUrl = appUrlBuilder.toString();

            final HttpPost requestUpdateTask = new HttpPost(appUrl);
            // Only the URL without the session parameters is logged.
            Logger.debug("DownInsuranceFileTask", "appurl-->" + url);

            try {
                // execute is synchronous, so the whole download blocks the task's background
                // thread.
                HttpResponse response = httpClient.execute(requestUpdateTask);

                int status = response.getStatusLine().getStatusCode();

                // A non-200 status is logged and ends the download; its body is not saved.
                if(status != HttpStatus.SC_OK) {
                    Log.e("Update", "Error " + status + " while retrieving bitmap from " + url);
                    throw new IOException("HTTP status " + status);
                }

                HttpEntity httpEntity = response.getEntity();

                if(httpEntity != null) {
                    // Stored before reading so the progress percentage can be computed; a negative
                    // value means the length is unknown.
                    task.totalBytes = httpEntity.getContentLength();

                    try {

                        in = httpEntity.getContent();

                        if(in != null) {

                            File file = null;
                            // With no mounted external storage, file stays null and the body is
                            // not saved; mkdir creates only the last directory level, so a missing
                            // parent leaves isDirectory false and again nothing is saved.
                            if(StorageUtils.isExternalStorageMounted()) {
                                file = new File(DateFormats.INSURANCE_DIR);
                                if(!file.exists()) {
                                    file.mkdir();
                                }
                            }
                            if(file != null) {
                                // savePath stays null when the directory check fails, leaving
                                // nothing to write.
                                File savePath = null;
                                if(file.isDirectory()) {
                                    savePath =
                                            new File(DateFormats.INSURANCE_DIR + task.fileName
                                                    + ".pdf");
                                }

                                FileOutputStream fileOut = null;

                                if(savePath != null) {
                                    fileOut = new FileOutputStream(savePath);
                                    try {

                                        byte[] buffer = new byte[1024];

                                        int bufferLength = 0;

                                        // Reads 1 KB at a time and reports progress after every
                                        // chunk when the length is known.
                                        while((bufferLength = in.read(buffer)) != -1) {

                                            fileOut.write(buffer, 0, bufferLength);
                                            // The counter is not reset here; an AsyncTask can
                                            // execute only once, so each count starts from zero.
                                            task.downloadedBytes += bufferLength;
                                            if(task.totalBytes > 0) {
                                                // Progress is a percentage sent as a string: 51200
                                                // of 102400 bytes gives 51200 * 100 / 102400 = 50,
                                                // which onProgressUpdate parses back with
                                                // Integer.parseInt.
                                                task.reportProgress(""
                                                        + (task.downloadedBytes * 100 / task.totalBytes));
                                            }

                                        }

                                        // A connection closed before the announced length ends the
                                        // body early without an error.
                                        if(task.totalBytes > 0 && task.downloadedBytes < task.totalBytes) {
                                            throw new IOException("Connection closed after "
                                                    + task.downloadedBytes + " of " + task.totalBytes + " bytes");
                                        }

                                        fileOut.flush();
                                    }
                                    catch(IOException e) {
                                        // A partial file is not kept, so the task reports the download
                                        // as failed.
                                        fileOut.close();
                                        savePath.delete();
                                        throw e;
                                    }
                                    finally {
                                        if(fileOut != null) {
                                            fileOut.close();
                                        }
                                    }
                                }
                            }
                        }

                    }
                    finally {
                        if(in != null) {
                            in.close();
                        }
                        // consumeContent runs even after an error so the entity's remaining
                        // content is released.
                        httpEntity.consumeContent();
                    }

                }

            }
            catch(Exception e) {
                // Abort frees the connection after any failure; the error is only logged, and the
                // task reports a download that saved no file as failed.
                requestUpdateTask.abort();
                Log.e("Update", "Error while retrieving bitmap from " + url + e.toString());
            }
        }
    }
}
