/*
 * Compresses the UTF-8 bytes of a string with gzip into a byte array. It returns null for null or
 * empty input and when an IOException occurs.
 */
package com.solnorix.commons.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip compress class.
 */
public final class GzipUtils {

    public static byte[] compress(String str) {

        if (str == null || str.length() == 0) {
            return null;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        byte[] compressed = null;

        try {
            gzip = new GZIPOutputStream(bos);
            gzip.write(str.getBytes("utf-8"));
            // close must come before toByteArray, because close finishes the gzip stream and
            // writes its trailer; reading bos earlier would give incomplete output.
            gzip.close();
            compressed = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Also covers the path where write threw before the first close.
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return compressed;
    }

}
