/*
 * When an update download ends, shows a short toast with the raw result code, using the activity
 * of the click listener that registered this listener.
 */
package com.solnorix.commons.activity;

import android.widget.Toast;

import com.umeng.update.UmengDownloadListener;

final class VersionDownloadListener implements UmengDownloadListener {

    final VersionUpdateClickListener parent;

    VersionDownloadListener(VersionUpdateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void OnDownloadEnd(int result) {
        Toast.makeText(parent.activity, "download result : " + result,
                Toast.LENGTH_SHORT).show();
    }
}
