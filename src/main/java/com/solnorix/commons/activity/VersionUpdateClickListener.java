/*
 * On click, registers an UpdateChecker and a VersionDownloadListener as UmengUpdateAgent's static
 * listeners. Each click replaces the pair set by the previous click.
 */
package com.solnorix.commons.activity;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;
import com.solnorix.commons.util.UpdateChecker;

final class VersionUpdateClickListener implements View.OnClickListener {

    final VersionActivity activity;

    VersionUpdateClickListener(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UmengUpdateAgent.setUpdateListener(new UpdateChecker(activity, true));
        UmengUpdateAgent.setOnDownloadListener(new VersionDownloadListener(this));
    }
}
