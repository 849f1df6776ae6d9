/*
 * Mutable trip record holding route, cargo, weight, distance, price, payment type, urgent and
 * insured flags, contact and note. Every field has a setter, but only five strings can be read
 * back, each through a getter whose name does not match the field it returns.
 */
package com.solnorix.android.model;

public final class TripInfo {

    /**
     * Payment choice, either Free or Pay; payType stays null until setPayType is called.
     */
    public enum PayType {
        Free, Pay;
    }

    /**
     * Returns origin, as stored by setOrigin.
     */
    public String getMobile() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns destination, as stored by setDestination.
     */
    public String getMobile1() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setInsured(boolean insured) {
        this.insured = insured;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Returns cargoName, as stored by setCargoName.
     */
    public String getMobile2() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Returns contactName, as stored by setContactName.
     */
    public String getMobile3() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * Returns contactPhone, as stored by setContactPhone.
     */
    public String getTel() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setNote(String note) {
        this.note = note;
    }

    private String origin;
    private String destination;
    private String cargoName;
    private double weight;
    private double distance;
    private double price;
    private PayType payType;
    private boolean urgent;
    private boolean insured;
    private String contactName;
    private String contactPhone;
    private String note;
}
