/*
 * Callback interface that hands a single boolean outcome to its listener.
 */
package com.solnorix.android.callback;

public interface ResultCallback {
    public void onResult(boolean result);
}
