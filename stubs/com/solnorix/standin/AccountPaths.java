// Stand-in for the app's backend (no real server can be had): the account and session paths of the stand-in server
// (login, logout, register, openid sign-in, profile, password resets, user center, client and caller settings).
package com.solnorix.standin;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account and session paths. Nothing here grants a service, membership or licence: profiles carry
 * no service or expiry fields and balances are whatever the account holds (0 unless a test sets them).
 */
public final class AccountPaths {

    /** Client list refresh interval in seconds ("updateTime"). */
    static final int REFRESH_SECONDS = 15;
    /** Minimum seconds between manual list refreshes ("updateTimeCount"). */
    static final int MIN_REFRESH_SECONDS = 5;

    /** Profile-save parameter → the UserInfo2 JSON keys it is stored under, and its type. */
    private static final String[][] PROFILE_PARAMS = {
            // name, type (s = string, l = long, i = int), keys...
            {"tel", "s", "tel"},
            {"mobile", "s", "mobile"},
            {"mobile1", "s", "mobile1"},
            {"qq", "s", "qq"},
            // the profile's own "cid" is the consignor id (the account's id), not this city;
            // one key per value: the app reads cityId, countyId, ... from locationId's field
            {"cid", "l", "locationId"},
            {"cntid", "l", "locationId"},
            // company profile
            {"cn", "s", "companyName"},
            {"addr", "s", "address"},
            {"cct", "s", "contactName"},
            // vehicle profile
            {"pln", "s", "plateNo"},
            {"vb", "l", "vehicleBrandId"},
            {"bn", "s", "bizLicense"},
            {"eb", "i", "lengthIndex"},
            {"ebn", "s", "city"},
            {"ep", "s", "endPlace"},
            {"tt", "i", "truckTypeIndex"},
            {"tl", "i", "energyTypeIndex"},
            {"w", "i", "width"},
            {"vlt", "s", "vehicleLicense", "foundedDate"},
            {"icname", "s", "iconName", "bank"},
            {"icnum", "s", "account"},
    };

    private final Store store;

    public AccountPaths(StandInServer server) {
        this.store = server.getStore();
        server.register("/mobile/auth/consigner/login", this::login);
        server.register("/mobile/auth/logout.do", this::logout);
        server.register("/desktop4pc/profile/my-profile.do", this::myProfile);
        server.register("/mobile/profile/save", this::saveProfile);
        server.register("/mobile/tauth/register", this::register);
        server.register("/mobile/tauth/consignor-sign-in", this::openidSignIn);
        server.register("/mobile/profile/get-reset-pwd-sms.do", this::sendResetSms);
        server.register("/mobile/profile/reset-pwd.do", this::resetPasswordBySms);
        server.register("/mobile/security/reset-pwd.do", this::changePassword);
        server.register("/mobile/security/reset-pay-pwd.do", this::changePayPassword);
        server.register("/mobile/profile/user-center.do", this::userCenter);
        server.register("/mobile/setting/client-setting.do", this::clientSetting);
        server.register("/mobile/voip/ott-user-setting.do", this::callerSetting);
    }

    /** Login content: {"session":{sid,st,startTime},"profile":{UserInfo2}} for a new session. */
    public JSONObject newLoginContent(Store.Account account) throws JSONException {
        Store.Session session = store.newSession(account);
        JSONObject content = new JSONObject();
        content.put("session", session.toJson());
        content.put("profile", account.toProfileJson());
        return content;
    }

    /** username + password (or openid) → a new session. */
    private Object login(Request request) throws JSONException {
        if (!request.has("username") && request.has("openid")) {
            return openidSignIn(request);
        }
        Store.Account account = store.findByUserName(request.param("username"));
        String password = request.param("password");
        if (account == null || account.getPassword() == null || !account.getPassword().equals(password)) {
            throw new ApiError("USERNAME_OR_PWD_WRONG", "用户名或密码错误");
        }
        return newLoginContent(account);
    }

    /** Drops the request's session (an unknown session is already gone). */
    private Object logout(Request request) {
        Store.Session session = request.getSession();
        if (session != null) {
            store.dropSession(session.getSid());
        }
        return null;
    }

    private Object myProfile(Request request) throws JSONException {
        return StandInServer.requireLogin(request).toProfileJson();
    }

    /** Stores the profile fields the app sends (company or vehicle profile). */
    private Object saveProfile(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        for (String[] spec : PROFILE_PARAMS) {
            String name = spec[0];
            if (request.param(name) == null) {
                continue;
            }
            Object value;
            if (spec[1].equals("l")) {
                value = request.longParam(name, 0L);
            } else if (spec[1].equals("i")) {
                value = request.intParam(name, 0);
            } else {
                value = request.param(name);
            }
            for (int i = 2; i < spec.length; i++) {
                account.setProfileValue(spec[i], value);
            }
        }
        if (request.param("sps") != null) {
            account.setProfileValue("categoryIds", parseCategoryIds(request.param("sps")));
        }
        return null;
    }

    /** "regionId-categoryId,regionId-categoryId," → the category ids. */
    private static List<Long> parseCategoryIds(String sps) {
        List<Long> ids = new ArrayList<Long>();
        for (String pair : sps.split(",")) {
            String p = pair.trim();
            if (p.isEmpty()) {
                continue;
            }
            String id = p.substring(p.lastIndexOf('-') + 1);
            try {
                ids.add(Long.valueOf(id));
            } catch (NumberFormatException e) {
                throw ApiError.badParam("sps");
            }
        }
        return ids;
    }

