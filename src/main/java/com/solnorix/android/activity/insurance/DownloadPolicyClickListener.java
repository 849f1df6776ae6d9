/*
 * Handles the policy button on InsuranceInfoActivity, either fetching the electronic policy PDF or
 * opening a copy already on the device. The button's own label decides which: one exact label text
 * starts a PdfDownloadTask, and any other text opens the local file.
 */
package com.solnorix.android.activity.insurance;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.insurance.download.PdfDownloadTask;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.HostProvider;
import com.evlatia.common.R;

final class DownloadPolicyClickListener implements View.OnClickListener {
    final InsuranceInfoActivity activity;

    DownloadPolicyClickListener(InsuranceInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        final TextView button1 = activity.downloadButton;
        final String hint1 = button1.getText().toString();
        final boolean isDownload = hint1.equals("下载保单");
        if (isDownload) {
            final String host = HostProvider.getHost(HostProvider.HostType.FIS, false);
            // The task receives this URL and the record's extra9 value as its two arguments.
            final String url = host.concat("/insurance/freight/epolicy-file/");
            final PdfDownloadTask task = new PdfDownloadTask(activity);
            task.execute(url, activity.insuranceRecord.getExtra9());
        } else {
            // The local file is INSURANCE_DIR plus extra9 plus .pdf, the same extra9 used for the
            // download.
            final String path = DateFormats.INSURANCE_DIR + activity.insuranceRecord.getExtra9() + ".pdf";
            try {
                PdfDownloadTask.openPdf(activity, path);
            } catch (Throwable e) {
                Toast.makeText(
                        activity, String.format(activity.getString(R.string.insurancePath), path), Toast.LENGTH_LONG)
                        .show();
            }
        }
    }
}
