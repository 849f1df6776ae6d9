package com.solnorix.android.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.CallRecordsActivity;
import com.solnorix.android.activity.ChooseCallTypeActivity;
import com.solnorix.android.activity.ChooseCalledActivity;
import com.solnorix.android.model.VehicleTab;
import com.solnorix.android.utils.CallHelper;
import com.solnorix.launcher.Device;
import com.solnorix.standin.CallPaths;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** J35–J38: call a driver locally or by VoIP callback, the default caller, call records. */
public class CallsTest extends AppTestBase {

    private CallPaths calls;
    private CallPaths.DriverVehicle vehicle;

    @Before
    public void seedDriver() {
        calls = server.area(CallPaths.class);
        vehicle = calls.addDriverVehicle("京A12345", "张师傅", "13900139000", 36.067, 120.383);
    }

    /** A vehicle's call button (VehicleDetails' listener): the app's chooser of local or network call. */
    private Device callDriver() {
        Device device = loggedIn();
        CallHelper.makeCallToMobiles(true, VehicleTab.CAMMV, vehicle.getVehicleId(),
                new ArrayList<String>(Arrays.asList("13900139000")), new ArrayList<String>(Arrays.asList("0")),
                device.focused());
        device.settle();
        assertTrue(device.top() instanceof ChooseCallTypeActivity);
        device.takeEvents();
        return device;
    }

    private Device networkCall() {
        Device device = callDriver().tap("netCall");
        assertTrue(device.top() instanceof ChooseCalledActivity);
        return device.pick("listView", 0).tap("checkbox").tap("callButton");
    }

    @Test
    public void localCallDialsTheNumber() {
        Device device = callDriver().tap("localCall");
        assertTrue(device.takeEvents().toString().contains("tel:13900139000"));
    }

    @Test
    public void networkCallIsRefusedUnpaidAndRecorded() {
        Device device = networkCall();
        assertTrue(device.screen().contains("您的通信费余额不足，请拨打"));
        assertEquals("13900139000", calls.callRecordsOf(account).get(0).getCalled());
        assertTrue(!calls.callRecordsOf(account).get(0).isConnected());
    }

    @Test
    public void networkCallWhenPaidChargesTheBalance() {
        account.setCommunicationBalance(0.5);
        Device device = networkCall();
        assertEquals(0.0, account.getCommunicationBalance(), 0.001);
        assertTrue(calls.callRecordsOf(account).get(0).isConnected());
        assertTrue(device.screen().contains("您拨打的网络电话已成功"));
    }

    @Test
    public void callButtonWaitsForTheAgreement() {
        Device device = callDriver().tap("netCall");
        assertTrue(!device.find("callButton").isEnabled());
        device.tap("checkbox");
        assertTrue(device.find("callButton").isEnabled());
    }

    @Test
    public void defaultCallerIsKeptOnTheServer() {
        account.setProfileValue("mobile1", "13700137000");
        Device device = loggedIn().tab(3).tap("personalInformation").tap("changeDefaultCaller");
        device.pick("listView", 0);
        assertEquals(MOBILE, account.getCallerMobile());
        assertTrue(device.screen().contains("您选择的默认拨打电话为"));
    }

    @Test
    public void callRecordTakesARemarkAndTheVehicleGoesToTheGarage() {
        Device device = networkCall().tab(3).tap("callRecords");
        assertTrue(device.top() instanceof CallRecordsActivity);
        device.tap("addMark").type("edit", "").tap("okButton");
        assertTrue(device.screen().contains("请填写备注"));
        device.type("edit", "明天装货").tap("okButton");
        assertEquals("明天装货", calls.callRecordsOf(account).get(0).getRemark());
        device.tap("btnAdd").tap("dialog_button");
        assertTrue(calls.inGarage(account, vehicle.getVehicleId()));
    }
}
