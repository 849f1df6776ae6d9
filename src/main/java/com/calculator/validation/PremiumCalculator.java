/*
 * Prices a set of vehicle insurance coverages from the vehicle data held in CalcDataHolder and
 * writes the priced result back to that holder. calculate first derives shared inputs: an owner
 * ratio from the license type, a discounted car amount, months since registration, a policy-length
 * factor, a depreciated vehicle value, and mass-tiered base rates. It then walks
 * InsuranceType.values() in declaration order, prices each type found in the coverage set, and
 * files each item into one of four lists by its title. Any rejected input throws
 * InsuranceException before setInsuranceData is reached, so the holder keeps whatever result it
 * held before.
 */
package com.calculator.validation;

import com.calculator.datepicker.CalcDataHolder;
import com.calculator.error.InsuranceException;
import com.calculator.insurance.CpicVehicleInsuranceItem;
import com.calculator.insurance.CpicVehicleInsuranceParam;
import com.calculator.insurance.CpicVehicleInsuranceResult;
import com.calculator.insurance.InsuranceType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Logic for calculating the different types of insurance.
 **/
public final class PremiumCalculator {

    /**
     * Applied once to the new vehicle price, so every premium built on carAmount starts from 90%
     * of that price.
     */
    private static final BigDecimal noClaimFactor = BigDecimal.valueOf(0.9);
    /**
     * Copied into allRatio, which only jdcjtsgqzbx uses; with a value of 1 its comprehensive
     * premium equals its base.
     */
    private static final BigDecimal unitRatio = BigDecimal.valueOf(1);
    /**
     * Used only to pull the calendar year out of a Date as digits that BigDecimal can parse. The
     * same applies to monthFormat, which yields the two-digit month.
     */
    private static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private static final SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
    /**
     * Created lazily on the first getInstance call. calculate is static and does not read this
     * field.
     */
    private static PremiumCalculator instance = null;

    private PremiumCalculator() {
    }

    /**
     * Returns the single shared calculator, building it on first use.
     */
    public static PremiumCalculator getInstance() {
        if (instance == null) {
            instance = new PremiumCalculator();
        }
        return instance;
    }

