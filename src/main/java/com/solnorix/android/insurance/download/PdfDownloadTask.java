/*
 * Downloads an insurance PDF in the background and then offers to open it. onPreExecute builds the
 * progress dialog. doInBackground runs PdfDownloadThread, which fills the byte counters and
 * reports progress. onPostExecute shows a prompt only if the file exists. The static helpers build
 * the PDF view intent and open a reader download page when no viewer handles it.
 */
package com.solnorix.android.insurance.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.commons.util.AppContext;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

import java.io.File;

public final class PdfDownloadTask extends AsyncTask<String, String, String> {

    Activity activity;

    ProgressDialog progressDialog;

    /**
     * Set from the second execute argument in doInBackground; PdfDownloadThread and
     * PdfOpenCallback both build the path INSURANCE_DIR + fileName + ".pdf" from it.
     */
    String fileName;

    int downloadedBytes = 0;

    /**
     * Holds the response's content length; HttpEntity reports a negative value when the length is
     * unknown, and then no progress is published.
     */
    long totalBytes;

    public PdfDownloadTask(Activity activity) {
        this.activity = activity;
    }

    public static Intent createPdfIntent(String target) throws Throwable {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(target)), "application/pdf");

        return intent;
    }

    private static void openPdfDownloadPage(Context context) {

        // The page address comes from a remote config value, and the built-in address below is
        // used when that value is empty.
        String url =
                MobclickAgent.getConfigParams(AppContext.getAppContext(),
                        "pdf_apk_download_url");
        url =
                TextUtils.isEmpty(url) ? "http://a.wap.myapp.com/and2/s?sid=AQAlJeq8Y4qPfEonWBoUe-tO&aid=detail&appid=2143&icfa=12145922002143001000&actiondetail=0&pageNum=1&clickpos=1&softname=adobe+&transactionid=1435312235247775"
                        : url;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);

        Toast.makeText(context, R.string.pdf_download_tip, Toast.LENGTH_LONG).show();
    }

    public static void openPdf(Context context, String target) {

        try {
            final Intent intent = createPdfIntent(target);
            // A null result means no installed activity can view the PDF, so the reader download
            // page opens instead.
            ResolveInfo ri = context.getPackageManager().resolveActivity(intent, 0x00010000);

            if(ri != null) {
                try {
                    context.startActivity(intent);
                }
                catch(Exception e) {
                    e.printStackTrace();
                    openPdfDownloadPage(context);
                }
            }
            else {
                openPdfDownloadPage(context);
            }
        }
        catch(Throwable e) {
            e.printStackTrace();
            openPdfDownloadPage(context);
            Toast.makeText(context, String.format(context.getString(R.string.insurancePath),
                    target), Toast.LENGTH_LONG).show();
        }

    }

    /** Lets the download thread publish progress through this task. */
    void reportProgress(String progress) {
        publishProgress(progress);
    }

    @Override
    protected String doInBackground(String... aurl) {

        // execute takes a base URL and a name that is appended to it and also names the saved
        // file: with ("B", "P1") the request goes to B + "P1" and the file is saved as
        // INSURANCE_DIR + "P1.pdf".
        final String fullUrl = fileName = aurl[1];
        final String url = aurl[0] + fullUrl;
        new PdfDownloadThread(this, url).run();

        return null;

    }

    @Override
    protected void onPostExecute(String unused) {

        super.onPostExecute(unused);

        if(progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // No file was saved (an error status, a failed request, no storage): no completion dialog.
        if(!new File(DateFormats.INSURANCE_DIR + fileName + ".pdf").isFile()) {
            Toast.makeText(activity, R.string.err_download_failed, Toast.LENGTH_LONG).show();
            return;
        }

        TextRecord record =
                new TextRecord(activity.getString(R.string.prompt), "下载完成,保单位于SD卡(内存卡)的“太平洋保单”目录下",
                        DialogConstants.DEFAULT_TYPE, "查看保单", "关闭");
        DialogFactory.createDoubleButtonDialog(activity, record, new PdfOpenCallback(this)).show();

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // onPreExecute already runs on the UI thread, so the runnable executes at once and the
        // dialog exists before onProgressUpdate or onPostExecute uses it.
        activity.runOnUiThread(new ProgressDialogStarter(this));
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        super.onProgressUpdate(progress);

        progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

}
