package com.solnorix.android.idcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.android.activity.idcheck.BranchesListActivity;
import com.solnorix.android.activity.idcheck.ConfirmIdCardInfoActivity;
import com.solnorix.android.activity.idcheck.FillIdCardInfoActivity;
import com.solnorix.android.activity.idcheck.FreeIdCardProtocolActivity;
import com.solnorix.android.activity.idcheck.IdCardCheckResultActivity;
import com.solnorix.android.activity.idcheck.IdCardListActivity;
import com.solnorix.android.activity.idcheck.IdCardProductListActivity;
import com.solnorix.launcher.Device;
import com.solnorix.standin.IdCheckPaths;
import com.umeng.analytics.MobclickAgent;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * ID-card checks (J47–J51): activating the free service, checks against the server's identity
 * records, the free quota, the records and their edit, sharing a result, packages and branches.
 */
public class IdCheckTest extends AppTestBase {

    /**
     * This name and number pair is one the server's records treat as matching, so checking it
     * gives the consistent result.
     */
    static final String MATCHED_NAME = "王小明";
    static final String MATCHED_ID = "110101199003071233";

    private IdCheckPaths idCheck() {
        return server.area(IdCheckPaths.class);
    }

    /** Logs in, opens the ID check from the home tab and activates the free service. */
    private Device activated() {
        // The dashboard must be on top before check_id_card is tapped, and the agreement screen
        // before its checkbox, so each tap reaches the screen it targets.
        Device device = await(await(loggedIn(), ConsignorDashboardActivity.class).tap("check_id_card"),
                FreeIdCardProtocolActivity.class);
        return await(device.tap("cbProtocol").tap("btnActive"), FillIdCardInfoActivity.class);
    }

    /** Fills the form and confirms with the pay password. */
    private Device check(Device device, String name, String number) {
        device.type("checkNameEditText", name).type("idCardNumEditText", number).tap("okButton");
        // The pay password confirmed here is the same PASSWORD the login uses.
        await(device, ConfirmIdCardInfoActivity.class).type("passwordEditText", PASSWORD).tap("okButton");
        return await(device, IdCardCheckResultActivity.class);
    }

    /** Opens the ID check from the home tab (after going back from a result). */
    private Device reopen(Device device) {
        // Back returns to the dashboard. Since the service is already active, the tap opens the
        // form itself rather than the agreement.
        return await(await(device.back(), ConsignorDashboardActivity.class).tap("check_id_card"),
                FillIdCardInfoActivity.class);
    }

    /** Lets late answers arrive until the given screen is on top (or about 20 s have passed). */
    private static Device await(Device device, Class<?> screen) {
        return until(device, () -> screen.isInstance(device.top()));
    }

