// Stand-in for the app's backend (no real server can be had): the freight insurance paths of the stand-in server
// (plans, products, remaining premium, application, applied records, e-policy PDF).
package com.solnorix.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Freight insurance. The premium is paid from the account's insurance balance with its pay
 * password; a balance below the premium refuses the application as unpaid (PAYMENT_UNAVAILABLE).
 * Balances are 0 unless a test sets one on the account. An accepted application becomes a policy
 * with a policy number, listed in the account's applied records, whose e-policy is a small PDF.
 */
public final class InsurancePaths {

    /** Error code for a wrong pay password (the app shows its generic failure toast). */
    public static final String PAY_PASSWORD_WRONG = "PAY_PASSWORD_WRONG";

    /** One insurance plan ("main item"), as the plan list sends it (ItemParser keys). */
    public static final class Plan {
        final String id;
        final String mainItemCode;
        final String itemAbbr;
        final String itemContent;
        final double rate;
        final boolean enabled;
        final double minAmount;
        final double maxAmount;
        final String franchise;
        final String itemCodes;
        final String packCodes;

        Plan(String id, String mainItemCode, String itemAbbr, String itemContent, double rate, boolean enabled,
                double minAmount, double maxAmount, String franchise, String itemCodes, String packCodes) {
            this.id = id;
            this.mainItemCode = mainItemCode;
            this.itemAbbr = itemAbbr;
            this.itemContent = itemContent;
            this.rate = rate;
            this.enabled = enabled;
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
            this.franchise = franchise;
            this.itemCodes = itemCodes;
            this.packCodes = packCodes;
        }

        JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("mainItemCode", mainItemCode);
            json.put("itemAbbr", itemAbbr);
            json.put("itemContent", itemContent);
            json.put("rate", String.valueOf(rate));
            json.put("enabled", enabled);
            json.put("minAmount", minAmount);
            json.put("maxAmount", maxAmount);
            json.put("franchise", franchise);
            json.put("itemCodes", itemCodes);
            json.put("packCodes", packCodes);
            return json;
        }
    }

    /** An accepted application. */
    public static final class Policy {
        private final long id;
        private final long userId;
        private final String policyNo;
        private final Plan plan;
        private final double amount;
        private final double premium;
        private final JSONObject fields;
        private final Date createTime;

        Policy(long id, long userId, String policyNo, Plan plan, double amount, double premium, JSONObject fields,
                Date createTime) {
            this.id = id;
            this.userId = userId;
            this.policyNo = policyNo;
            this.plan = plan;
            this.amount = amount;
            this.premium = premium;
            this.fields = fields;
            this.createTime = createTime;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public double getAmount() {
            return amount;
        }

        public double getPremium() {
            return premium;
        }

        /** An application field by its request name (insuranceName, startPort, item, sailDate, ...). */
        public String field(String name) {
            return fields.optString(name);
        }

        /** The record as the applied-records list sends it (InsuranceParser keys). */
        JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject(fields.toString());
            json.put("mainItemCode", plan.mainItemCode);
            json.put("itemContent", plan.itemContent);
            json.put("amount", amount);
            json.put("rate", plan.rate);
            json.put("premium", premium);
            json.put("effectDate", fields.optString("sailDate"));
            json.put("policyNo", policyNo);
            json.put("status", 1);
            json.put("ePolicyStatus", 1);
            return json;
        }
    }

    /** The application's text fields, stored as sent and listed back under the same keys. */
    private static final String[] APPLY_FIELDS = {"insuranceName", "insuranceTel", "insuranceEmail", "voyNo",
            "packCode", "itemCode", "mark", "quantity", "item", "sailDate", "startPort", "endPort"};

    private final Store store;
    private final List<Plan> plans = new ArrayList<Plan>();
    private final List<JSONObject> products = new ArrayList<JSONObject>();
    private final List<Policy> policies = new ArrayList<Policy>();

    public InsurancePaths(StandInServer server) {
        this.store = server.getStore();
        String franchise = "每次事故绝对免赔额为人民币3000元或损失金额的10%，两者以高者为准";
        plans.add(new Plan("1", "BASIC", "基本险", "国内水路、陆路货物运输保险基本险", 0.0003, true,
                10000, 5000000, franchise, "01,02,03,04,05,06,07,08,99", "01,02,03,04,05,06,07,99"));
        plans.add(new Plan("2", "COMPREHENSIVE", "综合险", "国内水路、陆路货物运输保险综合险，扩展全程公路运输盗抢责任", 0.0005,
                true, 10000, 11000000, franchise, "01,02,03,06,08,99", "01,02,03,04,99"));
        plans.add(new Plan("3", "FRAGILE", "易碎品险", "易碎品货物运输保险", 0.001, false,
                10000, 1000000, "每次事故绝对免赔额为损失金额的20%", "03,08", "01,02"));
        addProduct(1L, "货运险10万元保额", 10, 30, 50, 3);
        addProduct(2L, "货运险50万元保额", 50, 150, 200, 3);
        addProduct(3L, "货运险100万元保额", 100, 280, 400, 2.8f);
        server.register("/mobile/insurance/freight/mainitem-list.do", this::planList);
        server.register("/mobile/insurance/buy_view_list.do", this::productList);
        server.register("/mobile/insurance/freight/remaining-premium.do", this::remainingPremium);
        server.register("/mobile/insurance/freight/apply.do", this::apply);
        server.register("/mobile/insurance/freight/applied-records.do", this::appliedRecords);
        server.registerPrefix("/insurance/freight/epolicy-file/", this::ePolicyFile);
    }

    /** A product for sale (IdCardProduct keys): coverage in 10k yuan (checkTimes), prices in yuan. */
    private void addProduct(long id, String name, float coverage, float discountPrice, float marketPrice,
            float unitPrice) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("name", name);
            json.put("productName", name);
            json.put("checkTimes", coverage);
            json.put("discountPrice", discountPrice);
            json.put("marketPrice", marketPrice);
            json.put("unitPrice", unitPrice);
            products.add(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account's policies, newest first. */
    public synchronized List<Policy> policiesOf(Store.Account account) {
        List<Policy> list = new ArrayList<Policy>();
        for (Policy policy : policies) {
            if (policy.userId == account.getUserId()) {
                list.add(policy);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** The plans as a JSON array (the app keeps the array's text). */
    private Object planList(Request request) throws JSONException {
        StandInServer.requireLogin(request);
        JSONArray array = new JSONArray();
        for (Plan plan : plans) {
            array.put(plan.toJson());
        }
        return array;
    }

    private Object productList(Request request) throws JSONException {
        StandInServer.requireLogin(request);
        JSONArray array = new JSONArray();
        for (JSONObject product : products) {
            array.put(new JSONObject(product.toString()));
        }
        return array;
    }

    /** The account's insurance balance, as text. */
    private Object remainingPremium(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        return String.valueOf(account.getInsuranceBalance());
    }

    private Plan findPlan(String id) {
        for (Plan plan : plans) {
            if (plan.id.equals(id)) {
                return plan;
            }
        }
        return null;
    }

    /**
     * Checks the plan and its limits, the pay password, then pays the premium (amount × rate) from
     * the insurance balance and issues the policy.
     */
    private Object apply(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        Plan plan = findPlan(request.require("mainItemId"));
        if (plan == null || !plan.enabled) {
            throw ApiError.badParam("mainItemId");
        }
        double amount;
        try {
            amount = Double.parseDouble(request.require("amount"));
        } catch (NumberFormatException e) {
            throw ApiError.badParam("amount");
        }
        if (amount < plan.minAmount || amount > plan.maxAmount) {
            throw ApiError.badParam("amount");
        }
        for (String name : new String[] {"insuranceName", "item", "sailDate", "startPort", "endPort"}) {
            request.require(name);
        }
        double premium = Math.round(amount * plan.rate * 10) / 10.0;
        synchronized (this) {
            String payPassword = account.getPayPassword();
            if (payPassword == null || !payPassword.equals(request.param("payPwd"))) {
                throw new ApiError(PAY_PASSWORD_WRONG, "支付密码错误");
            }
            if (account.getInsuranceBalance() < premium) {
                throw new ApiError("PAYMENT_UNAVAILABLE", "保险余额不足，请先充值");
            }
            account.setInsuranceBalance(account.getInsuranceBalance() - premium);
            JSONObject fields = new JSONObject();
            for (String name : APPLY_FIELDS) {
                fields.put(name, request.param(name, ""));
            }
            long id = store.nextId();
            Date now = new Date();
            String policyNo = String.format(Locale.US, "FIS%1$tY%1$tm%1$td%2$06d", now, id);
            policies.add(new Policy(id, account.getUserId(), policyNo, plan, amount, premium, fields, now));
        }
        return null;
    }

    /** Page pn (from 1) of ps records, newest first: {"pn","ps","tn","elements":[...]}. */
    private Object appliedRecords(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        int pn = Math.max(1, request.intParam("pn", 1));
        int ps = Math.max(1, request.intParam("ps", 15));
        List<Policy> list = policiesOf(account);
        JSONArray elements = new JSONArray();
        for (int i = (pn - 1) * ps; i < list.size() && i < pn * ps; i++) {
            elements.put(list.get(i).toJson());
        }
        return StandInServer.page(pn, ps, list.size(), elements);
    }

    /** The e-policy of one of the account's policies as a PDF; 404 for anyone else's or an unknown number. */
    private Object ePolicyFile(Request request) {
        Store.Account account = request.getAccount();
        if (account == null) {
            return new RawResponse(403, "text/plain; charset=utf-8",
                    "session expired".getBytes(StandardCharsets.UTF_8));
        }
        String policyNo = request.getPath().substring("/insurance/freight/epolicy-file/".length());
        for (Policy policy : policiesOf(account)) {
            if (policy.policyNo.equals(policyNo)) {
                return new RawResponse(200, "application/pdf", ePolicyPdf(account, policy));
            }
        }
        return new RawResponse(404, "text/plain; charset=utf-8",
                ("no policy " + policyNo).getBytes(StandardCharsets.UTF_8));
    }

    /** A one-page PDF listing the policy (ASCII text in a standard font). */
    static byte[] ePolicyPdf(Store.Account account, Policy policy) {
        List<String> lines = new ArrayList<String>();
        lines.add("Freight insurance e-policy");
        lines.add("Policy No.: " + policy.policyNo);
        lines.add("Insured account: " + account.getUserName());
        lines.add("Plan: " + policy.plan.mainItemCode);
        lines.add(String.format(Locale.US, "Amount insured: %.2f CNY", policy.amount));
        lines.add(String.format(Locale.US, "Rate: %s", String.valueOf(policy.plan.rate)));
        lines.add(String.format(Locale.US, "Premium: %.2f CNY", policy.premium));
        lines.add("Sailing date: " + policy.field("sailDate"));
        lines.add("Issued: " + Store.formatTime(policy.createTime));
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 72 760 Td 16 TL\n");
        for (String line : lines) {
            StringBuilder ascii = new StringBuilder();
            for (char c : line.toCharArray()) {
                if (c >= 32 && c < 127) {
                    if (c == '(' || c == ')' || c == '\\') {
                        ascii.append('\\');
                    }
                    ascii.append(c);
                } else {
                    ascii.append('?');
                }
            }
            text.append('(').append(ascii).append(") Tj T*\n");
        }
        text.append("ET\n");
        String stream = text.toString();
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
