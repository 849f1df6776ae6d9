/*
 * Tests the billing screens against server data. These are the management tab's balances, ID-check
 * count and validity dates, the recharge centre's products and card checks, the payment board's
 * product groups and card tip, the bank account page, and the login warning for a service near its
 * end. No purchase succeeds: each submitted card is answered with the UNPAID toast, and the
 * server's balance and membership stay as they were. Tests that need account state set it on the
 * server before logging in.
 */
package com.solnorix.android.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.BankAccountActivity;
import com.solnorix.android.activity.ConfirmRechargeActivity;
import com.solnorix.android.activity.PaymentBoardActivity;
import com.solnorix.android.activity.RechargeCardTipActivity;
import com.solnorix.android.activity.RechargeCenterActivity;
import com.solnorix.android.activity.SvipIntroduceActivity;
import com.solnorix.launcher.Device;
import com.solnorix.standin.BillingPaths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Recharge centre (J40), membership purchase on the payment board (J41), bank account (J42) and the
 * balances and validity of the management tab (J43). Nothing can be paid: purchases are refused.
 */
public class BillingTest extends AppTestBase {

    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000. The 24L makes it long, so 90 * DAY =
     * 7,776,000,000 does not overflow int.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * The toast every refused purchase shows.
     */
    private static final String UNPAID = "toast: 操作失败，请稍后再试";

