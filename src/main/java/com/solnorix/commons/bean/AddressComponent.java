/*
 * Holds one reverse-geocoded place as plain fields with getters and setters. Read-only aliases
 * return the same name, latitude and longitude fields under other names. Region extends this class
 * and keeps these fields in step with its own.
 */
package com.solnorix.commons.bean;

import java.io.Serializable;

/**
 * A reverse-geocoded location: city, display name, address and coordinates.
 */
public class AddressComponent implements Serializable {

    private String city;
    private String name;
    private String address;
    private double latitude;
    private double longitude;

    /** Same as getName(). */
    public String getDisplayName() {
        return name;
    }

    /** Same as getLatitude(). */
    public double getLat() {
        // Region overrides getLat and getLng with values computed from its millionth-degree
        // fields, while getGeoLatitude still reads this field. Region's setLat and setLng write
        // both, so the two agree.
        return latitude;
    }

    /** Same as getLatitude(). */
    public double getGeoLatitude() {
        return latitude;
    }

    /** Same as getLongitude(). */
    public double getLng() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

}
