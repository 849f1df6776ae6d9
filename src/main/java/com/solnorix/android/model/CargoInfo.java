/*
 * Mutable cargo record holding name, type, unit, volume and quantity, each filled through its
 * setter. Name, type, unit and quantity can be read back. Volume has only a setter here. Strings
 * start null and numbers start at zero.
 */
package com.solnorix.android.model;

public final class CargoInfo {
    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getQuantity() {
        return quantity;
    }

    private String cargoName;
    private String cargoType;
    private String unit;

    private double volume;
    private int quantity;
}
