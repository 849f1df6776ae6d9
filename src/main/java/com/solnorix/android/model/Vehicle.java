/*
 * Vehicle bean built on OnlineVehicle. It adds a count, a second weight and a plate string, and it
 * offers several alias getters that return inherited values under other names.
 */
package com.solnorix.android.model;

public final class Vehicle extends OnlineVehicle {

    public final String getPlate() {
        return plate;
    }

    public final int getCount() {
        return count;
    }

    public final void setWeight2(double weight2) {
        this.weight2 = weight2;
    }

    /**
     * Writes the same field getAttentionId reads, so calling it replaces the track id.
     */
    public final void setCount(int count) {
        this.count = count;
    }

    /**
     * setPlate and setMyVehicleComment both write plate, so whichever runs last decides what
     * getPlate returns.
     */
    public final void setPlate(String plate) {
        this.plate = plate;
    }

    /**
     * The owner's remark on the vehicle (json "myVehicleComment"), kept in plate.
     */
    public final void setMyVehicleComment(String myVehicleComment) {
        this.plate = myVehicleComment;
    }

    /**
     * The photo bit mask (json "attachment").
     */
    public final void setAttachment(int attachment) {
        setPhotoFlags(attachment);
    }

    /** The photo folder, which the head image url is built from. */
    public final String getPhotoId() {
        return getAttachmentFolderUrl();
    }

    public final boolean isSidePhoto() {
        return hasSidePhoto();
    }

    public final boolean isBehindPhoto() {
        return hasBehindPhoto();
    }

    public final boolean isLocationOpened() {
        return isOpened();
    }

    /** The track id (json "trackId"), kept in count; positive when the vehicle is followed. */
    public final int getAttentionId() {
        return count;
    }

    /**
     * getPrettyStructure, getBoxStructureType and getTypeName all return getBoxStructure().
     * Likewise, getPrettyLoadType and getModelName return getTrailerAxleType(), and getLongs and
     * getLength return getVehicleLength().
     */
    public final String getPrettyStructure() {
        return getBoxStructure();
    }

    public final String getBoxStructureType() {
        return getBoxStructure();
    }

    public final String getTypeName() {
        return getBoxStructure();
    }

    public final String getPrettyLoadType() {
        return getTrailerAxleType();
    }

    public final String getModelName() {
        return getTrailerAxleType();
    }

    public final double getLongs() {
        return getVehicleLength();
    }

    public final double getLength() {
        return getVehicleLength();
    }

    public final String getDrivingCity() {
        return getDestinations();
    }

    public final String getExpectedRegions() {
        return getDestinations();
    }

    /**
     * Returns getContact(), so the driver name shown is the inherited contact value.
     */
    public final String getDriverName() {
        return getContact();
    }

    public final String getTel() {
        return getMobile();
    }

    /**
     * getTonnage and getLoad both return the inherited getWeight(), not weight2.
     */
    public final double getTonnage() {
        return getWeight();
    }

    public final double getLoad() {
        return getWeight();
    }

    private int count;

    private double weight2;

    private String plate;
}