    /**
     * Reads a view's text by id, so the id must name a TextView or the cast throws
     * ClassCastException.
     */
    private static String text(Device device, String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** Logged in, on the management tab, in the recharge centre for the call fee. */
    private Device rechargeCentre() {
        return loggedIn().tab(3).tap("payment_communication");
    }

    @Test
    public void managementTabShowsZeroBalancesAndNoMembership() {
        Device device = loggedIn().tab(3);

        // Amounts keep two decimals and the unit even at zero.
        assertEquals("0.00元", text(device, "communication"));
        assertEquals("0.00元", text(device, "insurance"));
        assertEquals("剩余0次", text(device, "idCheck"));
        assertEquals("(未开通)", text(device, "svipTextView"));
        // With no service validity set, the field is empty rather than showing a date.
        assertEquals("", text(device, "validTextView"));
    }

    @Test
    public void managementTabReadsTheAccountsStoredState() {
        // 12.5 must show as 12.50元 and 3 as 3.00元, so the tab formats every amount with two
        // decimals.
        account.setCommunicationBalance(12.5);
        account.setInsuranceBalance(3);
        account.setIdCheckCount(4);
        Date svipEnd = new Date(System.currentTimeMillis() + 30 * DAY);
        // Starts 30 days ago and ends 30 days ahead, so the membership is current when the tab is
        // read.
        account.setMembership("SVIP", new Date(System.currentTimeMillis() - 30 * DAY), svipEnd);
        Date serviceEnd = new Date(System.currentTimeMillis() + 90 * DAY);
        account.setServiceValidity(new Date(System.currentTimeMillis() - 60 * DAY), serviceEnd);

        Device device = loggedIn().tab(3);

        assertEquals("12.50元", text(device, "communication"));
        assertEquals("3.00元", text(device, "insurance"));
        assertEquals("剩余4次", text(device, "idCheck"));
        // The expected text formats the same Date objects as yyyy-MM-dd, so it matches whatever
        // day the test runs.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        assertEquals("(有效期至" + day.format(svipEnd) + ")", text(device, "svipTextView"));
        assertEquals("(有效期至" + day.format(serviceEnd) + ")", text(device, "validTextView"));
    }

    @Test
    public void rechargeCentreListsTheCardProductsAndAFullCardIsAnsweredUnpaid() {
        Device device = rechargeCentre();

        assertTrue(device.top() instanceof RechargeCenterActivity);
        assertEquals("充值通讯费", text(device, "title"));
        Spinner products = (Spinner) device.find("productSpinner");
        // The spinner must hold exactly the phone-fee products the server offers, so its count
        // follows the server's list.
        assertEquals(server.area(BillingPaths.class).products(BillingPaths.PHONE_FEE).size(),
                products.getAdapter().getCount());
        assertEquals("30元", products.getAdapter().getItem(0));
        assertEquals("30元通讯费", text(device, "service"));

        // A 17-digit number and an 18-digit password pass the app's own checks, so the refusal
        // comes from the server.
        device.pick("productSpinner", 1)
                .type("cardNum", "12345678901234567")
                .type("cardPwd", "123456789012345678")
                .tap("buyButton");

        assertTrue(device.screen().contains(UNPAID));
        assertTrue(device.top() instanceof RechargeCenterActivity);
        // The balance stays 0 on the server and, after going back, on the tab as well.
        assertEquals(0.0, account.getCommunicationBalance(), 0.0);
        device.back();
        assertEquals("0.00元", text(device, "communication"));
    }

    @Test
    public void cardInputIsCheckedBeforeAnythingIsSent() {
        Device device = rechargeCentre().pick("productSpinner", 1);

        // Three taps in turn with an empty number, a 9-digit number and a missing password; each
        // gets its own toast and the screen stays put.
        device.tap("buyButton");
        String screen = device.screen();
        assertTrue(screen, screen.contains("toast: 请输入充值卡号"));

        device.type("cardNum", "123456789").tap("buyButton");
        assertTrue(device.screen().contains("toast: 卡号有误，请重新输入"));

        // 17 digits pass the number check, so the next refusal is for the password.
        device.type("cardNum", "12345678901234567").tap("buyButton");
        assertTrue(device.screen().contains("toast: 请输入充值卡密码"));
        assertTrue(device.top() instanceof RechargeCenterActivity);
    }

    @Test
    public void membershipBoughtWithACarrierCardIsAnsweredUnpaid() {
        // The recharge centre caches the card products the payment board offers.
        Device device = rechargeCentre().back().tab(0)
                .tap("publish_vehicle_layout")
                .tap("buyButton");
        assertTrue(device.top() instanceof PaymentBoardActivity);

        // Tab 2 of the payment board offers two products.
        device.tab(2);
        assertEquals(2, ((RadioGroup) device.find("product_radioGroup")).getChildCount());
        // Tab 1 and then tab 0 are opened, and the card type link on tab 0 opens the tip screen;
        // back returns to the board.
        device.tab(1).tab(0).tap("check_card_type");
        assertTrue(device.top() instanceof RechargeCardTipActivity);
        device.back();

        RadioGroup group = (RadioGroup) device.find("product_radioGroup");
        // The group on tab 0 holds three choices, and the third one (index 2) is the card bought
        // here.
        assertEquals(3, group.getChildCount());
        group.getChildAt(2).performClick();
        device.type("rechargeCardNum", "12345678901234567")
                .type("rechargeCardPassword", "123456789012345678")
                .tap("buyButton");
        assertTrue(device.top() instanceof ConfirmRechargeActivity);
        // The confirm screen names the chosen card and amount before anything is sent.
        assertEquals("您选择的是\"中国移动30元充值卡\"30元通讯费", text(device, "chooseTypeTip"));

        device.tap("okButton");

        assertTrue(device.screen().contains(UNPAID));
        // After the refusal the server still holds no membership and no end date.
        assertNull(account.getMembership());
        assertNull(account.getMembershipEnd());
    }

    @Test
    public void bankAccountPageListsTheOfflinePaymentAccounts() {
        // Adds an offline account so the page can be searched for its number.
        server.area(BillingPaths.class).addBankAccount("物流货主服务平台", "中国农业银行", "6228480000000000000");

        Device device = rechargeCentre().tap("bankAccount");

        assertTrue(device.top() instanceof BankAccountActivity);
        // The page is loaded as data into a WebView, and its shadow returns that HTML so the
        // notice, account number and service telephone can be found in it.
        String page = shadowOf((WebView) device.find("contentWebView")).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("暂不支持在线支付") && page.contains("6228480000000000000")
                && page.contains(server.getStore().getServiceTel()));

        device.back().back();
        // The next button of the SVIP introduction leads to the same bank account page.
        device.start(new Intent(RuntimeEnvironment.getApplication(), SvipIntroduceActivity.class)).tap("btn_next");
        assertTrue(device.top() instanceof BankAccountActivity);
    }

    @Test
    public void loginWarnsWhenTheServiceExpiresWithinTwoDays() {
        // The service ends one day from now, inside the two-day window, so the warning reads 1
        // day.
        account.setServiceValidity(new Date(System.currentTimeMillis() - 30 * DAY),
                new Date(System.currentTimeMillis() + DAY));

        Device device = loggedIn();

        assertTrue(device.screen().contains("dialog_message: 您的服务将在1天后到期"));
        device.tap("dialog_button");
        assertTrue(device.top() instanceof PaymentBoardActivity);
        // The payment board opened from the warning carries the action LoginActivity in its
        // intent.
        assertEquals("LoginActivity", device.top().getIntent().getAction());
    }
}
