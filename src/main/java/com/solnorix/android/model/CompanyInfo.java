/*
 * Serializable bean of six string fields that serves two forms: company details and, through the
 * alias accessors, a recharge card order. Because the aliases write the same fields, one instance
 * holds only one of the two meanings at a time. For example, setting a card number overwrites the
 * phone.
 */
package com.solnorix.android.model;

import java.io.Serializable;

public final class CompanyInfo implements Serializable {

    public String getFullShot() {
        return fullShot;
    }

    public void setFullShot(String fullShot) {
        this.fullShot = fullShot;
    }

    /**
     * Carrier choices for a recharge card, each with a display name that getDisplayName returns.
     */
    public enum Carrier {
        UNICOM("中国联通"), SZX("中国移动"), TELECOOM("中国电信");

        private String displayName;

        private Carrier(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBizSitus() {
        return bizSitus;
    }

    public void setBizSitus(String bizSitus) {
        this.bizSitus = bizSitus;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    // Recharge-card names of the same fields: the card type (carrier name) is kept in license,
    // the card number in phone, the card password in address, the price in companyName, the
    // product name in fullShot and the selected product id in bizSitus.

    public void setCardType(String cardType) {
        this.license = cardType;
    }

    /**
     * Reads back the value stored by setCardType, because both use the license field.
     */
    public String getServiceProvider() {
        return license;
    }

    public void setCardNumber(String cardNumber) {
        this.phone = cardNumber;
    }

    public String getCardNumber() {
        return phone;
    }

    public void setCardPassword(String cardPassword) {
        this.address = cardPassword;
    }

    public String getCardPassword() {
        return address;
    }

    public void setPrice(String price) {
        this.companyName = price;
    }

    /**
     * Returns the price stored by setPrice as raw text. Nothing parses or validates it.
     */
    public String getAmount() {
        return companyName;
    }

    public void setName(String name) {
        this.fullShot = name;
    }

    public void setSelectedId(String selectedId) {
        this.bizSitus = selectedId;
    }

    /**
     * Returns the id stored by setSelectedId, which shares the field with the business site.
     */
    public String getProductId() {
        return bizSitus;
    }

    private String companyName;

    private String phone;

    private String address;

    private String bizSitus;

    private String license;

    private String fullShot;
}