    /** Lets late answers arrive until the condition holds (or about 20 s have passed). */
    private static Device until(Device device, BooleanSupplier condition) {
        // The loop returns the device whether or not the condition held, so callers must assert
        // the outcome themselves.
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            device.settle();
        }
        return device;
    }

    private static String text(Device device, String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void activatingTheFreeServiceNeedsTheAgreementTicked() {
        Device device = await(await(loggedIn(), ConsignorDashboardActivity.class).tap("check_id_card"),
                FreeIdCardProtocolActivity.class);
        assertTrue(device.top() instanceof FreeIdCardProtocolActivity);

        // Without the tick the button only toasts and the server stays unactivated. Ticking and
        // then activating moves on to the form and records the activation.
        device.tap("btnActive");
        assertTrue(device.screen().contains("toast: 请勾选同意《服务协议》"));
        assertFalse(idCheck().isActivated(account));

        device.tap("cbProtocol").tap("btnActive");
        assertTrue(device.top() instanceof FillIdCardInfoActivity);
        assertTrue(idCheck().isActivated(account));
    }

    @Test
    public void checksCompareWithTheRecordsAndUseFreeChecks() {
        Device device = check(activated(), MATCHED_NAME, MATCHED_ID);
        assertTrue(device.top() instanceof IdCardCheckResultActivity);
        assertEquals("身份证号码与姓名一致", text(device, "checkResultTextView"));
        assertEquals("北京市公安局东城分局", text(device, "institutionTextView"));
        // Each check of a new card uses one free check, so two checks leave FREE_CHECKS minus two.
        assertEquals(IdCheckPaths.FREE_CHECKS - 1, idCheck().freeLeft(account));

        check(reopen(device), "李四", "310104198511122043");
        assertEquals("身份证号码与姓名不一致", text(device, "checkResultTextView"));
        assertEquals(IdCheckPaths.FREE_CHECKS - 2, idCheck().freeLeft(account));
    }

    @Test
    public void aCardCheckedBeforeShowsItsResultWithoutACheck() {
        // The same card is entered again after its first check. The result must open after
        // okButton alone, and the free count must show only the first check as used.
        Device device = reopen(check(activated(), MATCHED_NAME, MATCHED_ID))
                .type("checkNameEditText", MATCHED_NAME).type("idCardNumEditText", MATCHED_ID).tap("okButton");

        assertTrue(await(device, IdCardCheckResultActivity.class).top() instanceof IdCardCheckResultActivity);
        assertEquals("身份证号码与姓名一致", text(device, "checkResultTextView"));
        assertEquals(IdCheckPaths.FREE_CHECKS - 1, idCheck().freeLeft(account));
    }

    @Test
    public void badIdNumbersAreRefusedByTheForm() {
        Device device = activated().type("checkNameEditText", MATCHED_NAME);
        String[] bad = {"11010119900307123", "110101199003071234", "110101199002301236", // length, check digit, 30 Feb
                "1101011990030712A3"}; // a letter before the check digit
        // Each bad number must toast the format error and leave the form on top, and no record may
        // reach the server.
        for (String number : bad) {
            device.type("idCardNumEditText", number).tap("okButton");
            assertTrue(number, device.screen().contains("toast: 身份证号码格式不正确"));
            assertTrue(device.top() instanceof FillIdCardInfoActivity);
        }
        assertEquals(0, idCheck().records(account).size());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndUsesNoCheck() {
        Device device = activated().type("checkNameEditText", MATCHED_NAME).type("idCardNumEditText", MATCHED_ID)
                .tap("okButton");
        // The toast count is read first, so the wait below detects a new toast rather than an
        // earlier one.
        int toasts = ShadowToast.shownToastCount();
        await(device, ConfirmIdCardInfoActivity.class).type("passwordEditText", "wrong").tap("okButton");

        until(device, () -> ShadowToast.shownToastCount() > toasts);
        assertTrue(device.screen().contains("toast: "));
        assertFalse(device.top() instanceof IdCardCheckResultActivity);
        // A refused password must leave the free quota untouched, with no result screen shown.
        assertEquals(IdCheckPaths.FREE_CHECKS, idCheck().freeLeft(account));
    }

    @Test
    public void whenTheFreeChecksAreUsedUpAChecksIsPaid() {
        Device device = activated();
        String[][] people = {{"王小明", "110101199003071233"}, {"李秀英", "310104198511122043"}, {"张伟", "440305199205203313"}};
        // Each check followed by a reopen uses one free check. After these three the server must
        // report none left.
        for (String[] person : people) {
            reopen(check(device, person[0], person[1]));
        }
        assertEquals(0, idCheck().freeLeft(account));
        // The remaining-count label updates late, so the test waits for it to read 0 before trying
        // a fourth card, which the form then refuses with the buy prompt.
        until(device, () -> "0 次".equals(text(device, "remainingCheckTimeTextView")));
        assertEquals("0 次", text(device, "remainingCheckTimeTextView"));
        device.type("checkNameEditText", "刘芳").type("idCardNumEditText", "510107197809094569").tap("okButton");
        assertTrue(device.screen().contains("toast: 查询次数已用完，请购买"));

        // A paid count of one is set on the account, and the reopened form is waited on until its
        // label shows it. The fourth card can then be checked, after which the paid count is zero.
        account.setIdCheckCount(1);
        until(reopen(device), () -> "1 次".equals(text(device, "remainingCheckTimeTextView")));
        check(device, "刘芳", "510107197809094569");
        assertEquals("身份证号码与姓名一致", text(device, "checkResultTextView"));
        assertEquals(0, account.getIdCheckCount());
    }

    @Test
    public void recordsAreListedViewedAndTheirPlateEdited() throws Exception {
        // The plate digits typed before the check become the record's plate, which the records
        // list shows with the 京A prefix.
        Device device = activated().type("numberEditText", "12345");
        // Back from the result lands on the dashboard, whose tab 3 holds the records entry.
        await(check(device, MATCHED_NAME, MATCHED_ID).back(), ConsignorDashboardActivity.class).tab(3).tap("check_id");
        until(device, () -> device.top() instanceof IdCardListActivity && device.screen().contains("plateNumberTextView"));
        assertEquals("京A12345", text(device, "plateNumberTextView"));

        device.pick("idCardListView", 0);
        assertEquals(MATCHED_NAME, text(device, "checkNameTextView"));
        // Three digits are refused with the plate format toast. Five digits are accepted, and the
        // new plate is stored as the record's remark on the server.
        device.back().tap("btnModify").type("numberEditText", "678").tap("button2");
        assertTrue(device.screen().contains("toast: 车牌号码格式不正确"));

        device.type("numberEditText", "67890").tap("button2");
        until(device, () -> "京A67890".equals(text(device, "plateNumberTextView")));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JSONObject record = idCheck().records(account).get(0);
        assertEquals("京A67890", record.getString("remark"));
    }

    @Test
    public void aResultIsSharedByMms() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Device device = check(activated(), MATCHED_NAME, MATCHED_ID).tap("sendMMSButton");

        String screen = device.screen();
        // The share is a chooser that wraps a SEND intent.
        assertTrue(screen, screen.contains("intent: android.intent.action.CHOOSER"));
        assertTrue(screen.contains("android.intent.action.SEND"));
    }

    @Test
    public void packagesAreListedAndLeadToTheBranches() {
        // The Branches online parameter gives one branch as pipe-separated fields. Picking row 1
        // of the branches list must dial its phone field.
        MobclickAgent.setConfigParam("Branches", "北京|王经理|01012345678|朝阳区某路1号");
        Device device = activated().tap("buyButton");
        // The package list loads late, so the wait also requires the first package's name to be on
        // screen.
        until(device, () -> device.top() instanceof IdCardProductListActivity
                && device.screen().contains("身份证查询10次套餐"));
        assertTrue(device.top() instanceof IdCardProductListActivity);

        device.pick("idCardProductListView", 0);
        assertTrue(device.top() instanceof BranchesListActivity);
        device.pick("branchesListView", 1);
        assertTrue(device.screen().contains("intent: android.intent.action.DIAL 01012345678"));
    }
}
