/*
 * Handles the completion prompt: onStart opens the PDF at the path the download wrote to, and
 * onStop finishes the task's activity.
 */
package com.solnorix.android.insurance.download;

import android.widget.Toast;

import com.solnorix.commons.util.DateFormats;
import com.solnorix.a.callback.StartStopCallback;
import com.evlatia.common.R;

final class PdfOpenCallback extends StartStopCallback {

    final PdfDownloadTask task;

    PdfOpenCallback(PdfDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onStart() {

        final String pdfPath = DateFormats.INSURANCE_DIR + task.fileName + ".pdf";

        try {
            task.activity.startActivity(PdfDownloadTask.createPdfIntent(pdfPath));
        }
        catch(Throwable e) {
            Toast.makeText(
                    task.activity,
                    String.format(task.activity.getString(R.string.insurancePath), pdfPath),
                    Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onStop() {
        task.activity.finish();
    }

}
