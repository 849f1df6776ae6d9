/*
 * Cancels the linked DownloadImageTask when its progress dialog is cancelled, passing true so the
 * running download may be interrupted.
 */
package com.solnorix.android.request;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnCancelListener {

	final DownloadImageTask task;
	
	DownloadCancelListener(DownloadImageTask task) {
		this.task = task;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}

}
