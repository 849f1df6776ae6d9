/*
 * Tests calling a driver, with onlineDriver and vehicles coming from VehicleTestBase. Each test
 * reaches the call type chooser from a vehicle's details or the online-vehicle list. Local calls
 * are checked by the dial URI they send. Network calls are checked by the server's call records
 * and the account's communication balance; with no balance the call is refused but still recorded.
 * The agreement checkbox that enables the call button, the default caller kept on the server, and
 * a call record's remark and garage button are covered too.
 */
package com.solnorix.android.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.location.LocationClient;
import com.solnorix.android.activity.CallRecordsActivity;
import com.solnorix.android.activity.ChooseCallTypeActivity;
import com.solnorix.android.activity.ChooseCalledActivity;
import com.solnorix.android.vehicle.VehicleTestBase;
import com.solnorix.launcher.Device;
import com.solnorix.standin.CallPaths;
import com.solnorix.standin.VehiclePaths;

import org.junit.Before;
import org.junit.Test;

/** J35–J38: call a driver locally or by VoIP callback, the default caller, call records. */
public class CallsTest extends VehicleTestBase {

    private CallPaths calls;
    private VehiclePaths.Vehicle vehicle;

    @Before
    public void seedDriver() {
        // The server area that holds call records.
        calls = server.area(CallPaths.class);
        // Seeded before every test, so the vehicle already exists when a test logs in.
        vehicle = onlineDriver();
    }

    /** The call button of the vehicle's details in the garage: the app's chooser of local or network call. */
    private Device callDriver() {
        // Binds this plate to the account so the vehicle appears in the garage's all list.
        vehicles.bind(account, "京A12345");
        // Tab 1, the all list, the row at index 1, then the call button in its details.
        Device device = loggedIn().tab(1).tap("item_all").pick("listview", 1).tap("vehicle_call_phone");
        assertTrue(device.top() instanceof ChooseCallTypeActivity);
        // Drains the events recorded so far, so a later takeEvents sees only what the call action
        // produced.
        device.takeEvents();
        return device;
    }

    private Device networkCall() {
        Device device = callDriver().tap("netCall");
        assertTrue(device.top() instanceof ChooseCalledActivity);
        // Picks the first called number and ticks the agreement; without the tick the call button
        // stays disabled.
        return device.pick("listView", 0).tap("checkbox").tap("callButton");
    }

    @Test
    public void localCallDialsTheNumber() {
        Device device = callDriver().tap("localCall");
        // The local call sends a tel: URI with the driver's number.
        assertTrue(device.takeEvents().toString().contains("tel:13900139000"));
    }

    @Test
    public void networkCallIsRefusedUnpaidAndRecorded() {
        Device device = networkCall();
        assertTrue(device.screen().contains("您的通信费余额不足，请拨打"));
        // The refused call is still recorded with the called number and marked as not connected.
        assertEquals("13900139000", calls.callRecordsOf(account).get(0).getCalled());
        assertTrue(!calls.callRecordsOf(account).get(0).isConnected());
    }

    @Test
    public void networkCallWhenPaidChargesTheBalance() {
        // 0.5 is charged in full, so the balance after the call is 0 within 0.001.
        account.setCommunicationBalance(0.5);
        // the profile's second mobile, chosen in the call screen's caller picker
        account.setProfileValue("mobile1", "13700137000");
        // Index 1 in the caller picker is mobile1, so the record's caller is 13700137000.
        Device device = callDriver().tap("netCall").tap("changeDefaultCaller").pick("select_dialog_listview", 1);
        device.pick("listView", 0).tap("checkbox").tap("callButton");
        assertEquals(0.0, account.getCommunicationBalance(), 0.001);
        assertTrue(calls.callRecordsOf(account).get(0).isConnected());
        assertEquals("13700137000", calls.callRecordsOf(account).get(0).getCaller());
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
        // From personal information, the default caller is changed and entry 0 is picked, which
        // the server stores as MOBILE.
        Device device = loggedIn().tab(3).tap("personalInformation").tap("changeDefaultCaller");
        device.pick("listView", 0);
        assertEquals(MOBILE, account.getCallerMobile());
        assertTrue(device.screen().contains("您选择的默认拨打电话为"));
    }

    @Test
    public void callRecordTakesARemarkAndTheVehicleGoesToTheGarage() {
        // an online vehicle near the device, called from its details (a network call only)
        Device device = loggedIn();
        // Places the device at 39.90, 116.40, near the online vehicles, and settles so their list
        // loads.
        LocationClient.setDeviceLocation(39.90, 116.40);
        device.settle();
        device.tap("online_vehicle").pick("listView", 1).tap("btnCall");
        assertTrue(device.top() instanceof ChooseCalledActivity);
        // After the call, two backs return to the dashboard, then the management tab opens the
        // call records.
        device.pick("listView", 0).tap("checkbox").tap("callButton").back().back().tab(3).tap("callRecords");
        assertTrue(device.top() instanceof CallRecordsActivity);
        // An empty remark is refused with a prompt and nothing is saved.
        device.tap("addMark").type("edit", "").tap("okButton");
        assertTrue(device.screen().contains("请填写备注"));
        device.type("edit", "明天装货").tap("okButton");
        assertEquals("明天装货", calls.callRecordsOf(account).get(0).getRemark());
        // btnAdd and the dialog's button put the called vehicle into the account's garage.
        device.tap("btnAdd").tap("dialog_button");
        assertTrue(vehicles.inGarage(account, vehicle.getVehicleId()));
    }
}
