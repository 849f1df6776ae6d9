package com.solnorix.android.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.SendSmsActivity;
import com.solnorix.launcher.Device;
import com.solnorix.standin.CallPaths;

import org.junit.Before;
import org.junit.Test;

/** J39: group SMS to drivers through the platform (paid), its checks, and the SMS records. */
public class SmsTest extends AppTestBase {

    private CallPaths calls;
    private CallPaths.DriverVehicle vehicle;

    @Before
    public void seedDriver() {
        calls = server.area(CallPaths.class);
        vehicle = calls.addDriverVehicle("京A12345", "张师傅", "13900139000", 36.067, 120.383);
    }

    /** The SMS screen as a vehicle's "send SMS" opens it (driverInfo "id,plate", vehicleId). */
    private Device smsScreen() {
        Device device = loggedIn();
        Intent intent = new Intent(device.focused(), SendSmsActivity.class);
        intent.putExtra("driverInfo", vehicle.getVehicleId() + ",京A12345");
        intent.putExtra("vehicleId", String.valueOf(vehicle.getVehicleId()));
        device.focused().startActivity(intent);
        device.settle();
        assertTrue(device.top() instanceof SendSmsActivity);
        return device.tap("btnClose");
    }

    @Test
    public void checksBeforeSending() {
        Device device = smsScreen().tap("btnSendSms");
        assertTrue(device.screen().contains("请勾选同意《安全信息责任条款》"));
        device.tap("cbProtocol").tap("btnSendSms");
        assertTrue(device.screen().contains("请填写短信内容"));
        device.tap("imbDelete");
        assertTrue(device.screen().contains("接收人至少需要一位"));
    }

    @Test
    public void unpaidSmsIsRefused() {
        Device device = smsScreen().tap("cbProtocol").type("etContent", "明天有货到上海").tap("btnSendSms");
        assertTrue(device.screen().contains("通信费余额不足"));
        assertTrue(calls.smsRecordsOf(account).isEmpty());
        assertEquals(null, server.getStore().lastSms("13900139000"));
    }

    @Test
    public void paidSmsIsSentChargedAndListed() {
        account.setCommunicationBalance(1.0);
        Device device = smsScreen().tap("cbProtocol").type("etContent", "明天有货到上海").tap("btnSendSms");
        assertTrue(device.screen().contains("发送短信成功"));
        assertTrue(server.getStore().lastSms("13900139000").contains("明天有货到上海"));
        assertEquals(0.9, account.getCommunicationBalance(), 0.001);
        device.tab(3).tap("smsRecords");
        assertTrue(device.screen().contains("明天有货到上海"));
    }
}
