package com.solnorix.android.security;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a request parameter value as UTF-8 URL-encoded text, the reverse of
 * commons.util.TextCodec.decode.
 */
public final class ParamEncoder {

    private ParamEncoder() {
    }

    /**
     * A null value stays null.
     */
    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }
}
