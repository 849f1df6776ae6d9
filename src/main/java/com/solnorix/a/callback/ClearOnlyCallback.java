/*
 * Fixes the start and stop hooks of StateCallback as empty final methods that subclasses cannot
 * override.
 */
package com.solnorix.a.callback;

public abstract class ClearOnlyCallback implements StateCallback {

    /**
     * 子类只需实现onClear
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

}
