// Stand-in for the Baidu location SDK: one location fix (degrees; radius = accuracy in metres).
package com.baidu.location;

public class BDLocation {

    /** Location type of a fix that came from satellite positioning. */
    public static final int TypeGpsLocation = 61;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String coorType;

    BDLocation(double latitude, double longitude, float radius, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.coorType = coorType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return TypeGpsLocation;
    }
}
