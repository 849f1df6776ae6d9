// Stand-in for the app's backend (no real server can be had): the in-memory data of the stand-in server
// (accounts, sessions, SMS codes). Nothing is paid, nothing is activated: balances start at 0, no membership.
package com.solnorix.standin;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** In-memory store of the stand-in server. All methods are thread-safe (synchronized on the store). */
public final class Store {

    /** The server's date-time format, "yyyy-MM-dd HH:mm:ss". */
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new LinkedHashMap<Long, Account>();
    private final Map<String, Session> sessions = new HashMap<String, Session>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Map<String, String> lastSmsCodes = new HashMap<String, String>();
    private final Map<String, List<String>> smsTexts = new HashMap<String, List<String>>();
    private long lastId = 10000L;

    private String serviceTel = "4000000000";
    private String serviceQQ = "10000";

    /** A user account of the stand-in backend. */
    public static final class Account {
        private final long userId;
        private String userName;
        private String password;
        private String payPassword;
        private String mobile;
        private String openid;
        /** Further UserInfo2 fields by their JSON key (companyName, contactName, locationId, categoryIds, ...). */
        private final Map<String, Object> profile = new LinkedHashMap<String, Object>();
        private double communicationBalance;
        private double insuranceBalance;
        private int idCheckCount;
        private double remainingAmount;
        private String callerMobile;
        private boolean callerGive;
        private boolean callerAgreed;
        private String membership;
        private Date membershipStart;
        private Date membershipEnd;
        private Date serviceStart;
        private Date serviceEnd;

        Account(long userId, String userName, String password, String mobile) {
            this.userId = userId;
            this.userName = userName;
            this.password = password;
            this.payPassword = password;
            this.mobile = mobile;
            this.callerMobile = mobile;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /** The pay password; a new account's pay password is its login password. */
        public String getPayPassword() {
            return payPassword;
        }

        public void setPayPassword(String payPassword) {
            this.payPassword = payPassword;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        /** A stored profile field by its UserInfo2 JSON key, or null. */
        public synchronized Object getProfileValue(String key) {
            return profile.get(key);
        }

        /** Stores a profile field under its UserInfo2 JSON key; null removes it. */
        public synchronized void setProfileValue(String key, Object value) {
            if (value == null) {
                profile.remove(key);
            } else {
                profile.put(key, value);
            }
        }

        /** Communication (call) balance, user-center "oc". */
        public double getCommunicationBalance() {
            return communicationBalance;
        }

        public void setCommunicationBalance(double communicationBalance) {
            this.communicationBalance = communicationBalance;
        }

        /** Insurance balance, user-center "inc". */
        public double getInsuranceBalance() {
            return insuranceBalance;
        }

        public void setInsuranceBalance(double insuranceBalance) {
            this.insuranceBalance = insuranceBalance;
        }

        /** Remaining ID checks, user-center "idc". */
        public int getIdCheckCount() {
            return idCheckCount;
        }

        public void setIdCheckCount(int idCheckCount) {
            this.idCheckCount = idCheckCount;
        }

        /** Wallet amount ("remainingAmount"). */
        public double getRemainingAmount() {
            return remainingAmount;
        }

        public void setRemainingAmount(double remainingAmount) {
            this.remainingAmount = remainingAmount;
        }

        /** The VoIP default caller number ("mobile" of ott-user-setting); starts as the account's mobile. */
        public String getCallerMobile() {
            return callerMobile;
        }

        public void setCallerMobile(String callerMobile) {
            this.callerMobile = callerMobile;
        }

        /** VoIP "give" flag; false for a new account. */
        public boolean isCallerGive() {
            return callerGive;
        }

        public void setCallerGive(boolean callerGive) {
            this.callerGive = callerGive;
        }

        /** VoIP "agreed" flag (the user accepted the call protocol); false for a new account. */
        public boolean isCallerAgreed() {
            return callerAgreed;
        }

        public void setCallerAgreed(boolean callerAgreed) {
            this.callerAgreed = callerAgreed;
        }

        /** The paid membership's name (profile "membership" and "service"); null: none (a new account). */
        public synchronized String getMembership() {
            return membership;
        }

        /** SVIP start, user-center "mvst"; null when there is no membership. */
        public synchronized Date getMembershipStart() {
            return membershipStart;
        }

        /** SVIP end, user-center "mvet"; null when there is no membership. */
        public synchronized Date getMembershipEnd() {
            return membershipEnd;
        }

        /** A paid membership from start to end (for tests only); a null name removes it. */
        public synchronized void setMembership(String membership, Date start, Date end) {
            this.membership = membership;
            this.membershipStart = membership == null ? null : start;
            this.membershipEnd = membership == null ? null : end;
        }

        /** Service start, user-center "mst" and profile "startDate"; null when not set. */
        public synchronized Date getServiceStart() {
            return serviceStart;
        }

        /** Service expiry, user-center "met" and profile "expireDate"/"serviceEndTime"; null when not set. */
        public synchronized Date getServiceEnd() {
            return serviceEnd;
        }

        /** The service's validity from start to the expiry date (for tests only); nulls remove it. */
        public synchronized void setServiceValidity(Date start, Date end) {
            this.serviceStart = start;
            this.serviceEnd = end;
        }

        /**
         * The profile as UserInfo2 JSON: userId, userName (also as accountName), mobile and every stored profile field.
         * No service, membership or expiry fields unless stored.
         */
        public synchronized JSONObject toProfileJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            json.put("userName", userName);
            // The consignor id ("cid") is the account's id.
            json.put("cid", userId);
            json.put("accountName", userName);
            if (mobile != null) {
                json.put("mobile", mobile);
            }
            for (Map.Entry<String, Object> entry : profile.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Collection) {
                    value = new JSONArray((Collection<?>) value);
                } else if (value instanceof Date) {
                    value = formatTime((Date) value);
                }
                json.put(entry.getKey(), value);
            }
            if (membership != null) {
                json.put("membership", membership);
                json.put("service", membership);
                putTime(json, "membershipStartDate", membershipStart);
                putTime(json, "membershipEndDate", membershipEnd);
            }
            putTime(json, "startDate", serviceStart);
            putTime(json, "expireDate", serviceEnd);
            putTime(json, "serviceEndTime", serviceEnd);
            // the phone slots are always there ("" when unset), as the app reads them without null checks
            for (String key : new String[] {"mobile1", "thirdMobile", "tel", "tel1", "fourthMobile"}) {
                if (!json.has(key)) {
                    json.put(key, "");
                }
            }
            return json;
        }
    }

