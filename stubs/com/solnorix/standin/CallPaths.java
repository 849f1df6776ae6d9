// Stand-in for the app's backend (no real server can be had): the call and SMS paths of the stand-in server
// (VoIP callback, call records and remarks, default caller, VoIP protocol, group SMS to drivers, SMS records,
// SMS clause). The drivers' vehicles called or texted are those of VehiclePaths.
package com.solnorix.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls and SMS. The VoIP callback and the group SMS are paid from the account's communication
 * balance (0 unless a test sets it): with too little balance they are refused with
 * VOIP_NOT_ENOUGH_VOIP_CHARGES; when paid, the balance goes down. Every callback request is kept in
 * the account's call records (a refused one with no connection, duration 0); every SMS sent is kept
 * in the SMS records and printed with {@link Store#sendSms}. The callee and recipient vehicles are found
 * in {@link VehiclePaths} by the vehicle ids the app sends; a called vehicle goes to the garage through its
 * bind-vehicle path.
 */
public final class CallPaths {

    /** Price of one VoIP callback (yuan). */
    public static final double CALL_PRICE = 0.5;
    /** Price of one SMS of up to 70 characters to one driver (yuan). */
    public static final double SMS_PRICE = 0.1;
    /** The longest SMS text the platform sends. */
    public static final int SMS_MAX_LENGTH = 140;
    /** Characters the consignor may type (the rest of the 140 is the platform's greeting and signature). */
    public static final int SMS_TEXT_LENGTH = 70;

    /** VehicleTab constants in the app's order: the callback's sourceType is the ordinal. */
    private static final String[] SOURCE_TYPES = {"UNKNOWN", "CDCM", "CDVM", "CDOV", "CDMV", "CDCH", "CAMCM",
            "CAMVM", "CAMOV", "CAMMV", "CAMCH", "CIMCM", "CIMVM", "CIMOV", "CIMMV", "CIMCH", "SAMMV", "DAMCM",
            "DAMCH"};

    /** One call (callback request) of an account. */
    public static final class CallRecord {
        final long id;
        final String sourceType;
        final long sourceId;
        final long vehicleId;
        final String plateNumber;
        final String name;
        final String called;
        final String caller;
        final Date time = new Date();
        final boolean connected;
        String remark = "";

        CallRecord(long id, String sourceType, long sourceId, long vehicleId, String plateNumber, String name,
                   String called, String caller, boolean connected) {
            this.id = id;
            this.sourceType = sourceType;
            this.sourceId = sourceId;
            this.vehicleId = vehicleId;
            this.plateNumber = plateNumber;
            this.name = name;
            this.called = called;
            this.caller = caller;
            this.connected = connected;
        }

        public long getId() {
            return id;
        }

        public String getCalled() {
            return called;
        }

        public String getCaller() {
            return caller;
        }

        public boolean isConnected() {
            return connected;
        }

        public synchronized String getRemark() {
            return remark;
        }
    }

    /** One group SMS of an account. */
    public static final class SmsRecord {
        final String content;
        final String plateNumbers;
        final Date sendTime = new Date();
        final int count;
        final double charges;

        SmsRecord(String content, String plateNumbers, int count, double charges) {
            this.content = content;
            this.plateNumbers = plateNumbers;
            this.count = count;
            this.charges = charges;
        }

        public String getContent() {
            return content;
        }

        public double getCharges() {
            return charges;
        }
    }

    private final StandInServer server;
    private final Store store;
    private final Map<Long, List<CallRecord>> callRecords = new HashMap<Long, List<CallRecord>>();
    private final Map<Long, List<SmsRecord>> smsRecords = new HashMap<Long, List<SmsRecord>>();

    public CallPaths(StandInServer server) {
        this.server = server;
        this.store = server.getStore();
        server.register("/mobile/voip/request-callback.do", this::requestCallback);
        server.register("/mobile/voip/call-records.do", this::callRecords);
        server.register("/mobile/voip/save-remark.do", this::saveRemark);
        server.register("/mobile/voip/update-voip-mobile.do", this::updateCaller);
        server.register("/mobile/voip/protocol.do", this::voipProtocol);
        server.register("/mobile/sms/request-send-sms.do", this::smsInfo);
        server.register("/mobile/sms/consignor-send.do", this::sendSms);
        server.register("/mobile/sms/my-sms-records.do", this::smsRecordList);
        server.register("/mobile/vehicle/sms-clause.do", this::smsClause);
    }

    // --- for tests and the launcher ---

    /** The account's call records, newest first. */
    public synchronized List<CallRecord> callRecordsOf(Store.Account account) {
        List<CallRecord> list = new ArrayList<CallRecord>(recordsOf(account.getUserId()));
        Collections.reverse(list);
        return list;
    }

    /** The account's SMS records, newest first. */
    public synchronized List<SmsRecord> smsRecordsOf(Store.Account account) {
        List<SmsRecord> list = new ArrayList<SmsRecord>(smsOf(account.getUserId()));
        Collections.reverse(list);
        return list;
    }

    // --- paths ---

    /**
     * fromSerNum (the caller; the account's default caller when empty), mobileIdx (index of the
     * callee's number), sourceId and sourceType (VehicleTab ordinal) name the callee.
     */
    private Object requestCallback(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        String sourceType = sourceTypeName(request.require("sourceType"));
        long sourceId = request.longParam("sourceId", 0L);
        int index = request.intParam("mobileIdx", -1);
        String caller = request.param("fromSerNum");
        if (caller == null || caller.trim().isEmpty()) {
            caller = account.getCallerMobile();
        }
        if (caller == null || caller.isEmpty()) {
            throw ApiError.badParam("fromSerNum");
        }
        synchronized (this) {
            VehiclePaths.Vehicle vehicle;
            String called;
            String originType = sourceType;
            if (sourceType.equals("CAMCH")) {
                // calling back: the source is one of the account's call records
                CallRecord record = findRecord(recordsOf(account.getUserId()), sourceId);
                if (record == null || index != 0) {
                    throw ApiError.badParam("sourceId");
                }
                vehicle = vehicles().findVehicle(record.vehicleId);
                called = record.called;
                originType = record.sourceType;
            } else if (sourceType.equals("CAMOV") || sourceType.equals("CAMMV")) {
                vehicle = vehicles().findVehicle(sourceId);
                if (vehicle == null) {
                    throw ApiError.badParam("sourceId");
                }
                if (index != 0) {
                    throw ApiError.badParam("mobileIdx");
                }
                called = vehicle.mobile;
            } else {
                throw ApiError.badParam("sourceType");
            }
            double balance = account.getCommunicationBalance();
            boolean paid = balance >= CALL_PRICE;
            CallRecord record = new CallRecord(store.nextId(), originType, sourceId,
                    vehicle == null ? 0L : vehicle.vehicleId, vehicle == null ? "" : vehicle.plate,
                    vehicle == null ? "" : vehicle.contact, called, caller, paid);
            recordsOf(account.getUserId()).add(record);
            if (!paid) {
                throw new ApiError("VOIP_NOT_ENOUGH_VOIP_CHARGES", "您的通信费余额不足");
            }
            vehicles().contacted(account, record.vehicleId);
            double left = Math.round((balance - CALL_PRICE) * 100) / 100.0;
            account.setCommunicationBalance(left);
            JSONObject content = new JSONObject();
            boolean low = left < CALL_PRICE;
            content.put("successMsg", "您拨打的网络电话已成功，请在" + caller + "上等待来电！");
            content.put("needCharge", low);
            content.put("chargeMsg", low ? "您的通信费余额为" + left + "元，不足下次拨打，请及时充值。" : "");
            return content;
        }
    }

    /** Paged call records (pn, ps), newest first. */
    private Object callRecords(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        int pn = Math.max(1, request.intParam("pn", 1));
        int ps = Math.max(1, request.intParam("ps", 20));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        synchronized (this) {
            List<CallRecord> all = callRecordsOf(account);
            JSONArray elements = new JSONArray();
            for (int i = (pn - 1) * ps; i < all.size() && i < pn * ps; i++) {
                CallRecord record = all.get(i);
                JSONObject json = new JSONObject();
                json.put("id", record.id);
                json.put("sourceType", record.sourceType);
                json.put("vehicleId", record.vehicleId);
                json.put("myVehicle", vehicles().inGarage(account, record.vehicleId));
                json.put("plateNumber", record.plateNumber);
                json.put("content", record.name);
                json.put("contact", record.called);
                json.put("called", record.called);
                json.put("duration", 0);
                json.put("remark", record.getRemark());
                json.put("establishTimeStr", format.format(record.time));
                elements.put(json);
            }
            return StandInServer.page(pn, ps, all.size(), elements);
        }
    }

    /** id + remark: stores the remark on that call record (the app sends no session here). */
    private Object saveRemark(Request request) {
        long id = request.longParam("id", 0L);
        String remark = request.param("remark");
        if (remark == null || remark.trim().isEmpty()) {
            throw ApiError.badParam("remark");
        }
        Store.Account account = request.getAccount();
        synchronized (this) {
            CallRecord record = null;
            if (account != null) {
                record = findRecord(recordsOf(account.getUserId()), id);
            } else {
                for (List<CallRecord> list : callRecords.values()) {
                    record = record == null ? findRecord(list, id) : record;
                }
            }
            if (record == null) {
                throw ApiError.badParam("id");
            }
            synchronized (record) {
                record.remark = remark.trim();
            }
        }
        return null;
    }

    /** mobile → the account's default caller. */
    private Object updateCaller(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        String mobile = request.require("mobile").trim();
        if (mobile.isEmpty()) {
            throw ApiError.badParam("mobile");
        }
        account.setCallerMobile(mobile);
        return null;
    }

    /** The VoIP service notes (HTML), with the price and the service phone. */
    private Object voipProtocol(Request request) {
        StandInServer.requireLogin(request);
        return "<b>网络电话使用说明</b><br>1. 点击拨打后，平台先呼叫您的主叫号码，接听后再为您接通对方。<br>"
                + "2. 每次拨打收取通信费" + CALL_PRICE + "元，从通信费余额中扣除，余额不足时不能拨打。<br>"
                + "3. 如有疑问请拨打客服电话" + store.getServiceTel() + "。";
    }

    /** The SMS fee info for the chosen drivers (vehicleIds "1,2"): sender, balance, price, length limit. */
    private Object smsInfo(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        List<VehiclePaths.Vehicle> receivers = receivers(request.param("vehicleIds"), false);
        JSONObject content = new JSONObject();
        content.put("companyName", text(account.getProfileValue("companyName")));
        content.put("companyContactPerson", contactName(account));
        content.put("mobile", account.getMobile() == null ? "" : account.getMobile());
        content.put("remainingCharge", account.getCommunicationBalance());
        content.put("perCharge", SMS_PRICE);
        content.put("mobileCount", receivers.size());
        content.put("totalCharge", SMS_PRICE * receivers.size());
        content.put("remainingWordsLength", SMS_TEXT_LENGTH);
        return content;
    }

    /** c (text) to the drivers of vehicleIds, paid from the communication balance. */
    private Object sendSms(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        String text = request.param("c");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError("PARAMETER_ERROR", "请填写短信内容");
        }
        List<VehiclePaths.Vehicle> receivers = receivers(request.param("vehicleIds"), true);
        if (receivers.isEmpty()) {
            throw new ApiError("PARAMETER_ERROR", "您没有选择接收人，不能发送短信");
        }
        String company = text(account.getProfileValue("companyName"));
        String body = text.trim() + "，联系人：" + contactName(account) + " " + account.getMobile()
                + (company.isEmpty() ? "" : "【" + company + "】");
        if (body.length() > SMS_MAX_LENGTH) {
            throw new ApiError("PARAMETER_ERROR", "短信内容最多只能输入140个字");
        }
        int parts = body.length() / 71 + 1;
        double cost = Math.round(SMS_PRICE * parts * receivers.size() * 100) / 100.0;
        StringBuilder plates = new StringBuilder();
        synchronized (this) {
            double balance = account.getCommunicationBalance();
            if (balance < cost) {
                throw new ApiError("VOIP_NOT_ENOUGH_VOIP_CHARGES", "您的通信费余额不足");
            }
            account.setCommunicationBalance(Math.round((balance - cost) * 100) / 100.0);
            for (VehiclePaths.Vehicle vehicle : receivers) {
                plates.append(plates.length() == 0 ? "" : ",").append(vehicle.plate);
                vehicles().contacted(account, vehicle.vehicleId);
            }
            smsOf(account.getUserId()).add(new SmsRecord(text.trim(), plates.toString(), receivers.size(), cost));
        }
        for (VehiclePaths.Vehicle vehicle : receivers) {
            store.sendSms(vehicle.mobile, vehicle.contact + "的朋友，" + body);
        }
        return null;
    }

    /** The account's SMS records, newest first, one page (pn, ps) as an array. */
    private Object smsRecordList(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        int pn = Math.max(1, request.intParam("pn", 1));
        int ps = Math.max(1, request.intParam("ps", 15));
        JSONArray array = new JSONArray();
        synchronized (this) {
            List<SmsRecord> all = smsRecordsOf(account);
            for (int i = (pn - 1) * ps; i < all.size() && i < pn * ps; i++) {
                SmsRecord record = all.get(i);
                JSONObject json = new JSONObject();
                json.put("content", record.content);
                json.put("plateNumber", record.plateNumbers);
                json.put("sendTime", Store.formatTime(record.sendTime));
                json.put("count", record.count);
                json.put("charges", record.charges);
                array.put(json);
            }
        }
        return array;
    }

    /** The group-SMS terms (HTML). */
    private Object smsClause(Request request) {
        StandInServer.requireLogin(request);
        return "<b>安全信息责任条款</b><br>1. 短信内容须真实合法，不得发送广告、诈骗等违法信息，否则由发送人承担全部责任。<br>"
                + "2. 每条短信（70字以内）向每位接收人收取" + SMS_PRICE + "元，从通信费余额中扣除。<br>"
                + "3. 如有疑问请拨打客服电话" + store.getServiceTel() + "。";
    }

    // --- helpers ---

    private static String sourceTypeName(String ordinal) {
        try {
            int i = Integer.parseInt(ordinal.trim());
            if (i >= 0 && i < SOURCE_TYPES.length) {
                return SOURCE_TYPES[i];
            }
        } catch (NumberFormatException e) {
            // not an ordinal
        }
        throw ApiError.badParam("sourceType");
    }

    private List<VehiclePaths.Vehicle> receivers(String vehicleIds, boolean strict) {
        Set<VehiclePaths.Vehicle> found = new LinkedHashSet<VehiclePaths.Vehicle>();
        if (vehicleIds == null) {
            return new ArrayList<VehiclePaths.Vehicle>();
        }
        synchronized (this) {
            for (String part : vehicleIds.split(",")) {
                String p = part.trim();
                if (p.isEmpty()) {
                    continue;
                }
                VehiclePaths.Vehicle vehicle;
                try {
                    vehicle = vehicles().findVehicle(Long.parseLong(p));
                } catch (NumberFormatException e) {
                    vehicle = null;
                }
                if (vehicle == null) {
                    if (strict) {
                        throw ApiError.badParam("vehicleIds");
                    }
                    continue;
                }
                found.add(vehicle);
            }
        }
        return new ArrayList<VehiclePaths.Vehicle>(found);
    }

    /** The vehicles area, which keeps the drivers' vehicles. */
    private VehiclePaths vehicles() {
        return server.area(VehiclePaths.class);
    }

    private static String contactName(Store.Account account) {
        String name = text(account.getProfileValue("contactName"));
        return name.isEmpty() ? account.getUserName() : name;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static CallRecord findRecord(List<CallRecord> list, long id) {
        for (CallRecord record : list) {
            if (record.id == id) {
                return record;
            }
        }
        return null;
    }

    private List<CallRecord> recordsOf(long userId) {
        List<CallRecord> list = callRecords.get(userId);
        if (list == null) {
            list = new ArrayList<CallRecord>();
            callRecords.put(userId, list);
        }
        return list;
    }

    private List<SmsRecord> smsOf(long userId) {
        List<SmsRecord> list = smsRecords.get(userId);
        if (list == null) {
            list = new ArrayList<SmsRecord>();
            smsRecords.put(userId, list);
        }
        return list;
    }
}
