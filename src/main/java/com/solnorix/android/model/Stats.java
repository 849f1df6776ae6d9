/*
 * Counter bean whose generic fields are read under other names: first as the local count, second
 * as the around count, third as the all count, and ratio as the balance.
 */
package com.solnorix.android.model;

public final class Stats {

    public final double getBalance() {
        return ratio;
    }

    public final void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public final void setFirst(int first) {
        this.first = first;
    }

    public final int getLocalCount() {
        return first;
    }

    public final void setSecond(int second) {
        this.second = second;
    }

    public final int getAroundCount() {
        return second;
    }

    public final void setThird(int third) {
        this.third = third;
    }

    public final int getAllCount() {
        return third;
    }

    private int first;

    private int second;

    private int third;

    private double ratio;
}
