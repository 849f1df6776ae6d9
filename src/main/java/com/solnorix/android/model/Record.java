/*
 * Serializable, non-final base record of generic fields: ids, number, driver name and identity,
 * plate, mobile, boxed coordinates, note, two flags, create date, image folder and city id.
 * Subclasses such as ExtendedRecord reuse these slots for other data, so what a field means
 * depends on which setters filled it. Every accessor is final, so a subclass can add alias methods
 * but cannot change how values are stored or returned.
 */
package com.solnorix.android.model;

import java.io.Serializable;
import java.util.Date;

public class Record implements Serializable {

    public final long getCityId() {
        return cityId;
    }

    public final void setCityId(long cityId) {
        this.cityId = cityId;
    }

    /**
     * Stores the boxed value as is. ExtendedRecord.setVehicleLength passes a primitive double,
     * which autoboxes here.
     */
    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public final String getNumber() {
        return number;
    }

    public final void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public final String getDriverName() {
        return driverName;
    }

    public final void setDriverIdentity(String driverIdentity) {
        this.driverIdentity = driverIdentity;
    }

    public final String getDriverIdentity() {
        return driverIdentity;
    }

    public final void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public final String getPlateNumber() {
        return plateNumber;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final String getMobile() {
        return mobile;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final long getParentId() {
        return parentId;
    }

    public final void setImgFolderUrl(String imgFolderUrl) {
        this.imgFolderUrl = imgFolderUrl;
    }

    /**
     * Boxed return, null when setLatitude was never called or was passed null, so unboxing it can
     * throw NullPointerException.
     */
    public final Double getLatitude() {
        return latitude;
    }

    public final Double getLongitude() {
        return longitude;
    }

    public final String getNote() {
        return note;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final Date getCreateDate() {
        return createDate;
    }

    public final String getImgFolderUrl() {
        return imgFolderUrl;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    /** The vehicle id (json "vehicleId"), kept in id. */
    public final long getVehicleId() {
        return id;
    }

    /** The expected destinations (json "destinations"), kept in note. */
    public final String getFlowCityIds() {
        return note;
    }

    /**
     * id and parentId are primitives, so they read 0 until set.
     */
    private long id;

    private long parentId;

    private String number;

    private String driverName;

    private String driverIdentity;

    private String plateNumber;

    private String mobile;

    /**
     * Boxed, so an unset coordinate stays null rather than reading as 0.0.
     */
    private Double latitude;

    private Double longitude;

    private String note;

    /**
     * enabled and flagged start false, and an explicit false cannot be told apart from never set.
     */
    private boolean enabled;

    private Date createDate;

    private String imgFolderUrl;

    /**
     * A long slot that ExtendedRecord.setUserId also writes, so it may hold a user id rather than
     * a city id.
     */
    private long cityId;

    private boolean flagged;
}
