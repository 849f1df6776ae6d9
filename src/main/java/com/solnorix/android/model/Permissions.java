/*
 * Feature-switch bean. Seven private booleans, allowA to allowG, are written through show-style
 * setters and read through enabled-style getters, alongside a level, a max count, a label and a
 * description.
 */
package com.solnorix.android.model;

public final class Permissions {

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setShowFreightInsurance(boolean allowA) {
        this.allowA = allowA;
    }

    public final boolean isInsuranceEnabled() {
        return allowA;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setShowMsgList(boolean allowB) {
        this.allowB = allowB;
    }

    public final boolean isQueryEnabled() {
        return allowB;
    }

    public final void setShowSendMsg(boolean allowC) {
        this.allowC = allowC;
    }

    public final boolean isPublishEnabled() {
        return allowC;
    }

    public final int getLevel() {
        return level;
    }

    public final void setShowMyVehicle(boolean allowD) {
        this.allowD = allowD;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public final void setShowOnlineVehicle(boolean allowE) {
        this.allowE = allowE;
    }

    public final void setShowNameCard(boolean allowF) {
        this.allowF = allowF;
    }

    public final boolean isOnlineVehicleEnabled() {
        return allowE;
    }

    public final void setShowIdCheck(boolean allowG) {
        this.allowG = allowG;
    }

    public final boolean isTransportationCardEnabled() {
        return allowF;
    }

    public final boolean isIdCardCheckEnabled() {
        return allowG;
    }

    public final String getLabel() {
        return label;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * The flags pair up by letter: A is set by setShowFreightInsurance and read by
     * isInsuranceEnabled, B by setShowMsgList and isQueryEnabled, C by setShowSendMsg and
     * isPublishEnabled, E by setShowOnlineVehicle and isOnlineVehicleEnabled, F by setShowNameCard
     * and isTransportationCardEnabled, and G by setShowIdCheck and isIdCardCheckEnabled. Every
     * flag starts false, so a feature stays off unless its setter is called with true.
     */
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
