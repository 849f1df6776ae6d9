package com.solnorix.android.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.idcheck.BranchesListActivity;
import com.solnorix.android.activity.insurance.BaseInsuranceInfoActivity;
import com.solnorix.android.activity.insurance.FreightInfoActivity;
import com.solnorix.android.activity.insurance.InsuranceInfoActivity;
import com.solnorix.android.activity.insurance.InsuranceProductListActivity;
import com.solnorix.android.activity.insurance.InsuranceProtocolActivity;
import com.solnorix.android.model.InsuranceItem;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.bean.Session;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.HostProvider;
import com.solnorix.launcher.Device;
import com.solnorix.standin.InsurancePaths;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Cargo insurance: buying a policy from the insurance balance (J44), the history with the
 * e-policy PDF (J45) and the product list (J46).
 */
public class CargoInsuranceTest extends AppTestBase {

    /** A fresh process: no draft left in the app's static state by an earlier test. */
    @Before
    public void noDraft() {
        AppState.setVehicleInfo(new InsuranceItem());
    }

    /** Home tab → insurance → tick the protocol → next: the insurance form. */
    private Device atInsuranceForm() {
        return loggedIn().tap("insuranceRL").tap("cbProtocol").tap("btnNext");
    }

    /** Fills the insurance form (100000 yuan on the first plan) and goes on to the freight form. */
    private Device atFreightForm() {
        // Typing 10 gives a stored policy amount of 100000, so the field counts in units of ten
        // thousand yuan.
        return atInsuranceForm().type("insuranceAmountET", "10").type("insuredNameET", "张三")
                .type("phoneET", MOBILE).tap("btnNext");
    }

    /** Fills the freight form with the pay password and submits it. */
    private Device submit(Device device, String payPassword) {
        return device.type("trunkPlateNumET", "京A12345").type("invoiceCodeET", "WB001")
                .type("amountET", "20").type("freightNameET", "电视机")
                .type("departureDetailET", "北京市").type("destinationDetailET", "上海市")
                .type("payPasswordET", payPassword).tap("submitButton");
    }

    private List<InsurancePaths.Policy> policies() {
        return server.area(InsurancePaths.class).policiesOf(account);
    }

