package com.solnorix.android.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.baidu.location.LocationClient;
import com.solnorix.android.activity.SendSmsActivity;
import com.solnorix.android.activity.SmsRecordActivity;
import com.solnorix.android.vehicle.VehicleTestBase;
import com.solnorix.launcher.Device;
import com.solnorix.standin.CallPaths;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** J39: group SMS to drivers through the platform (paid), its checks, and the SMS records. */
public class SmsTest extends VehicleTestBase {

    private CallPaths calls;

    @Before
    public void seedDriver() {
        // The area is fetched before onlineDriver runs, so the driver the SMS screen later selects
        // is registered before any test logs in.
        calls = server.area(CallPaths.class);
        onlineDriver();
    }

    /** The group SMS screen for the online vehicles selected in batch mode (here the one near the device). */
    private Device smsScreen() {
        Device device = loggedIn();
        // The device is placed at these coordinates and settled so the online vehicle list can
        // load around it before the taps below.
        LocationClient.setDeviceLocation(39.90, 116.40);
        device.settle();
        // The taps enter batch mode, tick every vehicle and open SMS; the assertion confirms the
        // send screen is on top before btnClose is tapped.
        device.tap("online_vehicle").tap("btnOperate").tap("tvOperate").tap("checkboxAll").tap("sms_img_button");
        assertTrue(device.top() instanceof SendSmsActivity);
        return device.tap("btnClose");
    }

    @Test
    public void checksBeforeSending() {
        // The three refusals are checked in the order the form raises them: the agreement first,
        // then empty content, then no recipient once imbDelete removes the only one.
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
        // Neither the account's records nor the phone's last SMS may exist, so the refusal comes
        // before anything is stored or sent.
        assertTrue(calls.smsRecordsOf(account).isEmpty());
        assertEquals(null, server.getStore().lastSms("13900139000"));
    }

    @Test
    public void paidSmsIsSentChargedAndListed() {
        account.setCommunicationBalance(1.0);
        Device device = smsScreen().tap("cbProtocol").type("etContent", "明天有货到上海").tap("btnSendSms");
        assertTrue(device.screen().contains("发送短信成功"));
        assertTrue(server.getStore().lastSms("13900139000").contains("明天有货到上海"));
        // The balance goes from 1.0 to 0.9, so one SMS to the single recipient costs 0.1; the
        // 0.001 delta absorbs floating-point error.
        assertEquals(0.9, account.getCommunicationBalance(), 0.001);
        device.tap("btnOperate").tap("tvSmsRecord");
        assertTrue(device.screen().contains("明天有货到上海"));
    }

    @Test
    public void offlineLoadMoreEndsItsSpinner() {
        Device device = loggedIn();
        // Clearing the active network info makes the app see no connection before the records
        // screen starts.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        device.start(new Intent(RuntimeEnvironment.getApplication(), SmsRecordActivity.class)).tap("footer_hint_text");
        // The footer must show its load-more hint again, which means the spinner was ended; the
        // screen dump serves as the failure message.
        assertTrue(device.screen(), device.screen().contains("查看更多"));
    }
}
