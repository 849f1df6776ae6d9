package com.solnorix.android.model;

import java.util.Date;

/**
 * Adds fields to Record. tag, level and count have setters only, while label, lastCityId, lastLocateMillis
 * and checked are public fields with no accessors.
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

    // The vehicle-info json keys are kept in Record's fields the same way VehicleRecordParser
    // stores them: boxStructure in plateNumber, contact in driverName, destinations in note,
    // lastAddress in imgFolderUrl, trailerAxleType in mobile, lastLocateTime in createDate, opened
    // in enabled, vehicleId in id, bindId in parentId, vehicleLength in latitude, weight in
    // longitude, userId in cityId, localCall in flagged, mobile in driverIdentity and plateNumber
    // in number.

    public final void setBoxStructure(String boxStructure) {
        setPlateNumber(boxStructure);
    }

    public final void setContact(String contact) {
        setDriverName(contact);
    }

    public final void setDestinations(String destinations) {
        setNote(destinations);
    }

    public final void setLastAddress(String lastAddress) {
        setImgFolderUrl(lastAddress);
    }

    public final void setTrailerAxleType(String trailerAxleType) {
        setMobile(trailerAxleType);
    }

    public final void setLastLocateTime(Date lastLocateTime) {
        setCreateDate(lastLocateTime);
    }

    public final void setOpened(boolean opened) {
        setEnabled(opened);
    }

    public final void setVehicleId(long vehicleId) {
        setId(vehicleId);
    }

    public final void setBindId(long bindId) {
        setParentId(bindId);
    }

    public final void setVehicleLength(double vehicleLength) {
        setLatitude(vehicleLength);
    }

    public final void setWeight(double weight) {
        setLongitude(weight);
    }

    public final void setUserId(long userId) {
        setCityId(userId);
    }

    public final void setLocalCall(boolean localCall) {
        setFlagged(localCall);
    }

    public final long getBindId() {
        return getParentId();
    }

    /** The binding id, which batch delete sends. */
    public final long getRecordId() {
        return getParentId();
    }

    /** The driver's mobile. */
    public final String getUsername() {
        return getDriverIdentity();
    }

    /** The contact (driver) name. */
    public final String getRealName() {
        return getDriverName();
    }

    public final String getPrettyStructure() {
        return getPlateNumber();
    }

    public final String getPrettyLoadType() {
        return getMobile();
    }

    /** The vehicle length. */
    public final double getLongs() {
        return getLatitude();
    }

    public final String getDrivingCity() {
        return getNote();
    }

    /** The plate number, as sent with the vehicle id in the sms driver info. */
    public final String getDriverInfo() {
        return getNumber();
    }

    public String label;

    private String tag;

    private int level;

    private int count;

    public long lastCityId;

    public long lastLocateMillis;

    public boolean checked = false;
}
