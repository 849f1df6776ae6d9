/*
 * Holds one coverage line of a premium breakdown, a coverage type plus four BigDecimal figures,
 * with setters to fill them and toString to print them together.
 */
package com.calculator.insurance;

import java.math.BigDecimal;

public final class CpicVehicleInsuranceItem {
    private InsuranceType type;
    /**
     * Every amount field starts at BigDecimal.ZERO, so an item whose figures are never set prints
     * 0 rather than null; only type starts null.
     */
    private BigDecimal amount = BigDecimal.ZERO;
    private BigDecimal basePremium = BigDecimal.ZERO;
    private BigDecimal comprehensivePremium = BigDecimal.ZERO;
    private BigDecimal theftPremium = BigDecimal.ZERO;

    public final InsuranceType getType() {
        return type;
    }

    public final void setType(InsuranceType type) {
        this.type = type;
    }

    public final void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public final BigDecimal getComprehensivePremium() {
        return comprehensivePremium;
    }

    public final void setBasePremium(BigDecimal basePremium) {
        this.basePremium = basePremium;
    }

    public final BigDecimal getTheftPremium() {
        return theftPremium;
    }

    public final void setComprehensivePremium(BigDecimal comprehensivePremium) {
        this.comprehensivePremium = comprehensivePremium;
    }

    public final void setTheftPremium(BigDecimal theftPremium) {
        this.theftPremium = theftPremium;
    }

    @Override
    public final String toString() {
        // Fields print under short keys rather than their field names; amount and base premium can
        // be read back only through this text, as they have no getters.
        return "CpicVehicleInsuranceItem{" +
                "type='" + type + '\'' +
                ", beje=" + amount +
                ", bzbf=" + basePremium +
                ", zhbf=" + comprehensivePremium +
                ", dqbf=" + theftPremium +
                '}';
    }

}
