// Part of the stand-in backend (no real server can be had): the identity-audit (real-name / credit
// certification) paths of the stand-in server: apply, photo upload and status search.
package com.solnorix.standin;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Identity audit paths. An account starts "Unaudited"; an application or an uploaded photo moves
 * it to "Applying". Nothing here grants "Valid": an audit is decided by a person, outside the app.
 */
public final class ProfilePaths {

    /** Photo types in the app's order: bit n of photoStatus means the type with index n is stored. */
    static final List<String> PHOTO_TYPES = Arrays.asList(
            "WAYBILL_PAPER", "CERTIFICATES_IN_ONE", "FULL_SHOT_PHOTO", "BIZ_SITUS", "COMPANY_LICENSE", "FIGURE");

    /** Audit statuses in the app's order: the int status (certificationStatus, auditStatus) is the index. */
    static final List<String> AUTH_STATUSES = Arrays.asList("Applying", "Valid", "Unaudited", "Invalid");

    /** Stored audit photos per account id, by photo type name. */
    private final Map<Long, Map<String, UploadedFile>> photos = new ConcurrentHashMap<Long, Map<String, UploadedFile>>();

    public ProfilePaths(StandInServer server) {
        server.register("/mobile/member/identity-audit-search.do", this::search);
        server.register("/mobile/member/identity-audit-apply.do", this::apply);
        server.register("/mobile/member/identity-audit-upload", this::upload);
    }

    /** The account's audit status (profile key authStatus, also sent at login): "Unaudited" until it applied. */
    public static String authStatus(Store.Account account) {
        Object status = account.getProfileValue("authStatus");
        return status == null ? "Unaudited" : status.toString();
    }

    /** The stored audit photo of that type (e.g. "FULL_SHOT_PHOTO"), or null. */
    public UploadedFile photo(Store.Account account, String type) {
        Map<String, UploadedFile> stored = photos.get(account.getUserId());
        return stored == null ? null : stored.get(type);
    }

    /** The profile (its validationFlags: no rejection reasons) with the audit status and the stored photos' bits. */
    private JSONObject auditJson(Store.Account account) throws JSONException {
        JSONObject json = account.toProfileJson();
        json.put("authStatus", authStatus(account));
        int bits = 0;
        Map<String, UploadedFile> stored = photos.get(account.getUserId());
        if (stored != null) {
            for (String type : stored.keySet()) {
                bits |= 1 << PHOTO_TYPES.indexOf(type);
            }
        }
        json.put("photoStatus", bits);
        return json;
    }

    private Object search(Request request) throws JSONException {
        return auditJson(StandInServer.requireLogin(request));
    }

    /** Company name, phone, address and region of the application (com, ph, adr, rid); status → Applying. */
    private Object apply(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        String company = request.param("com");
        if (company != null) {
            account.setProfileValue("companyName", company);
        }
        String phone = request.param("ph");
        if (phone != null) {
            account.setProfileValue("phone", phone);
        }
        String address = request.param("adr");
        if (address != null) {
            account.setProfileValue("address", address);
        }
        if (request.has("rid")) {
            account.setProfileValue("locationId", request.longParam("rid", 0L));
        }
        account.setProfileValue("authStatus", "Applying");
        JSONObject json = auditJson(account);
        json.put("certificationStatus", AUTH_STATUSES.indexOf("Applying"));
        return json;
    }

    /** One photo per request: t = photo type, f = the file; status → Applying. */
    private Object upload(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        String type = request.require("t");
        if (!PHOTO_TYPES.contains(type)) {
            throw ApiError.badParam("t");
        }
        UploadedFile file = request.file("f");
        if (file == null || file.getBytes().length == 0) {
            throw ApiError.badParam("f");
        }
        Map<String, UploadedFile> stored = photos.get(account.getUserId());
        if (stored == null) {
            stored = new ConcurrentHashMap<String, UploadedFile>();
            photos.put(account.getUserId(), stored);
        }
        stored.put(type, file);
        account.setProfileValue("authStatus", "Applying");
        JSONObject json = auditJson(account);
        json.put("auditStatus", AUTH_STATUSES.indexOf("Applying"));
        return json;
    }
}
