package com.solnorix.commons.bean;

import java.io.Serializable;

/**
 * Province, city or district of the region table, or a located place. The id tells the level
 * (province &lt; 1101 &lt;= city &lt; 110101 &lt;= district) and the parent is the id without its last
 * two digits. Coordinates are kept in millionths of a degree. As an address, its name is also its
 * city and display name.
 */
public class Region extends AddressComponent implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private int lat;
    private int lng;

    public Region(long id, String name) {
        this(id, name, 0, 0);
    }

    public Region(long id, String name, int lat, int lng) {
        this.id = id;
        this.name = name;
        setName(name);
        setCity(name);
        setLat(lat);
        setLng(lng);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getParent() {
        return id / 100;
    }

    /**
     * Latitude in degrees.
     */
    public double getLat() {
        return lat / 1E6;
    }

    /**
     * Longitude in degrees.
     */
    public double getLng() {
        return lng / 1E6;
    }

    /**
     * @param lat latitude in millionths of a degree
     */
    public void setLat(int lat) {
        this.lat = lat;
        setLatitude(lat / 1E6);
    }

    /**
     * @param lng longitude in millionths of a degree
     */
    public void setLng(int lng) {
        this.lng = lng;
        setLongitude(lng / 1E6);
    }

    @Override
    public String toString() {
        return name;
    }
}
