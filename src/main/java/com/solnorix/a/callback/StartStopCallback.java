/*
 * Fixes the clear hook of StateCallback as an empty final method that subclasses cannot override.
 */
package com.solnorix.a.callback;

public abstract class StartStopCallback implements StateCallback {

    /**
     * 子类只需实现onStart和onStop
     */
    @Override
    public final void onClear() {
    }

}
