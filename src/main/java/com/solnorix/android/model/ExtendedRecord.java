package com.solnorix.android.model;

/**
 * Adds fields to Record. tag, level and count have setters only, while label, startTime, endTime
 * and flagged2 are public fields with no accessors.
 */
public final class ExtendedRecord extends Record {

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public String label;

    private String tag;

    private int level;

    private int count;

    public long startTime;

    public long endTime;

    public boolean flagged2 = false;
}
