package com.solnorix.android.model;

/**
 * Adds count, plate and weight2 on top of OnlineVehicle. weight2 can be set but is read by no
 * method in this class.
 */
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

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setPlate(String plate) {
        this.plate = plate;
    }

    private int count;

    private double weight2;

    private String plate;
}