    private static String text(Device device, String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void buysAPolicyFromTheBalanceTheTestSet() {
        // A balance of 100 covers the premium of 30, leaving 70 after the purchase.
        account.setInsuranceBalance(100);
        Device device = submit(atFreightForm(), PASSWORD);

        assertEquals("投保成功", text(device, "dialog_message"));
        List<InsurancePaths.Policy> policies = policies();
        assertEquals(1, policies.size());
        InsurancePaths.Policy policy = policies.get(0);
        assertEquals(100000, policy.getAmount(), 0.001);
        // A premium of 30 for the typed 10 matches the 300 to 900.0 pricing below: on this plan
        // the premium is three times the typed value.
        assertEquals(30, policy.getPremium(), 0.001);
        assertEquals("张三", policy.field("insuranceName"));
        assertEquals("北京市", policy.field("startPort"));
        assertEquals("电视机", policy.field("item"));
        assertEquals(70, account.getInsuranceBalance(), 0.001);
    }

    @Test
    public void theProtocolMustBeAccepted() {
        Device device = loggedIn().tap("insuranceRL").tap("btnNext");

        // Next without the tick toasts and stays on the protocol screen.
        assertEquals("请勾选同意《投保协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(device.top() instanceof InsuranceProtocolActivity);

        device.tap("cbProtocol").tap("btnNext");
        assertTrue(device.top() instanceof BaseInsuranceInfoActivity);
    }

    @Test
    public void theAmountIsCheckedAndPricedByThePlan() {
        account.setInsuranceBalance(100);
        Device device = atInsuranceForm().type("insuredNameET", "张三").tap("btnNext");
        assertEquals("请输入货物价值", ShadowToast.getTextOfLatestToast());

        // Below the minimum cover the premium field stays empty. The toast comes from typing
        // alone, before any button is tapped.
        device.type("insuranceAmountET", "0.5");
        assertEquals("货物价值低于最低保额", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(device, "tvPremium"));

        // 300 prices to 900.0, which is over the balance of 100. The balance toast appears, and
        // btnNext keeps the form on top.
        device.type("insuranceAmountET", "300");
        assertEquals("900.0", text(device, "tvPremium"));
        assertEquals("保费超过保险余额，请先充值", ShadowToast.getTextOfLatestToast());
        device.tap("btnNext");
        assertTrue(device.top() instanceof BaseInsuranceInfoActivity);
    }

    @Test
    public void anAccountWithoutBalanceIsRefusedAtTheForm() {
        // With no balance set, the same values that atFreightForm gets through with are refused at
        // this form.
        Device device = atInsuranceForm().type("insuranceAmountET", "10").type("insuredNameET", "张三")
                .tap("btnNext");

        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertTrue(device.top() instanceof BaseInsuranceInfoActivity);
    }

    @Test
    public void restrictedDeparturesAreCleared() {
        account.setInsuranceBalance(100);
        Device device = atFreightForm();

        // A Tibet departure and an Urumqi departure are both cleared from the field, while Beijing
        // and Shanghai stay.
        device.type("departureDetailET", "西藏拉萨");
        assertEquals("起运地不能为港澳台、西藏地区及途径西藏的地区", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(device, "departureDetailET"));

        device.type("departureDetailET", "乌鲁木齐市天山区");
        assertEquals("", text(device, "departureDetailET"));

        device.type("departureDetailET", "北京市").type("destinationDetailET", "上海市");
        assertEquals("北京市", text(device, "departureDetailET"));
        assertEquals("上海市", text(device, "destinationDetailET"));
    }

    @Test
    public void anUnpaidApplicationIsRefused() {
        account.setInsuranceBalance(100);
        Device device = atFreightForm();
        // The balance is removed only after the form check has passed, so the refusal must come
        // from the server on submit. No policy may be stored, and the freight form stays on top.
        account.setInsuranceBalance(0);

        submit(device, PASSWORD);

        assertEquals("操作失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(device.top() instanceof FreightInfoActivity);
        assertTrue(policies().isEmpty());
    }

    @Test
    public void aWrongPayPasswordIsRefused() {
        account.setInsuranceBalance(100);
        // A wrong pay password gets the same generic failure toast and leaves both the balance and
        // the policies unchanged.
        Device device = submit(atFreightForm(), "wrong");

        assertEquals("操作失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(policies().isEmpty());
        assertEquals(100, account.getInsuranceBalance(), 0.001);
    }

    @Test
    public void aNewAccountHasAnEmptyHistory() {
        Device device = loggedIn().tab(3).tap("insuranceHistory");

        assertEquals("暂无数据", text(device, "prompt"));
        // An empty history hides the list view and shows the empty prompt instead.
        assertEquals(View.GONE, device.top().findViewById(
                com.evlatia.common.R.id.insuranceListView).getVisibility());
    }

    @Test
    public void aNextHistoryPageThatFailsCanBeAskedForAgain() throws Exception {
        account.setInsuranceBalance(1000);
        Device device = loggedIn();
        // Policies are bought by calling the apply endpoint directly with the logged-in session's
        // id and token, rather than through the forms.
        Session session = CallerContext.getDefaultCaller();
        for (int i = 0; i < 16; i++) { // a full first page of 15 and one more on the second
            new URL(server.getBaseUrl() + "/mobile/insurance/freight/apply.do?mainItemId=1&amount=100000"
                    + "&insuranceName=a&item=b&sailDate=2026-01-01&startPort=c&endPort=d&payPwd=" + PASSWORD
                    + "&sid=" + session.getSessionId() + "&st=" + session.getSessionToken()).openStream().close();
        }
        device.tab(3).tap("insuranceHistory");
        ListView list = (ListView) device.find("insuranceListView");

        onHost("http://127.0.0.1:1", () -> device.tap("ask_for_more")); // no network: the second page fails
        device.tap("ask_for_more");

        // All sixteen rows are listed, and the footer is gone since there is no further page.
        assertEquals(16, list.getCount());
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void theBoughtPolicyIsListedAndItsPdfDownloaded() throws Exception {
        account.setInsuranceBalance(100);
        // Closing the success dialog lands on the history list, where the new policy is the only
        // row.
        Device device = submit(atFreightForm(), PASSWORD).tap("dialog_button");
        String policyNo = policies().get(0).getPolicyNo();

        ListView list = (ListView) device.find("insuranceListView");
        assertEquals(1, list.getCount()); // one short page: no load-more footer
        assertEquals(policyNo, text(device, "tvInsuranceCode"));

        device.pick("insuranceListView", 0);
        assertTrue(device.top() instanceof InsuranceInfoActivity);
        assertEquals(policyNo, text(device, "tvPolicyNo"));

        // INSURANCE_DIR was fixed when the class first loaded, maybe under an earlier test's
        // storage: the card's folders above it exist on a device.
        new File(DateFormats.INSURANCE_DIR).getParentFile().mkdirs();
        device.tap("btnDownload");
        File pdf = new File(DateFormats.INSURANCE_DIR + policyNo + ".pdf");
        // The saved file must start with the PDF signature. ISO-8859-1 maps each byte to one char,
        // so the prefix compares byte for byte.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-"));
        // This call empties the earlier events, so the next takeEvents holds only what the dialog
        // button produced, which must name the PDF file.
        device.takeEvents();
        device.tap("dialog_button");
        assertTrue(String.join("\n", device.takeEvents()).contains(policyNo + ".pdf"));
    }

    @Test
    public void aPdfTheServerRefusesIsNotSavedNorReportedAsDownloaded() {
        account.setInsuranceBalance(100);
        Device device = submit(atFreightForm(), PASSWORD).tap("dialog_button");
        File pdf = new File(DateFormats.INSURANCE_DIR + policies().get(0).getPolicyNo() + ".pdf");
        pdf.delete(); // maybe left by an earlier test's download of the same number
        new File(DateFormats.INSURANCE_DIR).getParentFile().mkdirs();

        device.pick("insuranceListView", 0);
        // Expired sessions make the server refuse the download, so no file may appear and the
        // failure toast must show.
        server.expireSessions();
        device.tap("btnDownload");

        assertFalse(pdf.exists());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPdfCutShortByTheConnectionIsNotKeptNorReportedAsDownloaded() throws Exception {
        account.setInsuranceBalance(100);
        Device device = submit(atFreightForm(), PASSWORD).tap("dialog_button");
        File pdf = new File(DateFormats.INSURANCE_DIR + policies().get(0).getPolicyNo() + ".pdf");
        new File(DateFormats.INSURANCE_DIR).getParentFile().mkdirs();
        device.pick("insuranceListView", 0);

        // A host whose connection closes after the first bytes of a 2048-byte PDF.
        try (ServerSocket host = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try (Socket socket = host.accept()) {
                    socket.getInputStream().read(new byte[8192]);
                    socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/pdf\r\n"
                            + "Content-Length: 2048\r\n\r\n%PDF-1.4\n").getBytes("ISO-8859-1"));
                } catch (IOException ignored) {
                    // the download then fails on its own
                }
            }).start();
            // The download runs while this host is open, and leaving the try closes the listening
            // socket afterwards.
            onHost("http://127.0.0.1:" + host.getLocalPort(), () -> device.tap("btnDownload"));
        }

        assertFalse(pdf.exists());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProductListShowsTheServersProducts() {
        Device device = loggedIn().start(new Intent(RuntimeEnvironment.getApplication(),
                InsuranceProductListActivity.class));

        ListView list = (ListView) device.find("idCardProductListView");
        // The server supplies three products, and picking the first one leads to the branches
        // screen.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(device.screen().contains("货运险10万元保额"));

        device.pick("idCardProductListView", 0);
        assertTrue(device.top() instanceof BranchesListActivity);
    }

    @Test
    public void aProductListThatFailsToLoadStopsLoading() {
        Device device = loggedIn();
        onHost("http://127.0.0.1:1", // no network
                () -> device.start(new Intent(RuntimeEnvironment.getApplication(), InsuranceProductListActivity.class)));

        // With no footer left, the list shows that loading stopped after the failed request.
        assertEquals(0, ((ListView) device.find("idCardProductListView")).getFooterViewsCount());
    }

    /** Runs a step with the app pointed at another host, then points it back at the stand-in server. */
    private void onHost(String host, Runnable step) {
        HostProvider.setOverrideHost(host);
        try {
            step.run();
        } finally {
            HostProvider.setOverrideHost(server.getBaseUrl());
        }
    }
}
