/*
 * A single holder, created once per process, keeps the current vehicle input and the latest
 * insurance result. Callers read and write through getInstance, and ResultPopup reads the result
 * from it.
 */
package com.calculator.datepicker;

import com.calculator.insurance.CpicVehicleInsuranceParam;
import com.calculator.insurance.CpicVehicleInsuranceResult;

/**
 * 两个计算页面、校验和计算之间共享的当前输入与计算结果
 */
public final class CalcDataHolder {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final CalcDataHolder instance = new CalcDataHolder();

    private CpicVehicleInsuranceParam vehicleData;

    /**
     * Stays null until setInsuranceData is called, and ResultPopup shows nothing while it is null.
     */
    private CpicVehicleInsuranceResult insuranceData;

    private CalcDataHolder() {
    }

    public static CalcDataHolder getInstance() {
        return instance;
    }

    public CpicVehicleInsuranceParam getVehicleData() {
        return vehicleData;
    }

    public void setVehicleData(CpicVehicleInsuranceParam vehicleData) {
        this.vehicleData = vehicleData;
    }

    public CpicVehicleInsuranceResult getInsuranceData() {
        return insuranceData;
    }

    public void setInsuranceData(CpicVehicleInsuranceResult insuranceData) {
        this.insuranceData = insuranceData;
    }
}