    /** Consignor registration bound to a QQ openid; answers with a session like login. */
    private Object register(Request request) throws JSONException {
        if (!"C".equals(request.param("ut"))) {
            throw ApiError.badParam("ut");
        }
        String mobile = request.require("mobile");
        String openid = request.require("openid");
        synchronized (store) {
            if (store.findByMobile(mobile) != null || store.findByUserName(mobile) != null
                    || store.findByOpenid(openid) != null) {
                throw new ApiError("USER_ALREADY_EXISTS", "用户名已存在");
            }
            // no password: the account signs in by openid until a password is set by SMS reset
            Store.Account account = store.createAccount(mobile, null, mobile);
            account.setOpenid(openid);
            String companyName = request.param("cn");
            if (companyName != null) {
                account.setProfileValue("companyName", companyName);
            }
            String contact = request.param("cct");
            if (contact != null) {
                account.setProfileValue("contactName", contact);
            }
            if (request.has("cid")) {
                long cityId = request.longParam("cid", 0L);
                account.setProfileValue("locationId", cityId);
                account.setProfileValue("areaId", cityId);
            }
            return newLoginContent(account);
        }
    }

    /** openid → a new session; USER_NOT_EXIST when no account is bound to it. */
    private Object openidSignIn(Request request) throws JSONException {
        Store.Account account = store.findByOpenid(request.param("openid"));
        if (account == null) {
            throw new ApiError("USER_NOT_EXIST", "用户不存在");
        }
        return newLoginContent(account);
    }

    /** userName + mobile must match an account; sends a 6-digit code by SMS. */
    private Object sendResetSms(Request request) {
        Store.Account account = store.findByUserName(request.require("userName"));
        String mobile = request.require("mobile");
        if (account == null) {
            throw new ApiError("USER_NOT_EXIST", "用户不存在");
        }
        if (!mobile.equals(account.getMobile())) {
            throw new ApiError("MOBILE_NOT_MATCH", "手机号与登录账号不符");
        }
        String code = store.issueSmsCode(mobile);
        store.sendSms(mobile, "您的验证码是" + code + "，用于重置登录密码，请勿告诉他人。");
        return null;
    }

    /** userName + mobile + code + pwd → the new login password. */
    private Object resetPasswordBySms(Request request) {
        Store.Account account = store.findByUserName(request.require("userName"));
        String mobile = request.require("mobile");
        String code = request.require("code");
        String password = request.require("pwd");
        if (account == null) {
            throw new ApiError("USER_NOT_EXIST", "用户不存在");
        }
        if (!mobile.equals(account.getMobile())) {
            throw new ApiError("MOBILE_NOT_MATCH", "手机号与登录账号不符");
        }
        if (!store.useSmsCode(mobile, code)) {
            throw new ApiError("VERIFY_CODE_WRONG", "验证码错误");
        }
        account.setPassword(password);
        return null;
    }

    /** Change of the login password: opwd must be the current one. */
    private Object changePassword(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        String newPassword = request.require("npwd");
        String current = account.getPassword();
        if (current == null || !current.equals(request.param("opwd"))) {
            throw new ApiError("OLD_PASSWORD_WRONG", "原密码错误");
        }
        account.setPassword(newPassword);
        return null;
    }

    /** Change of the pay password: opwd must be the current pay password. */
    private Object changePayPassword(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        String newPassword = request.require("npwd");
        String current = account.getPayPassword();
        if (current == null || !current.equals(request.param("opwd"))) {
            throw new ApiError("OLD_PAY_PASSWORD_WRONG", "原支付密码错误");
        }
        account.setPayPassword(newPassword);
        return null;
    }

    /**
     * Balances and the server time (StatisticsParser keys), with the service dates (mst, met) and
     * SVIP dates (mvst, mvet) only when the account holds them (a test set them): else nothing is opened.
     */
    private Object userCenter(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        JSONObject content = new JSONObject();
        content.put("ct", Store.formatTime(new Date()));
        content.put("idfcid", 0L);
        content.put("idc", account.getIdCheckCount());
        content.put("inc", account.getInsuranceBalance());
        content.put("oc", account.getCommunicationBalance());
        Store.putTime(content, "mst", account.getServiceStart());
        Store.putTime(content, "met", account.getServiceEnd());
        if (account.getMembership() != null) {
            Store.putTime(content, "mvst", account.getMembershipStart());
            Store.putTime(content, "mvet", account.getMembershipEnd());
        }
        return content;
    }

    /**
     * Client settings (SettingsParser keys): service phone and QQ, feature switches, refresh times.
     * They are the same for every user, so a guest (no session sent) gets them too.
     */
    private Object clientSetting(Request request) throws JSONException {
        if (request.has("sid")) {
            StandInServer.requireLogin(request);
        }
        JSONObject content = new JSONObject();
        content.put("sch", store.getServiceTel());
        content.put("scQQ", store.getServiceQQ());
        content.put("showFreightInsurance", true);
        content.put("showMsgList", true);
        content.put("showSendMsg", true);
        content.put("showOnlineVehicle", true);
        content.put("showMyVehicle", true);
        content.put("showNameCard", true);
        content.put("showIdCheck", true);
        content.put("updateTime", REFRESH_SECONDS);
        content.put("updateTimeCount", MIN_REFRESH_SECONDS);
        return content;
    }

    /**
     * The account's VoIP caller settings (ConsentParser keys: mobile, give, agreed). A guest (no
     * session sent) has no account and gets empty settings.
     */
    private Object callerSetting(Request request) throws JSONException {
        JSONObject content = new JSONObject();
        if (!request.has("sid")) {
            content.put("mobile", "");
            content.put("give", false);
            content.put("agreed", false);
            return content;
        }
        Store.Account account = StandInServer.requireLogin(request);
        content.put("mobile", account.getCallerMobile() == null ? "" : account.getCallerMobile());
        content.put("give", account.isCallerGive());
        content.put("agreed", account.isCallerAgreed());
        return content;
    }
}