    /** A login session: sid and st sent back by the app, and the server time at login. */
    public static final class Session {
        private final String sid;
        private final String st;
        private final Account account;
        private final Date startTime;

        Session(String sid, String st, Account account, Date startTime) {
            this.sid = sid;
            this.st = st;
            this.account = account;
            this.startTime = startTime;
        }

        public String getSid() {
            return sid;
        }

        public String getSt() {
            return st;
        }

        public Account getAccount() {
            return account;
        }

        public Date getStartTime() {
            return startTime;
        }

        /** {"sid":...,"st":...,"startTime":"yyyy-MM-dd HH:mm:ss"} */
        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("sid", sid);
            json.put("st", st);
            json.put("startTime", formatTime(startTime));
            return json;
        }
    }

    /** Puts the date as "yyyy-MM-dd HH:mm:ss" under the key; a null date puts nothing. */
    public static void putTime(JSONObject json, String key, Date date) throws JSONException {
        if (date != null) {
            json.put(key, formatTime(date));
        }
    }

    /** Formats a date as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(Date date) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(date);
    }

    /** A new id, unique within this store (for accounts and whatever else an area stores). */
    public synchronized long nextId() {
        return ++lastId;
    }

    /** Creates an account; the caller has checked that the name, mobile and openid are free. */
    public synchronized Account createAccount(String userName, String password, String mobile) {
        Account account = new Account(nextId(), userName, password, mobile);
        account.setProfileValue("authStatus", "Unaudited");
        // the audit's rejection reasons as a decimal bit set: none
        account.setProfileValue("validationFlags", "0");
        // The post screens' repeat choices ("|"-separated, counts and minutes) come with every profile.
        account.setProfileValue("repeatTimes", "1|3|5|10");
        account.setProfileValue("repeatIntervals", "1|3|5|10");
        // the account's audit upload folder (the app keeps copies of uploaded photos under this name)
        account.setProfileValue("uploadToken", "u" + account.getUserId());
        accounts.put(account.getUserId(), account);
        return account;
    }

    public synchronized List<Account> getAccounts() {
        return new ArrayList<Account>(accounts.values());
    }

    public synchronized Account findAccount(long userId) {
        return accounts.get(userId);
    }

    public synchronized Account findByUserName(String userName) {
        if (userName == null) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (userName.equals(account.getUserName())) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account findByMobile(String mobile) {
        if (mobile == null) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (mobile.equals(account.getMobile())) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account findByOpenid(String openid) {
        if (openid == null) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (openid.equals(account.getOpenid())) {
                return account;
            }
        }
        return null;
    }

    /** Starts a new session for the account, with the current server time. */
    public synchronized Session newSession(Account account) {
        Session session = new Session(randomHex(16), randomHex(16), account, new Date());
        sessions.put(session.getSid(), session);
        return session;
    }

    /** The session with this sid and st, or null when either is missing or they do not match. */
    public synchronized Session findSession(String sid, String st) {
        if (sid == null || st == null) {
            return null;
        }
        Session session = sessions.get(sid);
        return session != null && session.getSt().equals(st) ? session : null;
    }

    public synchronized void dropSession(String sid) {
        sessions.remove(sid);
    }

    /** Forgets every session, so the next request that needs login gets SESSION_EXPIRED. */
    public synchronized void clearSessions() {
        sessions.clear();
    }

    /** "Sends" an SMS: prints "SMS to &lt;mobile&gt;: &lt;text&gt;" and records it. */
    public void sendSms(String mobile, String text) {
        synchronized (this) {
            List<String> texts = smsTexts.get(mobile);
            if (texts == null) {
                texts = new ArrayList<String>();
                smsTexts.put(mobile, texts);
            }
            texts.add(text);
        }
        System.out.println("SMS to " + mobile + ": " + text);
    }

    /** Issues a new 6-digit code for the mobile (replacing an earlier one) and returns it; sends no SMS. */
    public synchronized String issueSmsCode(String mobile) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        lastSmsCodes.put(mobile, code);
        return code;
    }

    /** True when the code is the mobile's current one; a matching code is used up. */
    public synchronized boolean useSmsCode(String mobile, String code) {
        String current = smsCodes.get(mobile);
        if (current != null && current.equals(code)) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    /** The last code issued for the mobile (used or not), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSmsCodes.get(mobile);
    }

    /** The last SMS text sent to the mobile, or null. */
    public synchronized String lastSms(String mobile) {
        List<String> texts = smsTexts.get(mobile);
        return texts == null || texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    /** Customer service phone of the client settings ("sch"). */
    public synchronized String getServiceTel() {
        return serviceTel;
    }

    public synchronized void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    /** Customer service QQ of the client settings ("scQQ"). */
    public synchronized String getServiceQQ() {
        return serviceQQ;
    }

    public synchronized void setServiceQQ(String serviceQQ) {
        this.serviceQQ = serviceQQ;
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
