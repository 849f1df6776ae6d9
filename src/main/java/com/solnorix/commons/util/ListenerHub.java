/*
 * Base class that keeps listeners as weak keys of a WeakHashMap and calls onChanged on each one in
 * notifyListeners. A listener that is no longer strongly referenced elsewhere can drop out without
 * removeListener being called.
 */
package com.solnorix.commons.util;

import com.google.common.base.Preconditions;

import java.util.WeakHashMap;

/**
 * 监听器集合，监听器以WeakHashMap的键保存（弱引用）。
 */
public abstract class ListenerHub {

    /**
     * The values are unused placeholders, and the map serves as a weak set, so adding the same
     * listener twice keeps a single entry.
     */
    private final WeakHashMap<Listener, Integer> listeners = new WeakHashMap<Listener, Integer>();

    public static interface Listener {
        void onChanged();
    }

    public final void addListener(Listener listener) {
        Preconditions.checkNotNull(listener, "invalid null listener");
        this.listeners.put(listener, 1);
    }

    public final void notifyListeners() {
        // Iterates the live key set in no fixed order. A listener must not add or remove listeners
        // inside onChanged, or the iterator can throw ConcurrentModificationException.
        for (Listener l : listeners.keySet()) l.onChanged();
    }

    public final void removeListener(Listener listener) {
        Preconditions.checkNotNull(listener, "invalid null listener");
        this.listeners.remove(listener);
    }

}
