/*
 * Immutable name and count pair: both are set once in the constructor, and only getters follow.
 */
package com.solnorix.android.model;

public final class NamedCount {

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public final String getName() {
        return name;
    }

    public final int getCount() {
        return count;
    }

    private String name;

    private int count;

}
