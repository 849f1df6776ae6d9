/*
 * Download task: after the superclass saves the file from the URL into the given directory and
 * name, it logs the saved path and has HostProvider load redirect addresses from that file.
 */
package com.solnorix.commons.redirect;

import com.solnorix.commons.download.UrlDownloadTask;
import com.solnorix.commons.util.HostProvider;
import com.solnorix.commons.util.Logger;

/**
 * Loads the redirect addresses from the saved file.
 */
final class LogUploadTask extends UrlDownloadTask {
    LogUploadTask(String urlString, String dir, String fileName) {
        super(urlString, dir, fileName);
    }

    @Override
    protected final void onFileSaved(String savedFilePath) {
        super.onFileSaved(savedFilePath);
        Logger.debug("RedirectHelper", "handleResult-->" + savedFilePath);
        HostProvider.loadRedirectAddresses(savedFilePath);
    }
}
