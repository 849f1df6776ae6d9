package com.solnorix.commons.redirect;

import java.io.IOException;

/**
 * Whether a failed request should be retried against a redirect address.
 */
public final class RedirectUtils {

    private RedirectUtils() {
    }

    public static boolean isRedirectException(IOException e) {
        return RedirectHelper.isRedirectException(e);
    }
}
