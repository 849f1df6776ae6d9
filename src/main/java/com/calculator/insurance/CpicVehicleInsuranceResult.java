/*
 * Groups the priced coverage lines of a quote into four lists and carries an overall total.
 * Nothing here sums the lists, so whoever fills the result must set the total to match the items.
 */
package com.calculator.insurance;

import java.math.BigDecimal;
import java.util.List;

public final class CpicVehicleInsuranceResult {
    /**
     * The four lists start null, not empty, so readers must check for null before iterating any
     * list that was never set.
     */
    private List<CpicVehicleInsuranceItem> baseItems;
    private List<CpicVehicleInsuranceItem> additionItems;
    private List<CpicVehicleInsuranceItem> specialItems;
    private List<CpicVehicleInsuranceItem> compulsoryItems;
    /**
     * The total starts at BigDecimal.ZERO, so a result with no total set reads 0 rather than null.
     */
    private BigDecimal total = BigDecimal.ZERO;

    public final List<CpicVehicleInsuranceItem> getBaseItems() {
        return baseItems;
    }

    public final void setTotal(BigDecimal total) {
        this.total = total;
    }

    /**
     * Setters keep the list object passed in, so later changes by the caller show through the
     * getters.
     */
    public final void setBaseItems(List<CpicVehicleInsuranceItem> baseItems) {
        this.baseItems = baseItems;
    }

    public final List<CpicVehicleInsuranceItem> getAdditionItems() {
        return additionItems;
    }

    public final void setAdditionItems(List<CpicVehicleInsuranceItem> additionItems) {
        this.additionItems = additionItems;
    }

    public final List<CpicVehicleInsuranceItem> getSpecialItems() {
        return specialItems;
    }

    public final void setSpecialItems(List<CpicVehicleInsuranceItem> specialItems) {
        this.specialItems = specialItems;
    }

    public final List<CpicVehicleInsuranceItem> getCompulsoryItems() {
        return compulsoryItems;
    }

    public final void setCompulsoryItems(List<CpicVehicleInsuranceItem> jqxItems) {
        this.compulsoryItems = jqxItems;
    }

    public final BigDecimal getTotal() {
        return total;
    }

    @Override
    public final String toString() {
        // The compulsory list prints under the key jqxItems, which matches the setter's parameter
        // name rather than the field.
        return "CpicVehicleInsuranceResult{" +
                "baseItems=" + baseItems +
                ", additionItems=" + additionItems +
                ", specialItems=" + specialItems +
                ", jqxItems=" + compulsoryItems +
                ", total=" + total +
                '}';
    }
}
