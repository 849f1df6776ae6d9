/*
 * Declares the start, stop and clear hooks that every state listener must implement.
 */
package com.solnorix.a.callback;

public interface StateCallback {

    void onStart();

    void onStop();

    void onClear();
}
