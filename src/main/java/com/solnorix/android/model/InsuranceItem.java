/*
 * Serializable insurance bean. Catalogue fields (code, name, description, BigDecimal amounts,
 * unit, price, currency, category) sit beside nine generic extra string slots. The named policy
 * setters write straight into those slots, so a policy read back comes through the extra getters.
 * Most strings start empty, but extra7 to extra9 and the three BigDecimal amounts start null, so
 * callers must check those before use or arithmetic.
 */
package com.solnorix.android.model;

import java.io.Serializable;
import java.math.BigDecimal;

public final class InsuranceItem implements Serializable {

    public final String getCode() {
        return code;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setMinAmount(BigDecimal minAmount) {
        this.minAmount = minAmount;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String getName() {
        return name;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }

    public final String getDesc() {
        return desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setPremium(BigDecimal premium) {
        this.premium = premium;
    }

    public final String getUnit() {
        return unit;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final String getPrice() {
        return price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getCurrency() {
        return currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getExtra1() {
        return extra1;
    }

    public final void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public final String getExtra2() {
        return extra2;
    }

    public final void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public final String getExtra3() {
        return extra3;
    }

    public final void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public final String getExtra4() {
        return extra4;
    }

    public final void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public final String getExtra5() {
        return extra5;
    }

    public final void setExtra5(String extra5) {
        this.extra5 = extra5;
    }

    public final BigDecimal getMinAmount() {
        return minAmount;
    }

    public final void setExtra6(String extra6) {
        this.extra6 = extra6;
    }

    public final BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public final void setExtra7(String extra7) {
        this.extra7 = extra7;
    }

    public final BigDecimal getPremium() {
        return premium;
    }

    public final void setExtra8(String extra8) {
        this.extra8 = extra8;
    }

    public final String getExtra8() {
        return extra8;
    }

    public final void setExtra9(String extra9) {
        this.extra9 = extra9;
    }

    public final String getExtra9() {
        return extra9;
    }

    // The policy fields read by InsuranceParser are kept in extra1 to extra9, in this order.

    public final void setItemCode(String itemCode) {
        // Each policy setter overwrites its extra slot. An item that already carries extra values
        // loses them when it is filled as a policy.
        this.extra1 = itemCode;
    }

    public final void setVoyNo(String voyNo) {
        this.extra2 = voyNo;
    }

    public final void setStartPort(String startPort) {
        this.extra3 = startPort;
    }

    public final void setEndPort(String endPort) {
        this.extra4 = endPort;
    }

    public final void setMainItemCode(String mainItemCode) {
        this.extra5 = mainItemCode;
    }

    public final void setItemContent(String itemContent) {
        this.extra6 = itemContent;
    }

    /**
     * The effect and sail dates are kept as plain strings. Nothing here parses them or checks
     * their format.
     */
    public final void setEffectDate(String effectDate) {
        this.extra7 = effectDate;
    }

    public final void setSailDate(String sailDate) {
        this.extra8 = sailDate;
    }

    public final void setPolicyNo(String policyNo) {
        this.extra9 = policyNo;
    }

    public final int getPageSize() {
        return pageSize;
    }

    /**
     * Non-null empty defaults let these strings be shown or compared without a null check.
     */
    private String code = "";

    private String name = "";

    private String desc = "";

    /**
     * Lower bound, null until setMinAmount is called, unlike the string fields.
     */
    private BigDecimal minAmount;

    private BigDecimal maxAmount;

    /**
     * BigDecimal keeps decimal premiums exact where a double would round. It stays null until set.
     */
    private BigDecimal premium;

    private String unit = "";

    /**
     * Display text for the price, separate from the BigDecimal amounts. No method converts between
     * the two.
     */
    private String price = "";

    private String currency = "";

    private String category = "";

    private String extra1 = "";

    private String extra2 = "";

    private String extra3 = "";

    private String extra4 = "";

    private String extra5 = "";

    private String extra6 = "";

    /**
     * No initializer, so extra7 to extra9 start null while extra1 to extra6 start empty. They hold
     * the effect date, sail date and policy number.
     */
    private String extra7;

    private String extra8;

    private String extra9;

    private boolean selected = false;

    /**
     * Reads 0 until setPageSize is called.
     */
    private int pageSize;

    private int sortOrder;
}
