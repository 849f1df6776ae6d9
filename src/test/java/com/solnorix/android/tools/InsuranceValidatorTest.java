/*
 * Unit tests of InsuranceValidator, which reads its input from the CalcDataHolder singleton rather
 * than from an argument. validInput builds a passing parameter and registers it. Each test breaks
 * one field, checks the single message, then calls validInput again to start over. clear
 * unregisters the data after each test.
 */
package com.solnorix.android.tools;

import static org.junit.Assert.assertEquals;

import com.calculator.datepicker.CalcDataHolder;
import com.calculator.insurance.CpicVehicleInsuranceParam;
import com.calculator.insurance.CpicVehicleInsuranceParam.OwnerType;
import com.calculator.insurance.CpicVehicleInsuranceParam.TonnageType;
import com.calculator.insurance.InsuranceType;
import com.calculator.validation.InsuranceValidator;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The calculator's input rules (InsuranceValidator), each once, on the data both calculator steps share.
 */
public class InsuranceValidatorTest {

    private CpicVehicleInsuranceParam p;

    @Before
    public void validInput() {
        p = new CpicVehicleInsuranceParam();
        p.setNewVehiclePrice(new BigDecimal("200000"));
        p.setLicenseType(OwnerType.GRCL);
        // 86400000 ms is one day, so registration is 400 days back and today's effective date
        // falls after it.
        p.setRegistrationDate(new Date(System.currentTimeMillis() - 400L * 86400000L));
        p.setEffectiveDate(new Date());
        p.setVehicleItem(TonnageType.TwoTonBelow);
        p.setTotalMass(new BigDecimal("1.5"));
        p.setSeatCount(2);
        p.getCoverageTypes().add(InsuranceType.jdcjtsgqzbx);
        p.getCoverageTypes().add(InsuranceType.csssx);
        // Registering here is what the validator sees; the fresh object from each call replaces
        // the broken one.
        CalcDataHolder.getInstance().setVehicleData(p);
    }

    @After
    public void clear() {
        // Cleared so that no other test finds this data in the singleton.
        CalcDataHolder.getInstance().setVehicleData(null);
    }

    private static String check() {
        return InsuranceValidator.validate().getMessage();
    }

    @Test
    public void vehicleFields() {
        assertEquals("Valid", check());
        p.setNewVehiclePrice(BigDecimal.ZERO);
        assertEquals("请输入系统车价", check());
        validInput();
        p.setRegistrationDate(null);
        assertEquals("请输入行驶证登记日期", check());
        validInput();
        // 800 days back is earlier than the 400-day registration date, which breaks the ordering
        // rule.
        p.setEffectiveDate(new Date(System.currentTimeMillis() - 800L * 86400000L));
        assertEquals("投保生效日期不能早于行驶证登记日期", check());
        validInput();
        p.setTotalMass(BigDecimal.ZERO);
        assertEquals("请输入载质量", check());
        validInput();
        p.setSeatCount(0);
        assertEquals("请输入核定座位", check());
    }

    @Test
    public void coverRules() {
        p.getCoverageTypes().remove(InsuranceType.jdcjtsgqzbx);
        assertEquals("交强险为必买项", check());
        validInput();
        p.getCoverageTypes().remove(InsuranceType.csssx);
        // blddpsx without csssx trips the rule that it needs csssx; the compulsory cover stays, so
        // the earlier rule still passes.
        p.getCoverageTypes().add(InsuranceType.blddpsx);
        assertEquals("买玻璃单独破碎险须先买车身损失险", check());
        validInput();
        p.getCoverageTypes().remove(InsuranceType.csssx);
        p.getCoverageTypes().add(InsuranceType.zrssx);
        assertEquals("买自燃损失险须先买车身损失险", check());
    }
}
