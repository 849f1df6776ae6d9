/*
 * Mutable location record holding coordinates, radius, accuracy, altitude and province, city,
 * district, street and postal code text. Each part has a setter, but the getters return these
 * fields under other names, so callers must pair a getter with its setter by field, not by name.
 * Accuracy, altitude, street and postal code have no reader here.
 */
package com.solnorix.android.model;

public final class LocationInfo {
    /**
     * Returns latitude, as stored by setLatitude.
     */
    public double getBalance() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns longitude, as stored by setLongitude.
     */
    public double getPrice() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Returns province, which like city and district below starts as an empty string rather than
     * null.
     */
    public String getSenderInfo() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Returns city, as stored by setCity.
     */
    public String getContactName() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns district, as stored by setDistrict.
     */
    public String getContactPhone() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    private double latitude;
    private double longitude;
    private int radius;
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String postalCode = "";
    private int accuracy;
    private double altitude;
}
