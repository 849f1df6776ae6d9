package com.solnorix.android.model;

/**
 * Every flag defaults to false and maxCount and level default to 0, so an instance built without
 * setters reads as all flags off. allowD has a setter but no getter in this class.
 */
public final class Permissions {

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setAllowA(boolean allowA) {
        this.allowA = allowA;
    }

    public final boolean isAllowA() {
        return allowA;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setAllowB(boolean allowB) {
        this.allowB = allowB;
    }

    public final boolean isAllowB() {
        return allowB;
    }

    public final void setAllowC(boolean allowC) {
        this.allowC = allowC;
    }

    public final boolean isAllowC() {
        return allowC;
    }

    public final int getLevel() {
        return level;
    }

    public final void setAllowD(boolean allowD) {
        this.allowD = allowD;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public final void setAllowE(boolean allowE) {
        this.allowE = allowE;
    }

    public final void setAllowF(boolean allowF) {
        this.allowF = allowF;
    }

    public final boolean isAllowE() {
        return allowE;
    }

    public final void setAllowG(boolean allowG) {
        this.allowG = allowG;
    }

    public final boolean isAllowF() {
        return allowF;
    }

    public final boolean isAllowG() {
        return allowG;
    }

    public final String getLabel() {
        return label;
    }

    public final String getDescription() {
        return description;
    }

    private boolean allowA;

    private boolean allowB;

    private boolean allowC;

    private boolean allowD;

    private boolean allowE;

    private boolean allowF;

    private boolean allowG;

    private int maxCount;

    private int level;

    private String label;

    private String description;
}
