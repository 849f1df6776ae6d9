/*
 * Describes one product for sale as plain fields. It holds an id, two separate name strings,
 * market, discount and unit prices, and checkTimes kept as a float alongside them.
 */
package com.solnorix.commons.bean;

/**
 * A check or insurance product for sale.
 */
public class IdCardProduct {

    /**
     * Primitive fields read 0 until set, so a missing value and a real zero look the same.
     */
    private long id;
    private String name;
    /**
     * Independent of name; setting one leaves the other unchanged.
     */
    private String productName;
    private float marketPrice;
    private float discountPrice;
    /**
     * Stored as a float like the prices, so a count such as 10 reads back as "10.0" when
     * concatenated into text.
     */
    private float checkTimes;
    private float unitPrice;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public float getCheckTimes() {
        return checkTimes;
    }

    public void setCheckTimes(float checkTimes) {
        this.checkTimes = checkTimes;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

}
