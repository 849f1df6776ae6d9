/*
 * Bean for a main insurance item: its id and code, content text and abbreviation, a rate string,
 * numeric min and max amounts with a separate text form of the max, two lists of sub-item codes
 * and names, and a nullable enabled flag. toString prints a subset of these fields for logging.
 */
package com.solnorix.android.model;

import java.util.List;

public final class InsuranceMainItem {

    public final List<String> getSubItemCodes() {
        return subItemCodes;
    }

    /**
     * maxAmount and maxAmountText are set independently. Nothing keeps the text in step with the
     * number.
     */
    public final void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public final void setItemAbbr(String itemAbbr) {
        this.itemAbbr = itemAbbr;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getSubItemCodes.
     * Nothing checks that it lines up with subItemNames by index or length.
     */
    public final void setSubItemCodes(List<String> subItemCodes) {
        this.subItemCodes = subItemCodes;
    }

    public final List<String> getSubItemNames() {
        return subItemNames;
    }

    public final void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setSubItemNames(List<String> subItemNames) {
        this.subItemNames = subItemNames;
    }

    public final String getItemAbbr() {
        return itemAbbr;
    }

    public final void setMaxAmountText(String maxAmountText) {
        this.maxAmountText = maxAmountText;
    }

    public final String getId() {
        return id;
    }

    public final void setMainItemCode(String mainItemCode) {
        this.mainItemCode = mainItemCode;
    }

    public final String getMaxAmountText() {
        return maxAmountText;
    }

    public final void setRate(String rate) {
        this.rate = rate;
    }

    public final String getRate() {
        return rate;
    }

    public final void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public final double getMaxAmount() {
        return maxAmount;
    }

    public final double getMinAmount() {
        return minAmount;
    }

    public final String getItemContent() {
        return itemContent;
    }

    /**
     * Boxed Boolean: null means it was never set. Unboxing it to boolean without a null check
     * throws NullPointerException.
     */
    public final Boolean getEnabled() {
        return enabled;
    }

    private String id;

    /**
     * Has a setter but no getter; only toString reads it.
     */
    private String mainItemCode;

    private String itemContent;

    private String itemAbbr;

    private String rate;

    private double maxAmount;

    private double minAmount;

    private List<String> subItemCodes;

    private List<String> subItemNames;

    private String maxAmountText;

    private Boolean enabled;

    /**
     * Leaves out the sub-item lists and maxAmountText. The doubles are printed inside quotes, e.g.
     * maxAmount='5000.0'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("InsuranceMainItem{");
        sb.append("mainItemCode='").append(mainItemCode).append('\'');
        sb.append(", rate='").append(rate).append('\'');
        sb.append(", itemContent='").append(itemContent).append('\'');
        sb.append(", itemAbbr='").append(itemAbbr).append('\'');
        sb.append(", enabled=").append(enabled);
        sb.append(", id='").append(id).append('\'');
        sb.append(", maxAmount='").append(maxAmount).append('\'');
        sb.append(", minAmount='").append(minAmount).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
