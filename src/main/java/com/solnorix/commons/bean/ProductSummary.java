package com.solnorix.commons.bean;

/**
 * A recharge/card product.
 */
public class ProductSummary {

    private int id;
    private String name;
    private int checkTimes;
    private int discountPrice;
    private int unitPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCheckTimes() {
        return checkTimes;
    }

    public void setCheckTimes(int checkTimes) {
        this.checkTimes = checkTimes;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    /** The card's face value: the card amount kept as check times ("p"). */
    public int getFaceValue() {
        return checkTimes;
    }

    /** The price paid: the discount price ("dp"), also sent as the purchase amount. */
    public int getPrice() {
        return discountPrice;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

}
