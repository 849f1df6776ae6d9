/*
 * Mutable bundle of inputs for a vehicle premium quote: owner kind, price, dates, vehicle class,
 * seats, mass, chosen coverages, prior-policy details, seat and third-party amounts, origin,
 * equipment, weight, repair kind and displacement. Callers fill it through setters and through the
 * live coverage set, then readers pull values back through getters. Object fields default to null
 * and the two int fields to 0, so readers must treat those defaults as "not given". Date values
 * are held by reference, so the caller and this object share each Date.
 */
package com.calculator.insurance;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class CpicVehicleInsuranceParam {

    /**
     * Owner kind, kept as the constant names GRCL and QYCL.
     */
    public enum OwnerType{GRCL, QYCL}
    private OwnerType licenseType;
    /**
     * BigDecimal inputs stay null until set, unlike the int fields, which read as 0 when never
     * set.
     */
    private BigDecimal newVehiclePrice;
    private Date registrationDate;
    private Date effectiveDate;
    private TonnageType vehicleItem;
    /**
     * Seat count and third-party amount are primitive ints, so an unset value and an explicit 0
     * look the same to readers.
     */
    private int seatCount;
    private BigDecimal totalMass;
    /**
     * Starts as an empty HashSet, so the getter never returns null; duplicate coverage types
     * collapse to one entry.
     */
    private Set<InsuranceType> coverageTypes = new HashSet<>();

    public enum TonnageType{TwoTonBelow, TwoTonAbove}

    /**
     * Defaults to false, and this class has no setter for it, so it reads false unless assigned
     * elsewhere.
     */
    private boolean boughtPolicy = false;
    private Date policyStartDate;
    private Date policyEndDate;
    private BigDecimal driverAmount;
    private BigDecimal passengerAmount;
    private int thirdPartyAmount;
    public enum OriginType{GC, JK}

    private OriginType origin;
    private BigDecimal newEquipmentAmount;
    private BigDecimal curbWeight;
    /**
     * Three repair kinds; the last two names split on the value 35, below it or equal and above.
     */
    public enum RepairType{GCC, JKC_BELOW_35, JKC_EQUALS_AND_ABOVE_35}

    private RepairType repairType;
    private BigDecimal displacement;

    public final OwnerType getLicenseType() {
        return licenseType;
    }

    public final void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public final void setOrigin(OriginType origin) {
        this.origin = origin;
    }

    public final void setVehicleItem(TonnageType vehicleItem) {
        this.vehicleItem = vehicleItem;
    }

    public final void setLicenseType(OwnerType licenseType) {
        this.licenseType = licenseType;
    }

    public final void setNewVehiclePrice(BigDecimal newVehiclePrice) {
        this.newVehiclePrice = newVehiclePrice;
    }

    /**
     * The passed Date reference is stored as is, so later changes to that Date object show through
     * the getter.
     */
    public final void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    public final BigDecimal getNewVehiclePrice() {
        return newVehiclePrice;
    }

    public final void setThirdPartyAmount(int thirdPartyAmount) {
        this.thirdPartyAmount = thirdPartyAmount;
    }

    public final void setTotalMass(BigDecimal totalMass) {
        this.totalMass = totalMass;
    }

    public final void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public final Date getRegistrationDate() {
        return registrationDate;
    }

    public final void setDriverAmount(BigDecimal driverAmount) {
        this.driverAmount = driverAmount;
    }

    public final Date getEffectiveDate() {
        return effectiveDate;
    }

    public final void setPassengerAmount(BigDecimal passengerAmount) {
        this.passengerAmount = passengerAmount;
    }

    public final TonnageType getVehicleItem() {
        return vehicleItem;
    }

    public final int getSeatCount() {
        return seatCount;
    }

    public final BigDecimal getTotalMass() {
        return totalMass;
    }

    /**
     * Returns the field itself, not a copy; callers add or remove coverages by changing this set,
     * since no setter replaces it.
     */
    public final Set<InsuranceType> getCoverageTypes() {
        return coverageTypes;
    }

    public final boolean isBoughtPolicy() {
        return boughtPolicy;
    }

    public final Date getPolicyStartDate() {
        return policyStartDate;
    }

    public final Date getPolicyEndDate() {
        return policyEndDate;
    }

    public final BigDecimal getDriverAmount() {
        return driverAmount;
    }

    public final BigDecimal getPassengerAmount() {
        return passengerAmount;
    }

    public final int getThirdPartyAmount() {
        return thirdPartyAmount;
    }

    public final OriginType getOrigin() {
        return origin;
    }

    public final BigDecimal getNewEquipmentAmount() {
        return newEquipmentAmount;
    }

    public final BigDecimal getCurbWeight() {
        return curbWeight;
    }

    public final RepairType getRepairType() {
        return repairType;
    }

    public final BigDecimal getDisplacement() {
        return displacement;
    }

    @Override
    public final String toString() {
        // Values print under short keys rather than the field names, so reading a log line means
        // matching each key to the field in this order.
        return "CpicVehicleInsuranceParam{" +
                "xszlx=" + licenseType +
                ", xtcj=" + newVehiclePrice +
                ", djr=" + registrationDate +
                ", sxr=" + effectiveDate +
                ", clyt=" + vehicleItem +
                ", hdzw=" + seatCount +
                ", zzl=" + totalMass +
                ", types=" + coverageTypes +
                ", buy_dqsyx=" + boughtPolicy +
                ", dqsyxsxr=" + policyStartDate +
                ", dqsyxjzr=" + policyEndDate +
                ", sj=" + driverAmount +
                ", ck=" + passengerAmount +
                ", dszzrxbeje=" + thirdPartyAmount +
                ", blcd=" + origin +
                ", xzsbx=" + newEquipmentAmount +
                ", zbzl=" + curbWeight +
                ", zxctk=" + repairType +
                ", pql=" + displacement +
                '}';
    }
}
