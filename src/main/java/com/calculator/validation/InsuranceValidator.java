/*
 * Checks the vehicle data held by CalcDataHolder and returns a CheckParamResponse, with code 1 and
 * a message for the first rule that fails, or code 0 and "Valid" when all rules pass. The base
 * vehicle fields are checked first, in a fixed order, and the coverage set is examined only once
 * they all pass. The order of the checks decides which message a user sees when several fields are
 * wrong at once.
 */
package com.calculator.validation;

import com.calculator.datepicker.CalcDataHolder;
import com.calculator.insurance.CheckParamResponse;
import com.calculator.insurance.InsuranceType;
import com.calculator.insurance.CpicVehicleInsuranceParam;

import java.math.BigDecimal;
import java.util.Set;

public final class InsuranceValidator {
	
	private InsuranceValidator() {}
	
	/**
	 * Creates the single instance lazily on the first call and returns that same object
	 * afterwards.
	 */
	public static InsuranceValidator getInstance() {
		if (instance == null) {
			instance = new InsuranceValidator();
		}
		return instance;
	}
	
	/**
	 * Static and independent of the instance; reads the shared vehicle data at call time, so it
	 * reflects whatever the listeners last stored.
	 */
	public static CheckParamResponse validate() {
		final CheckParamResponse response = new CheckParamResponse();
		
		final CpicVehicleInsuranceParam vehicleData = CalcDataHolder.getInstance().getVehicleData();
		// A price of zero, for example from an empty price field, fails here exactly as null does.
		if (vehicleData.getNewVehiclePrice() == null || vehicleData.getNewVehiclePrice().compareTo(BigDecimal.ZERO) <= 0) {
			response.setCode(1);
			response.setMessage("请输入系统车价");
		} else if (vehicleData.getLicenseType() == null) {
			response.setCode(1);
			response.setMessage("请选择行驶证类型");
		} else if (vehicleData.getRegistrationDate() == null) {
			response.setCode(1);
			response.setMessage("请输入行驶证登记日期");
		} else if (vehicleData.getEffectiveDate() == null) {
			response.setCode(1);
			response.setMessage("请输入投保生效日期");
		} else if (vehicleData.getRegistrationDate() != null
				&& vehicleData.getEffectiveDate() != null && vehicleData.getRegistrationDate().after(vehicleData.getEffectiveDate())) {
			response.setCode(1);
			response.setMessage("投保生效日期不能早于行驶证登记日期");
		} else if (vehicleData.getVehicleItem() == null) {
			response.setCode(1);
			response.setMessage("请选择行车辆用途");
		} else if (vehicleData.getTotalMass() == null || vehicleData.getTotalMass().compareTo(BigDecimal.ZERO) <= 0) {
			response.setCode(1);
			response.setMessage("请输入载质量");
		} else if (vehicleData.getSeatCount() == 0) {
			response.setCode(1);
			response.setMessage("请输入核定座位");
		} else {
			// 险种校验
			Set<InsuranceType> types = vehicleData.getCoverageTypes();
			// Coverage jdcjtsgqzbx must always be in the set; without it no other coverage rule is
			// reached.
			if (!types.contains(InsuranceType.jdcjtsgqzbx)) {
				response.setCode(1);
				response.setMessage("交强险为必买项");
			} else if (types.contains(InsuranceType.dszzrx) && vehicleData.getThirdPartyAmount() <= 0) {
				response.setCode(1);
				response.setMessage("请选择第三者责任险保额");
			} else if (types.contains(InsuranceType.sj) &&
					(vehicleData.getDriverAmount() == null || vehicleData.getDriverAmount().compareTo(BigDecimal.ZERO) <= 0)) {
				response.setCode(1);
				response.setMessage("请输入司机每座投保金额");
			} else if (types.contains(InsuranceType.ck) &&
					(vehicleData.getPassengerAmount() == null || vehicleData.getPassengerAmount().compareTo(BigDecimal.ZERO) <= 0)) {
				response.setCode(1);
				response.setMessage("请输入乘客每座投保金额");
			} else if (types.contains(InsuranceType.blddpsx)) {
				if (!types.contains(InsuranceType.csssx)) {
					response.setCode(1);
					response.setMessage("买玻璃单独破碎险须先买车身损失险");
				} else if (vehicleData.getOrigin() == null) {
					response.setCode(1);
					response.setMessage("请选择玻璃产地");
				} else {
					response.setCode(0);
					response.setMessage("Valid");
				}
			} else if (types.contains(InsuranceType.zrssx) && !types.contains(InsuranceType.csssx)) {
					response.setCode(1);
					response.setMessage("买自燃损失险须先买车身损失险");
			} else {
				response.setCode(0);
				response.setMessage("Valid");
			}
		}
		
		return response;
	}
	
	private static InsuranceValidator instance;
	
}
