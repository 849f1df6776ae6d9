// Stand-in for the app's backend (no real server can be had): the ID-card check paths of the stand-in server
// (free quota and its activation, checks against a few made-up identity records, check records, packages).
// No real identity service is asked; a paid check is refused unless a test gave the account paid checks.
package com.solnorix.standin;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ID-card check paths. Each account has a free quota of {@link #FREE_CHECKS} checks, usable once
 * the account has activated the free service; after that a check is paid from the account's
 * paid check count ({@link Store.Account#getIdCheckCount()}, 0 unless a test sets it), else
 * refused with PAYMENT_UNAVAILABLE. A check compares the name and number with {@link #PEOPLE}.
 */
public final class IdCheckPaths {

    /** Free checks an account gets. */
    public static final int FREE_CHECKS = 3;

    /** The identity records the server holds: number, name, sex, birthday, issuing office (all made up). */
    static final String[][] PEOPLE = {
            {"110101199003071233", "王小明", "男", "1990-03-07", "北京市公安局东城分局"},
            {"310104198511122043", "李秀英", "女", "1985-11-12", "上海市公安局徐汇分局"},
            {"440305199205203313", "张伟", "男", "1992-05-20", "深圳市公安局南山分局"},
            {"510107197809094569", "刘芳", "女", "1978-09-09", "成都市公安局武侯区分局"},
            {"330106200002291726", "陈静", "女", "2000-02-29", "杭州市公安局西湖区分局"},
    };

    /** The packages for sale: id, name, market price, discount price, checks. */
    static final Object[][] PACKAGES = {
            {1L, "身份证查询10次套餐", 50f, 30f, 10f},
            {2L, "身份证查询50次套餐", 250f, 120f, 50f},
            {3L, "身份证查询100次套餐", 500f, 200f, 100f},
    };

    static final String PROTOCOL = "<h3>免费身份证查询服务协议</h3>"
            + "<p>开通后，每个帐号可免费查询身份证 " + FREE_CHECKS + " 次，用完后按次付费。</p>"
            + "<p>查询结果仅供核实身份之用，不得用于其他用途。</p>";

    /** One account's free quota, activation and check records. */
    static final class Quota {
        boolean activated;
        int freeLeft = FREE_CHECKS;
        final List<JSONObject> records = new ArrayList<JSONObject>();
    }

    private final Store store;
    private final Map<Long, Quota> quotas = new HashMap<Long, Quota>();

    public IdCheckPaths(StandInServer server) {
        this.store = server.getStore();
        server.register("/mobile/idcheck/free-remaining.do", this::freeRemaining);
        server.register("/mobile/idcheck/free-service-protocol.do", this::protocol);
        server.register("/mobile/idcheck/activate-free-service.do", this::activate);
        server.register("/mobile/idcheck/is-checked-before.do", this::checkedBefore);
        server.register("/mobile/idcheck/free-check.do", this::check);
        server.register("/mobile/idcheck/payed.do", this::check);
        server.register("/mobile/idcheck/history.do", this::history);
        server.register("/mobile/idcheck/edit-record.do", this::editRecord);
        server.register("/mobile/idcheck/products.do", this::products);
    }

    // --- for tests ---

    /** The account's free checks left. */
    public synchronized int freeLeft(Store.Account account) {
        return quota(account).freeLeft;
    }

    /** Whether the account has activated the free service. */
    public synchronized boolean isActivated(Store.Account account) {
        return quota(account).activated;
    }

    /** The account's check records, newest first (copies). */
    public synchronized List<JSONObject> records(Store.Account account) {
        List<JSONObject> copy = new ArrayList<JSONObject>();
        try {
            for (JSONObject record : quota(account).records) {
                copy.add(new JSONObject(record.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    // --- paths ---

    private Quota quota(Store.Account account) {
        Quota quota = quotas.get(account.getUserId());
        if (quota == null) {
            quota = new Quota();
            quotas.put(account.getUserId(), quota);
        }
        return quota;
    }

    /** {free, activate, remainCount}: free checks left while any remain, else the paid checks left. */
    private synchronized Object freeRemaining(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        Quota quota = quota(account);
        boolean free = quota.freeLeft > 0;
        JSONObject content = new JSONObject();
        content.put("free", free);
        content.put("activate", quota.activated);
        content.put("remainCount", free ? quota.freeLeft : account.getIdCheckCount());
        return content;
    }

    private Object protocol(Request request) {
        StandInServer.requireLogin(request);
        return PROTOCOL;
    }

    private synchronized Object activate(Request request) {
        quota(StandInServer.requireLogin(request)).activated = true;
        return null;
    }

    /** The account's latest record for the same name and number, or null. */
    private synchronized Object checkedBefore(Request request) {
        Quota quota = quota(StandInServer.requireLogin(request));
        String name = request.require("n");
        String number = request.require("icn").toUpperCase();
        for (JSONObject record : quota.records) {
            if (name.equals(record.optString("name")) && number.equals(record.optString("idCardNumber"))) {
                return record;
            }
        }
        return null;
    }

    /**
     * A check on either path: the pay password must be right; one free check is used while any
     * remain (after activation), else one paid check, else PAYMENT_UNAVAILABLE.
     */
    private synchronized Object check(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        Quota quota = quota(account);
        String name = request.require("n");
        String number = request.require("icn").toUpperCase();
        if (!request.require("ppwd").equals(account.getPayPassword())) {
            throw new ApiError("PAY_PASSWORD_WRONG", "支付密码错误");
        }
        String type;
        if (quota.activated && quota.freeLeft > 0) {
            quota.freeLeft--;
            type = "FREE";
        } else if (account.getIdCheckCount() > 0) {
            account.setIdCheckCount(account.getIdCheckCount() - 1);
            type = "PAYED";
        } else {
            throw ApiError.paymentUnavailable();
        }
        JSONObject record = new JSONObject();
        record.put("id", store.nextId());
        record.put("name", name);
        record.put("idCardNumber", number);
        record.put("type", type);
        record.put("checkTime", Store.formatTime(new Date()));
        String[] person = find(number);
        if (person == null) {
            record.put("result", "NOT_EXIST");
        } else if (!person[1].equals(name)) {
            record.put("result", "NOT_MATCH");
        } else {
            record.put("result", "MATCH");
            record.put("sex", person[2]);
            record.put("birthday", person[3]);
            record.put("institution", person[4]);
        }
        putOptional(record, "extra", request.param("m"));
        putOptional(record, "remark", request.param("pln"));
        quota.records.add(0, record);
        return record;
    }

    /** The account's records, newest first, page pn (from 1) of ps. */
    private synchronized Object history(Request request) {
        Quota quota = quota(StandInServer.requireLogin(request));
        int pageSize = Math.max(1, request.intParam("ps", 15));
        int from = (Math.max(1, request.intParam("pn", 1)) - 1) * pageSize;
        JSONArray page = new JSONArray();
        for (int i = from; i < quota.records.size() && i < from + pageSize; i++) {
            page.put(quota.records.get(i));
        }
        return page;
    }

    /** Sets a record's mobile and plate ("" clears them); the plate is empty or 7 characters. */
    private synchronized Object editRecord(Request request) throws JSONException {
        Quota quota = quota(StandInServer.requireLogin(request));
        long id = request.longParam("id", -1L);
        String mobile = request.param("mobile", "");
        String plate = request.param("pln", "");
        if (!plate.isEmpty() && plate.length() != 7) {
            throw ApiError.badParam("pln");
        }
        for (JSONObject record : quota.records) {
            if (record.optLong("id") == id) {
                record.put("extra", mobile);
                record.put("remark", plate);
                return null;
            }
        }
        throw new ApiError("RECORD_NOT_EXIST", "记录不存在");
    }

    private Object products(Request request) throws JSONException {
        StandInServer.requireLogin(request);
        JSONArray list = new JSONArray();
        for (Object[] p : PACKAGES) {
            JSONObject product = new JSONObject();
            product.put("id", p[0]);
            product.put("name", p[1]);
            product.put("productName", p[1]);
            product.put("marketPrice", p[2]);
            product.put("discountPrice", p[3]);
            product.put("checkTimes", p[4]);
            product.put("unitPrice", (Float) p[3] / (Float) p[4]);
            list.put(product);
        }
        return list;
    }

    private static String[] find(String number) {
        for (String[] person : PEOPLE) {
            if (person[0].equals(number)) {
                return person;
            }
        }
        return null;
    }

    private static void putOptional(JSONObject record, String key, String value) throws JSONException {
        if (value != null && !value.isEmpty()) {
            record.put(key, value);
        }
    }
}