    /**
     * Perform the calculation.
     *
     * @throws InsuranceException A custom exception type for errors in calculation.
     */
    public static void calculate() throws InsuranceException {
        // The holder must already carry vehicle data before this call, because every quantity
        // below is read from this object.
        CpicVehicleInsuranceParam item = CalcDataHolder.getInstance().getVehicleData();

        List<CpicVehicleInsuranceItem> basePlans = new ArrayList<>();
        List<CpicVehicleInsuranceItem> extraPlans = new ArrayList<>();
        List<CpicVehicleInsuranceItem> specialPlans = new ArrayList<>();
        List<CpicVehicleInsuranceItem> compulsoryPlans = new ArrayList<>();

        BigDecimal ownerRatio;
        // QYCL gives 0.7 and GRCL gives 0.9. Any other value, including null, throws, because
        // equals on an enum constant is false for null. Every premium below except jdcjtsgqzbx is
        // scaled by this ratio.
        if (CpicVehicleInsuranceParam.OwnerType.QYCL.equals(item.getLicenseType())) {
            ownerRatio = BigDecimal.valueOf(0.7);
        } else if (CpicVehicleInsuranceParam.OwnerType.GRCL.equals(item.getLicenseType())) {
            ownerRatio = BigDecimal.valueOf(0.9);
        } else {
            throw new InsuranceException();
        }

        // For example, a new price of 200000 becomes 180000.
        BigDecimal carAmount = item.getNewVehiclePrice();
        carAmount = carAmount.multiply(noClaimFactor);

        // Counts calendar months between registration and the effective date and ignores the day
        // of the month. For registration 2019-11 and effective 2022-03: 3 years × 12 = 36, plus (3
        // − 11) = −8, giving 28. An effective date before registration gives a negative count,
        // which falls into the final else tiers below.
        BigDecimal monthDuration;
        {
            Date licenseDate = item.getRegistrationDate();
            Date quoteDate = item.getEffectiveDate();

            BigDecimal licenseYearCount = new BigDecimal(yearFormat.format(licenseDate));
            BigDecimal yearDiff = new BigDecimal(yearFormat.format(quoteDate)).subtract(licenseYearCount);
            BigDecimal monthCount = BigDecimal.valueOf(12);
            BigDecimal monthSumByYear = yearDiff.multiply(monthCount);

            BigDecimal licenseMonthCount = new BigDecimal(monthFormat.format(licenseDate));
            BigDecimal monthDiff = new BigDecimal(monthFormat.format(quoteDate)).subtract(licenseMonthCount);

            monthDuration = monthSumByYear.add(monthDiff);
        }

        BigDecimal mass = item.getTotalMass();
        // Mass drives every tier choice below, so a null, zero or negative mass is rejected here
        // before any comparison is made.
        if (mass == null || mass.compareTo(BigDecimal.ZERO) <= 0) {
            throw new InsuranceException();
        }
        BigDecimal insuranceFactor = BigDecimal.ZERO;

        // The fraction of a 365-day year that the policy covers, rounded half up to two places.
        // For example, 182 days gives 182/365 = 0.4986, which rounds to 0.50. Without a bought
        // policy it stays 0, so every theft premium scaled by it is zero.
        if (item.isBoughtPolicy()) {
            BigDecimal insuranceDuration = BigDecimal.valueOf(item.getPolicyEndDate().getTime()).subtract(BigDecimal.valueOf(item.getPolicyStartDate().getTime()));
            BigDecimal baseDuration = BigDecimal.valueOf(365L * 24 * 60 * 60 * 1000);

            insuranceFactor = insuranceDuration.divide(baseDuration, 2, BigDecimal.ROUND_HALF_UP);
        }

        BigDecimal bodyFactor;
        // Monthly depreciation rate: 0.012 for TwoTonBelow and 0.009 for TwoTonAbove. Any other
        // tonnage type throws.
        if (CpicVehicleInsuranceParam.TonnageType.TwoTonBelow.equals(item.getVehicleItem())) {
            bodyFactor = BigDecimal.valueOf(0.012);
        } else if (CpicVehicleInsuranceParam.TonnageType.TwoTonAbove.equals(item.getVehicleItem())) {
            bodyFactor = BigDecimal.valueOf(0.009);
        } else {
            throw new InsuranceException();
        }

        // Remaining value ratio, never below 0.2.
        BigDecimal unitValue = BigDecimal.valueOf(1).subtract(monthDuration.multiply(bodyFactor));

        // Example: 28 months at 0.012 gives 1 − 0.336 = 0.664 and is kept. 70 months gives 1 −
        // 0.84 = 0.16, which is raised to 0.2.
        if (BigDecimal.valueOf(0.2).compareTo(unitValue) > 0) {
            unitValue = BigDecimal.valueOf(0.2);
        }

        // With the figures above, 0.664 × 180000 = 119520. This value feeds alphaPrice,
        // deductiblePrice and the qcdqx and zrssx amounts.
        BigDecimal vehicleValue = unitValue.multiply(carAmount);

        BigDecimal bodyPrice;
        BigDecimal bodyPrice_a;
        BigDecimal bodyPrice_b;
        BigDecimal bodyPrice_c;
        BigDecimal bodyPrice_d;
        
        // Each tier holds four rate-plus-constant formulas, one per mass band, and the band is
        // picked afterwards. Under 12 months falls to the final else, and every branch from 48
        // months upward uses the same coefficients. Example: 28 months and 180000 give band a =
        // 180000 × 0.0188 + 824 = 4208.
        if (monthDuration.compareTo(BigDecimal.valueOf(12)) >= 0 && monthDuration.compareTo(BigDecimal.valueOf(48)) < 0) {
            bodyPrice_a = carAmount.multiply(BigDecimal.valueOf(0.0188)).add(BigDecimal.valueOf(824));
            bodyPrice_b = carAmount.multiply(BigDecimal.valueOf(0.0202)).add(BigDecimal.valueOf(1040));
            bodyPrice_c = carAmount.multiply(BigDecimal.valueOf(0.0212)).add(BigDecimal.valueOf(1251));
            bodyPrice_d = carAmount.multiply(BigDecimal.valueOf(0.0271)).add(BigDecimal.valueOf(2231));
        } else if (monthDuration.compareTo(BigDecimal.valueOf(48)) >= 0 && monthDuration.compareTo(BigDecimal.valueOf(72)) < 0) {
            bodyPrice_a = carAmount.multiply(BigDecimal.valueOf(0.019)).add(BigDecimal.valueOf(833));
            bodyPrice_b = carAmount.multiply(BigDecimal.valueOf(0.0204)).add(BigDecimal.valueOf(1051));
            bodyPrice_c = carAmount.multiply(BigDecimal.valueOf(0.0214)).add(BigDecimal.valueOf(1263));
            bodyPrice_d = carAmount.multiply(BigDecimal.valueOf(0.0273)).add(BigDecimal.valueOf(2254));
        } else if (monthDuration.compareTo(BigDecimal.valueOf(72)) >= 0 && monthDuration.compareTo(BigDecimal.valueOf(96)) < 0) {
            bodyPrice_a = carAmount.multiply(BigDecimal.valueOf(0.019)).add(BigDecimal.valueOf(833));
            bodyPrice_b = carAmount.multiply(BigDecimal.valueOf(0.0204)).add(BigDecimal.valueOf(1051));
            bodyPrice_c = carAmount.multiply(BigDecimal.valueOf(0.0214)).add(BigDecimal.valueOf(1263));
            bodyPrice_d = carAmount.multiply(BigDecimal.valueOf(0.0273)).add(BigDecimal.valueOf(2254));
        } else {
            bodyPrice_a = carAmount.multiply(BigDecimal.valueOf(0.019)).add(BigDecimal.valueOf(833));
            bodyPrice_b = carAmount.multiply(BigDecimal.valueOf(0.0204)).add(BigDecimal.valueOf(1051));
            bodyPrice_c = carAmount.multiply(BigDecimal.valueOf(0.0214)).add(BigDecimal.valueOf(1263));
            bodyPrice_d = carAmount.multiply(BigDecimal.valueOf(0.0273)).add(BigDecimal.valueOf(2254));
        }

        // Mass bands: below 2 picks a, 2 up to below 5 picks b, 5 up to below 10 picks c, and 10
        // or more picks d. The base-rate, alphaPrice and xzsbx selections below use the same
        // boundaries.
        if (mass.compareTo(BigDecimal.valueOf(2)) >= 0) {
            if (mass.compareTo(BigDecimal.valueOf(5)) >= 0) {
                if (mass.compareTo(BigDecimal.valueOf(10)) >= 0) {
                    bodyPrice = bodyPrice_d;
                } else {
                    bodyPrice = bodyPrice_c;
                }
            } else {
                bodyPrice = bodyPrice_b;
            }
        } else {
            bodyPrice = bodyPrice_a;
        }
        // Cuts to two decimals by truncation, not rounding: 4208.567 × 100 = 420856.7, intValue
        // gives 420856, and dividing by 100 gives 4208.56.
        BigDecimal vehicleTax = BigDecimal.valueOf(bodyPrice.multiply(BigDecimal.valueOf(100)).intValue()).divide(BigDecimal.valueOf(100));

        BigDecimal bodyBase;

        int bodyAmount = item.getThirdPartyAmount();
        // Only these eleven third-party amounts are accepted. The empty branch lets them through,
        // and anything else throws.
        if (bodyAmount == 5 || bodyAmount == 10 || bodyAmount == 15 || bodyAmount == 20 || bodyAmount == 30 || bodyAmount == 50 || bodyAmount == 100 || bodyAmount == 150 || bodyAmount == 200 || bodyAmount == 250 || bodyAmount == 300) {

        } else {
            throw new InsuranceException();
        }

        BigDecimal carBase_a;
        BigDecimal carBase_b;
        BigDecimal carBase_c;
        BigDecimal carBase_d;

        // The amount is scaled by 10000 to match the case labels. 5, 10, 15, 20, 30 and 50 have
        // their own rows, and 100, 150, 200, 250 and 300 all take the default row.
        switch (bodyAmount * 10000) {
            case 50000:
                carBase_a = BigDecimal.valueOf(1178);
                carBase_b = BigDecimal.valueOf(1923);
                carBase_c = BigDecimal.valueOf(2176);
                carBase_d = BigDecimal.valueOf(2982);
                break;
            case 100000:
                carBase_a = BigDecimal.valueOf(1837);
                carBase_b = BigDecimal.valueOf(2998);
                carBase_c = BigDecimal.valueOf(3393);
                carBase_d = BigDecimal.valueOf(4651);
                break;
            case 150000:
                carBase_a = BigDecimal.valueOf(2162);
                carBase_b = BigDecimal.valueOf(3528);
                carBase_c = BigDecimal.valueOf(3992);
                carBase_d = BigDecimal.valueOf(5472);
                break;
            case 200000:
                carBase_a = BigDecimal.valueOf(2380);
                carBase_b = BigDecimal.valueOf(3885);
                carBase_c = BigDecimal.valueOf(4396);
                carBase_d = BigDecimal.valueOf(6025);
                break;
            case 300000:
                carBase_a = BigDecimal.valueOf(2802);
                carBase_b = BigDecimal.valueOf(4574);
                carBase_c = BigDecimal.valueOf(5175);
                carBase_d = BigDecimal.valueOf(7094);
                break;
            case 500000:
                carBase_a = BigDecimal.valueOf(3513);
                carBase_b = BigDecimal.valueOf(5733);
                carBase_c = BigDecimal.valueOf(6488);
                carBase_d = BigDecimal.valueOf(8892);
                break;
            default:
                carBase_a = BigDecimal.valueOf(4587);
                carBase_b = BigDecimal.valueOf(7489);
                carBase_c = BigDecimal.valueOf(8474);
                carBase_d = BigDecimal.valueOf(11615);
        }

        if (mass.compareTo(BigDecimal.valueOf(2)) >= 0) {
            if (mass.compareTo(BigDecimal.valueOf(5)) >= 0) {
                if (mass.compareTo(BigDecimal.valueOf(10)) >= 0) {
                    bodyBase = carBase_d;
                } else {
                    bodyBase = carBase_c;
                }
            } else {
                bodyBase = carBase_b;
            }
        } else {
            bodyBase = carBase_a;
        }
        // Adding 0.5 before intValue truncates rounds positive values half up to cents. For
        // example, 12.345 becomes 1234.5 + 0.5 = 1235, so the result is 12.35. The table values
        // are whole numbers, so they pass through as is.
        bodyBase = BigDecimal.valueOf(bodyBase.multiply(BigDecimal.valueOf(100)).add(BigDecimal.valueOf(0.5)).intValue()).divide(BigDecimal.valueOf(100));

        // The driver amount is given in units of 10000. An input of 1 gives 10000 × 0.0072 =
        // 72.00.
        BigDecimal driverAmount = item.getDriverAmount().multiply(BigDecimal.valueOf(10000));
        BigDecimal driverBase = driverAmount.multiply(BigDecimal.valueOf(0.0072));
        driverBase = BigDecimal.valueOf(driverBase.multiply(BigDecimal.valueOf(100)).add(BigDecimal.valueOf(0.5)).intValue()).divide(BigDecimal.valueOf(100));

        // Covers one fewer seat than the seat count. A passenger amount of 1 with 5 seats gives
        // 10000 × 4 = 40000, and 40000 × 0.0046 = 184.00.
        BigDecimal passengerAmount = item.getPassengerAmount().multiply(BigDecimal.valueOf(10000)).multiply(BigDecimal.valueOf(item.getSeatCount() - 1));
        BigDecimal passengerBase = passengerAmount.multiply(BigDecimal.valueOf(0.0046));
        passengerBase = BigDecimal.valueOf(passengerBase.multiply(BigDecimal.valueOf(100)).add(BigDecimal.valueOf(0.5)).intValue()).divide(BigDecimal.valueOf(100));

        // All four bands hold the same factor, and all four constants below hold 130, so the mass
        // selection that follows does not change alphaPrice.
        BigDecimal upperValue_a = BigDecimal.valueOf(0.5);
        BigDecimal upperValue_b = BigDecimal.valueOf(0.5);
        BigDecimal upperValue_c = BigDecimal.valueOf(0.5);
        BigDecimal upperValue_d = BigDecimal.valueOf(0.5);

        BigDecimal constantValue_a = BigDecimal.valueOf(130);
        BigDecimal constantValue_b = BigDecimal.valueOf(130);
        BigDecimal constantValue_c = BigDecimal.valueOf(130);
        BigDecimal constantValue_d = BigDecimal.valueOf(130);

        BigDecimal upperValue = upperValue_a;
        BigDecimal constantValue = constantValue_a;

        BigDecimal alphaPrice;

        if (mass.compareTo(BigDecimal.valueOf(2)) < 0) {
            upperValue = upperValue_a;
            constantValue = constantValue_a;
        } else {
            if (mass.compareTo(BigDecimal.valueOf(5)) < 0) {
                upperValue = upperValue_b;
                constantValue = constantValue_b;
            } else {
                if (mass.compareTo(BigDecimal.valueOf(10)) < 0) {
                    upperValue = upperValue_c;
                    constantValue = constantValue_c;
                } else {
                    upperValue = upperValue_d;
                    constantValue = constantValue_d;
                }
            }
        }

        // Dividing by 100 always terminates, so the unbounded divide cannot throw. With
        // vehicleValue 119520: × 0.5 = 59760, / 100 = 597.6, + 130 = 727.6.
        alphaPrice = vehicleValue.multiply(upperValue).divide(BigDecimal.valueOf(100)).add(constantValue);

        BigDecimal deductiblePrice;
        
        // The rate rises with vehicle age: under 24 months 0.2%, under 48 months 0.3%, under 72
        // months 0.45%, and after that 0.6%. Example: 119520 at 28 months gives 119520 × 0.003 =
        // 358.56.
        if (monthDuration.compareTo(BigDecimal.valueOf(24)) < 0) {
            deductiblePrice = vehicleValue.multiply(BigDecimal.valueOf(0.002));
        } else if (monthDuration.compareTo(BigDecimal.valueOf(48)) < 0) {
            deductiblePrice = vehicleValue.multiply(BigDecimal.valueOf(0.003));
        } else if (monthDuration.compareTo(BigDecimal.valueOf(72)) < 0) {
            deductiblePrice = vehicleValue.multiply(BigDecimal.valueOf(0.0045));
        } else {
            deductiblePrice = vehicleValue.multiply(BigDecimal.valueOf(0.006));
        }
        deductiblePrice = BigDecimal.valueOf(deductiblePrice.multiply(BigDecimal.valueOf(100)).add(BigDecimal.valueOf(0.5)).intValue()).divide(BigDecimal.valueOf(100));

        // seat count
        int carCount = item.getSeatCount();

        // Base premiums of ssssx and xzsbx, reused by fjxbjmb.
        BigDecimal ssssxPremium = BigDecimal.ZERO;
        // Both start at zero, so fjxbjmb still adds a value when ssssx or xzsbx is not selected or
        // has not yet been reached in the loop below.
        BigDecimal xzsbxPremium = BigDecimal.ZERO;

        BigDecimal allRatio = unitRatio;

        Set<InsuranceType> set = item.getCoverageTypes();

        // Iterating the enum rather than the set fixes the output order to the declaration order.
        // It also decides whether ssssx and xzsbx have already stored their premiums when fjxbjmb
        // runs.
        for (InsuranceType type : InsuranceType.values()) {
            if (set.contains(type)) {
                // Each selected type gets a fresh item, and the switch fills its amount, base,
                // comprehensive and theft premiums.
                CpicVehicleInsuranceItem planItem = new CpicVehicleInsuranceItem();
                planItem.setType(type);
                BigDecimal amount;
                BigDecimal baseTax;
                BigDecimal totalTax;
                BigDecimal theftTax;

                switch (type) {
                    case jdcjtsgqzbx: {
                        // A flat price per mass band: 1850, 3070, 3450 or 4480, using the same 2,
                        // 5 and 10 boundaries as above.
                        BigDecimal price = item.getTotalMass();
                        BigDecimal carLevelPrice;

                        if (price.compareTo(BigDecimal.valueOf(2)) < 0) {
                            carLevelPrice = BigDecimal.valueOf(1850);
                        } else if (price.compareTo(BigDecimal.valueOf(5)) < 0) {
                            carLevelPrice = BigDecimal.valueOf(3070);
                        } else if (price.compareTo(BigDecimal.valueOf(10)) < 0) {
                            carLevelPrice = BigDecimal.valueOf(3450);
                        } else {
                            carLevelPrice = BigDecimal.valueOf(4480);
                        }

                        baseTax = carLevelPrice;
                        totalTax = baseTax.multiply(allRatio);
                        theftTax = BigDecimal.ZERO;
                        // The insured amount is recorded as zero. The theft slot receives the full
                        // comprehensive premium only when a policy was bought; otherwise it stays
                        // zero.
                        amount = theftTax;

                        if (item.isBoughtPolicy()) {
                            theftTax = totalTax;
                        }

                        planItem.setAmount(amount);
                        planItem.setBasePremium(baseTax);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case csssx: {
                        // The base premium recorded is the unscaled vehicleTax, while the
                        // comprehensive premium adds the owner ratio and a 10% loading. Example:
                        // 4208 × 0.9 × 1.1 = 4165.92.
                        baseTax = vehicleTax.multiply(ownerRatio);
                        amount = carAmount;
                        totalTax = baseTax.multiply(BigDecimal.valueOf(1.1));
                        theftTax = totalTax.multiply(insuranceFactor);

                        planItem.setAmount(amount);
                        planItem.setBasePremium(vehicleTax);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case dszzrx: {
                        // The insured amount is the validated third-party amount in full units,
                        // for example 50 gives 500000. The premium has no loading: with mass below
                        // 2 and ratio 0.7 it is 3513 × 0.7 = 2459.1.
                        amount = BigDecimal.valueOf(bodyAmount * 10000);
                        baseTax = bodyBase.multiply(ownerRatio);
                        totalTax = baseTax;
                        theftTax = totalTax.multiply(insuranceFactor);

                        planItem.setAmount(amount);
                        planItem.setBasePremium(bodyBase);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case sj: {
                        BigDecimal baseAmount = driverAmount;
                        // The premium comes from driverBase scaled by the owner ratio, and the
                        // insured amount is the driver amount already multiplied by 10000.
                        baseTax = driverBase.multiply(ownerRatio);
                        amount = baseAmount;
                        totalTax = baseTax;
                        theftTax = totalTax.multiply(insuranceFactor);

                        planItem.setAmount(amount);
                        planItem.setBasePremium(driverBase);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case ck: {
                        // Mirrors the driver case, using the passenger base and the amount that
                        // already includes the seat count.
                        baseTax = passengerBase.multiply(ownerRatio);
                        totalTax = baseTax;
                        theftTax = totalTax.multiply(insuranceFactor);
                        amount = passengerAmount;
                        planItem.setAmount(amount);
                        planItem.setBasePremium(passengerBase);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case qcdqx: {
                        // The theft premium is taken from the ratio-scaled base before the 10%
                        // loading is applied to the comprehensive premium. Example: 727.6 × 0.9 =
                        // 654.84 feeds the theft premium, and 720.324 is the comprehensive
                        // premium.
                        baseTax = alphaPrice.multiply(ownerRatio);
                        totalTax = baseTax;
                        theftTax = totalTax.multiply(insuranceFactor);
                        totalTax = baseTax.multiply(BigDecimal.valueOf(1.1));
                        amount = vehicleValue;
                        planItem.setAmount(amount);
                        planItem.setBasePremium(alphaPrice);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case blddpsx: {
                        // blddpsx, zrssx, ssssx and xzsbx are accepted only when csssx is also
                        // selected; otherwise the whole calculation throws.
                        if (!set.contains(InsuranceType.csssx)) {
                            throw new InsuranceException();
                        }
                        // The carBase locals can be overwritten here because bodyBase was already
                        // fixed from them. For 180000 the two candidates are 234 and 342.
                        carBase_a = carAmount.multiply(BigDecimal.valueOf(0.0013));
                        carBase_b = carAmount.multiply(BigDecimal.valueOf(0.0019));

                        carBase_c = carBase_a;

                        // GC uses the lower rate and JK uses the higher rate. Any other origin
                        // throws. The chosen value is then rounded half up to cents and scaled by
                        // the owner ratio, for example 234 × 0.7 = 163.8.
                        if (CpicVehicleInsuranceParam.OriginType.GC.equals(item.getOrigin())) {
                            carBase_c = carBase_a;
                        } else if (CpicVehicleInsuranceParam.OriginType.JK.equals(item.getOrigin())) {
                            carBase_c = carBase_b;
                        } else {
                            throw new InsuranceException();
                        }

                        carBase_c = BigDecimal.valueOf(carBase_c.multiply(BigDecimal.valueOf(100)).add(BigDecimal.valueOf(0.5)).intValue()).divide(BigDecimal.valueOf(100));
                        totalTax = carBase_c.multiply(ownerRatio);

                        theftTax = totalTax.multiply(insuranceFactor);
                        amount = BigDecimal.ZERO;

                        planItem.setAmount(amount);
                        planItem.setBasePremium(carBase_c);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case zrssx: {
                        if (!set.contains(InsuranceType.csssx)) {
                            throw new InsuranceException();
                        }
                        // The premium is the age-tiered deductiblePrice scaled by the owner ratio,
                        // and the insured amount is the depreciated vehicle value.
                        baseTax = deductiblePrice.multiply(ownerRatio);
                        totalTax = baseTax;
                        theftTax = totalTax.multiply(insuranceFactor);

                        amount = vehicleValue;
                        planItem.setAmount(amount);
                        planItem.setBasePremium(deductiblePrice);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case ssssx: {
                        if (!set.contains(InsuranceType.csssx)) {
                            throw new InsuranceException();
                        }
                        // Five percent of vehicleTax, for example 4208 × 0.05 = 210.4. It is kept
                        // in ssssxPremium so that fjxbjmb can add it later.
                        ssssxPremium = vehicleTax.multiply(BigDecimal.valueOf(0.05));
                        totalTax = ssssxPremium.multiply(ownerRatio);
                        theftTax = totalTax.multiply(insuranceFactor);

                        amount = BigDecimal.ZERO;
                        planItem.setAmount(amount);
                        planItem.setBasePremium(ssssxPremium);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case xzsbx: {
                        if (!set.contains(InsuranceType.csssx)) {
                            throw new InsuranceException();
                        }
                        // The new-equipment amount is rated with the same age tiers and
                        // coefficients as bodyPrice, but without the fixed constants.
                        amount = item.getNewEquipmentAmount();

                        if (monthDuration.compareTo(BigDecimal.valueOf(12)) >= 0 && monthDuration.compareTo(BigDecimal.valueOf(48)) < 0) {
                            xzsbxPremium = amount.multiply(BigDecimal.valueOf(0.0188));
                            carBase_a = amount.multiply(BigDecimal.valueOf(0.0202));
                            carBase_b = amount.multiply(BigDecimal.valueOf(0.0212));
                            carBase_c = amount.multiply(BigDecimal.valueOf(0.0271));
                        } else if (monthDuration.compareTo(BigDecimal.valueOf(48)) >= 0 && monthDuration.compareTo(BigDecimal.valueOf(72)) < 0) {
                            xzsbxPremium = amount.multiply(BigDecimal.valueOf(0.019));
                            carBase_a = amount.multiply(BigDecimal.valueOf(0.0204));
                            carBase_b = amount.multiply(BigDecimal.valueOf(0.0214));
                            carBase_c = amount.multiply(BigDecimal.valueOf(0.0273));
                        } else if (monthDuration.compareTo(BigDecimal.valueOf(72)) >= 0 && monthDuration.compareTo(BigDecimal.valueOf(96)) < 0) {
                            xzsbxPremium = amount.multiply(BigDecimal.valueOf(0.019));
                            carBase_a = amount.multiply(BigDecimal.valueOf(0.0204));
                            carBase_b = amount.multiply(BigDecimal.valueOf(0.0214));
                            carBase_c = amount.multiply(BigDecimal.valueOf(0.0273));
                        } else {
                            xzsbxPremium = amount.multiply(BigDecimal.valueOf(0.019));
                            carBase_a = amount.multiply(BigDecimal.valueOf(0.0204));
                            carBase_b = amount.multiply(BigDecimal.valueOf(0.0214));
                            carBase_c = amount.multiply(BigDecimal.valueOf(0.0273));
                        }

                        // For mass below 2, xzsbxPremium keeps its first-tier rate. The heavier
                        // bands replace it with carBase_a, carBase_b or carBase_c. Example: 10000
                        // at 28 months and mass 3 gives 10000 × 0.0202 = 202.
                        if (mass.compareTo(BigDecimal.valueOf(2)) >= 0) {
                            if (mass.compareTo(BigDecimal.valueOf(5)) >= 0) {
                                if (mass.compareTo(BigDecimal.valueOf(10)) >= 0) {
                                    xzsbxPremium = carBase_c;
                                } else {
                                    xzsbxPremium = carBase_b;
                                }
                            } else {
                                xzsbxPremium = carBase_a;
                            }
                        }

                        totalTax = xzsbxPremium.multiply(ownerRatio);
                        theftTax = totalTax.multiply(insuranceFactor);
                        // amount was only borrowed as the rating base, so the item records an
                        // insured amount of zero.
                        amount = BigDecimal.ZERO;

                        planItem.setAmount(amount);
                        planItem.setBasePremium(xzsbxPremium);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case csbjmb: {
                        amount = BigDecimal.ZERO;
                        // 15% of vehicleTax, scaled by the owner ratio. The dszbjmb case applies
                        // the same 15% to bodyBase.
                        baseTax = vehicleTax.multiply(BigDecimal.valueOf(0.15));
                        totalTax = baseTax.multiply(ownerRatio);
                        theftTax = totalTax.multiply(insuranceFactor);

                        planItem.setAmount(amount);
                        planItem.setBasePremium(baseTax);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case dszbjmb: {
                        amount = BigDecimal.ZERO;
                        baseTax = bodyBase.multiply(BigDecimal.valueOf(0.15));
                        totalTax = baseTax.multiply(ownerRatio);
                        theftTax = totalTax.multiply(insuranceFactor);
                        planItem.setAmount(amount);
                        planItem.setBasePremium(baseTax);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case csrybjmb: {
                        amount = BigDecimal.ZERO;
                        // 15% of the driver and passenger bases combined, for example (72 + 184) ×
                        // 0.15 = 38.4.
                        baseTax = driverBase.add(passengerBase).multiply(BigDecimal.valueOf(0.15));
                        totalTax = baseTax.multiply(ownerRatio);
                        theftTax = totalTax.multiply(insuranceFactor);
                        planItem.setAmount(amount);
                        planItem.setBasePremium(baseTax);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case dqxbjmb: {
                        BigDecimal weightMass = item.getCurbWeight();
                        BigDecimal weightFactor = BigDecimal.valueOf(96);
                        totalTax = weightMass.multiply(weightFactor);
                        // The base is 20% of alphaPrice. The ratio-scaled value is stored as the
                        // comprehensive premium, and its insuranceFactor share as the theft
                        // premium.
                        weightMass = alphaPrice.multiply(BigDecimal.valueOf(0.2));
                        baseTax = weightMass.multiply(ownerRatio);
                        theftTax = baseTax.multiply(insuranceFactor);
                        amount = BigDecimal.ZERO;
                        planItem.setAmount(amount);
                        planItem.setBasePremium(weightMass);
                        planItem.setComprehensivePremium(baseTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                    case zdzxctk: {
                        BigDecimal weightMass = BigDecimal.ZERO;
                        BigDecimal weightFactor;
                        BigDecimal keyTaxPrice;
                        CpicVehicleInsuranceParam.RepairType carLevel = item.getRepairType();

                        // A null repair type is rejected before the switch, because switching on a
                        // null enum would throw a NullPointerException.
                        if (carLevel == null) {
                            throw new InsuranceException();
                        }

                        // The premium is a share of vehicleTax: 10% for GCC, 15% for JKC_BELOW_35
                        // and 20% for JKC_EQUALS_AND_ABOVE_35. Any other value throws.
                        switch (carLevel) {
                            case GCC: {
                                weightFactor = vehicleTax.multiply(BigDecimal.valueOf(0.1));
                            }
                            break;
                            case JKC_BELOW_35: {
                                weightFactor = vehicleTax.multiply(BigDecimal.valueOf(0.15));
                            }
                            break;
                            case JKC_EQUALS_AND_ABOVE_35: {
                                weightFactor = vehicleTax.multiply(BigDecimal.valueOf(0.2));
                            }
                            break;
                            default:
                                throw new InsuranceException();
                        }

                        weightMass = item.getDisplacement();

                        // Displacement must be present and non-negative, or the calculation
                        // throws.
                        if (weightMass == null || weightMass.compareTo(BigDecimal.ZERO) < 0) {
                            throw new InsuranceException();
                        }

                        if (carCount < 10) {
                            if (weightMass.compareTo(BigDecimal.valueOf(1)) <= 0) {
                                keyTaxPrice = BigDecimal.valueOf(180);
                            } else if (weightMass.compareTo(BigDecimal.valueOf(1.6)) <= 0) {
                                keyTaxPrice = BigDecimal.valueOf(360);
                            } else if (weightMass.compareTo(BigDecimal.valueOf(2)) <= 0) {
                                keyTaxPrice = BigDecimal.valueOf(420);
                            } else if (weightMass.compareTo(BigDecimal.valueOf(2.5)) <= 0) {
                                keyTaxPrice = BigDecimal.valueOf(720);
                            } else if (weightMass.compareTo(BigDecimal.valueOf(3)) <= 0) {
                                keyTaxPrice = BigDecimal.valueOf(1800);
                            } else if (weightMass.compareTo(BigDecimal.valueOf(4)) <= 0) {
                                keyTaxPrice = BigDecimal.valueOf(3000);
                            } else {
                                keyTaxPrice = BigDecimal.valueOf(4500);
                            }
                        } else if (carCount < 19) {
                            keyTaxPrice = BigDecimal.valueOf(480);
                        } else {
                            keyTaxPrice = BigDecimal.valueOf(600);
                        }

                        // The variable names are reused here: the repair-type share is the base,
                        // its ratio-scaled value is the comprehensive premium, and totalTax holds
                        // the theft share.
                        baseTax = weightFactor;
                        weightFactor = baseTax.multiply(ownerRatio);
                        totalTax = weightFactor.multiply(insuranceFactor);
                        amount = BigDecimal.ZERO;
                        planItem.setAmount(amount);
                        planItem.setBasePremium(baseTax);
                        planItem.setComprehensivePremium(weightFactor);
                        planItem.setTheftPremium(totalTax);
                    }
                    break;
                    case fjxbjmb: {
                        BigDecimal baseFactor = ownerRatio;
                        // 15% of the deductible, ssssx and xzsbx premiums, as they stand when this
                        // case runs. Example: (358.56 + 210.4 + 202) × 0.15 = 115.644.
                        baseTax = deductiblePrice.add(ssssxPremium).add(xzsbxPremium).multiply(BigDecimal.valueOf(0.15));
                        totalTax = baseTax.multiply(baseFactor);
                        theftTax = totalTax.multiply(insuranceFactor);
                        amount = BigDecimal.ZERO;
                        planItem.setAmount(amount);
                        planItem.setBasePremium(baseTax);
                        planItem.setComprehensivePremium(totalTax);
                        planItem.setTheftPremium(theftTax);
                    }
                    break;
                }

                // Each item is filed into one of four lists by its type's title. An item whose
                // title matches none of the four strings is dropped from both the result and the
                // total.
                if ("基本险".equals(type.getTitle())) {
                    basePlans.add(planItem);
                } else if ("附加险".equals(type.getTitle())) {
                    extraPlans.add(planItem);
                } else if ("特约条款".equals(type.getTitle())) {
                    specialPlans.add(planItem);
                } else if ("交强险".equals(type.getTitle())) {
                    compulsoryPlans.add(planItem);
                }
            }
        }

        // The four lists go into the result unchanged, in enum order within each list.
        CpicVehicleInsuranceResult result = new CpicVehicleInsuranceResult();
        result.setBaseItems(basePlans);
        result.setAdditionItems(extraPlans);
        result.setSpecialItems(specialPlans);
        result.setCompulsoryItems(compulsoryPlans);

        List<CpicVehicleInsuranceItem> allPlans = new ArrayList<>();
        allPlans.addAll(basePlans);
        allPlans.addAll(extraPlans);
        allPlans.addAll(specialPlans);
        allPlans.addAll(compulsoryPlans);

        BigDecimal total = BigDecimal.ZERO;
        // Sums both the comprehensive and the theft premium of every filed item. Individual items
        // keep their full scale.
        for (CpicVehicleInsuranceItem planItem : allPlans) {
            total = total.add(planItem.getComprehensivePremium()).add(planItem.getTheftPremium());
        }
        // Only the grand total is rounded half up to two decimals.
        total = total.setScale(2, BigDecimal.ROUND_HALF_UP);
        result.setTotal(total);

        // calculate returns nothing, so callers read the result from the holder. The result is
        // stored only when every step above has succeeded.
        CalcDataHolder.getInstance().setInsuranceData(result);
    }
}
