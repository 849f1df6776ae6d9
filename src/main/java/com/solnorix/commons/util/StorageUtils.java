/*
 * Reports whether external storage is currently mounted with read and write access.
 */
package com.solnorix.commons.util;

import android.os.Environment;

public final class StorageUtils {

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
