// Stand-in for the app's backend (no real server can be had): the waybill paths of the stand-in server
// (create, update and delete a driver waybill, upload its photos, synchronize the changes since a time),
// kept per account in memory, and the stored photos served under each waybill's image folder.
package com.solnorix.standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Waybill paths. Every change (C create, U update, D delete) is logged per account with a time
 * stamp; the replies carry {"s": stamp, "cid": waybill id, "lg": [{"t": type, "wb": waybill}]},
 * with the waybill under the keys the app's parser reads (id, wbn, dn, icn, pn, m, fci, tci, nts,
 * dir, atm, and ct/ut in seconds). synchronize.do, delete.do and the photo upload list every change
 * after the time "s" the app sends. A test makes server-side changes with {@link #create} and
 * {@link #update}.
 */
public final class WaybillPaths {

    /** Photo file names by the photo type the app sends as "t" (the names its detail screen loads). */
    private static final Map<String, String> PHOTO_NAMES = new HashMap<String, String>();
    /** Attachment bit by photo type: the type's ordinal in the app's photo enum. */
    private static final Map<String, Integer> PHOTO_BITS = new HashMap<String, Integer>();

    static {
        PHOTO_NAMES.put("WAYBILL_PAPER", "waybill.jpg");
        PHOTO_BITS.put("WAYBILL_PAPER", 0);
        PHOTO_NAMES.put("CERTIFICATES_IN_ONE", "all-in-one.jpg");
        PHOTO_BITS.put("CERTIFICATES_IN_ONE", 1);
    }

    /** Where the photos are served: IMAGE_ROOT + account + "/" + waybill id + "/" + name. */
    public static final String IMAGE_ROOT = "/waybill-images/";

    private static final class Change {
        final long time;
        final String type;
        final JSONObject waybill;

        Change(long time, String type, JSONObject waybill) {
            this.time = time;
            this.type = type;
            this.waybill = waybill;
        }
    }

    private final Map<Long, Map<Long, JSONObject>> waybills = new HashMap<Long, Map<Long, JSONObject>>();
    private final Map<Long, List<Change>> changes = new HashMap<Long, List<Change>>();
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    private long nextId = 1;
    private long lastStamp;

    public WaybillPaths(StandInServer server) {
        server.register("/mobile/waybill/create.do", this::create);
        server.register("/mobile/waybill/update.do", this::update);
        server.register("/mobile/waybill/delete.do", this::delete);
        server.register("/mobile/waybill/synchronize.do", this::synchronize);
        server.register("/mobile/waybill/update-one-image.do", this::uploadImage);
        server.registerPrefix(IMAGE_ROOT, this::image);
    }

    // ------------------------------------------------------------------ for tests

    /** Creates a waybill for the account as another client would; fields under the wire keys (dn, m, pn, ...; ct as a date). */
    public synchronized long create(Store.Account account, JSONObject fields) throws JSONException {
        long id = nextId++;
        JSONObject wb = new JSONObject();
        wb.put("id", id);
        wb.put("wbn", String.format("W%011d", id));
        wb.put("dir", IMAGE_ROOT + account.getUserId() + "/" + id);
        wb.put("atm", 0);
        wb.put("ct", seconds(startOfDay(new Date())));
        apply(wb, fields);
        account(account.getUserId()).put(id, wb);
        log(account.getUserId(), "C", wb);
        return id;
    }

    /** Changes the given fields of one of the account's waybills, as another client would. */
    public synchronized void update(Store.Account account, long id, JSONObject fields) throws JSONException {
        JSONObject wb = find(account.getUserId(), id);
        apply(wb, fields);
        log(account.getUserId(), "U", wb);
    }

    /** The account's waybill of that id (a copy), or null. */
    public synchronized JSONObject get(Store.Account account, long id) throws JSONException {
        JSONObject wb = account(account.getUserId()).get(id);
        return wb == null ? null : new JSONObject(wb.toString());
    }

    /** The account's waybills (copies), oldest first. */
    public synchronized List<JSONObject> list(Store.Account account) throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject wb : account(account.getUserId()).values()) {
            list.add(new JSONObject(wb.toString()));
        }
        return list;
    }

    /** The stored photo of the waybill, by the photo type the app sends ("WAYBILL_PAPER", ...), or null. */
    public synchronized byte[] photo(Store.Account account, long id, String type) {
        return images.get(IMAGE_ROOT + account.getUserId() + "/" + id + "/" + PHOTO_NAMES.get(type));
    }

    // ------------------------------------------------------------------ paths

    private synchronized Object create(Request request) throws Exception {
        Store.Account account = StandInServer.requireLogin(request);
        request.require("m");
        long id = create(account, fields(request));
        return reply(account.getUserId(), id, lastStamp - 1);
    }

    private synchronized Object update(Request request) throws Exception {
        Store.Account account = StandInServer.requireLogin(request);
        long id = request.longParam("id", 0);
        find(account.getUserId(), id);
        request.require("m");
        update(account, id, fields(request));
        return reply(account.getUserId(), id, lastStamp - 1);
    }

    private synchronized Object delete(Request request) throws Exception {
        Store.Account account = StandInServer.requireLogin(request);
        long since = request.longParam("s", 0);
        long id = request.longParam("id", 0);
        JSONObject wb = find(account.getUserId(), id);
        account(account.getUserId()).remove(id);
        JSONObject gone = new JSONObject();
        gone.put("id", id);
        gone.put("dir", wb.get("dir"));
        log(account.getUserId(), "D", gone);
        return reply(account.getUserId(), id, since);
    }

    private synchronized Object synchronize(Request request) throws Exception {
        Store.Account account = StandInServer.requireLogin(request);
        long since = request.longParam("s", 0);
        return reply(account.getUserId(), account.getUserId(), since);
    }

    private synchronized Object uploadImage(Request request) throws Exception {
        Store.Account account = StandInServer.requireLogin(request);
        long since = request.longParam("s", 0);
        long id = request.longParam("id", 0);
        JSONObject wb = find(account.getUserId(), id);
        String type = request.require("t");
        UploadedFile file = request.file("f");
        if (!PHOTO_NAMES.containsKey(type)) {
            throw ApiError.badParam("t");
        }
        if (file == null || file.getBytes().length == 0) {
            throw ApiError.badParam("f");
        }
        images.put(wb.getString("dir") + "/" + PHOTO_NAMES.get(type), file.getBytes());
        wb.put("atm", wb.optInt("atm") | (1 << PHOTO_BITS.get(type)));
        wb.put("ut", seconds(new Date()));
        log(account.getUserId(), "U", wb);
        return reply(account.getUserId(), id, since);
    }

    /** A stored photo; "name!200" and "name!40" (the app's scaled sizes) answer the stored image. */
    private synchronized Object image(Request request) {
        String path = request.getPath();
        int bang = path.lastIndexOf('!');
        if (bang > path.lastIndexOf('/')) {
            path = path.substring(0, bang);
        }
        byte[] bytes = images.get(path);
        if (bytes == null) {
            return new RawResponse(404, "text/plain", new byte[0]);
        }
        return new RawResponse(200, "image/png", bytes);
    }

    // ------------------------------------------------------------------ store

    private Map<Long, JSONObject> account(long userId) {
        Map<Long, JSONObject> map = waybills.get(userId);
        if (map == null) {
            map = new LinkedHashMap<Long, JSONObject>();
            waybills.put(userId, map);
        }
        return map;
    }

    private JSONObject find(long userId, long id) {
        JSONObject wb = account(userId).get(id);
        if (wb == null) {
            throw new ApiError("WAYBILL_NOT_FOUND", "运单不存在: " + id);
        }
        return wb;
    }

    /** Logs a change with a stamp later than every earlier one. */
    private void log(long userId, String type, JSONObject wb) throws JSONException {
        long stamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        lastStamp = stamp;
        List<Change> list = changes.get(userId);
        if (list == null) {
            list = new ArrayList<Change>();
            changes.put(userId, list);
        }
        list.add(new Change(stamp, type, new JSONObject(wb.toString())));
    }

    /** {"s": latest stamp, "cid": cid, "lg": every change of the account after since}. */
    private JSONObject reply(long userId, long cid, long since) throws JSONException {
        JSONArray lg = new JSONArray();
        List<Change> list = changes.get(userId);
        if (list != null) {
            for (Change change : list) {
                if (change.time > since) {
                    JSONObject entry = new JSONObject();
                    entry.put("t", change.type);
                    entry.put("wb", change.waybill);
                    lg.put(entry);
                }
            }
        }
        JSONObject json = new JSONObject();
        json.put("s", Math.max(lastStamp, since));
        json.put("cid", cid);
        json.put("lg", lg);
        return json;
    }

    private static JSONObject fields(Request request) throws JSONException {
        JSONObject fields = new JSONObject();
        for (String key : new String[]{"dn", "icn", "pn", "m", "nts", "ct"}) {
            if (request.param(key) != null) {
                fields.put(key, request.param(key));
            }
        }
        fields.put("fci", request.intParam("fci", 0));
        fields.put("tci", request.intParam("tci", 0));
        return fields;
    }

    /** Copies the fields; "ct" is a date ("yyyy-M-d", the form's text) stored as that day's start in seconds. */
    private static void apply(JSONObject wb, JSONObject fields) throws JSONException {
        Iterator<String> keys = fields.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = fields.get(key);
            if ("ct".equals(key)) {
                value = seconds(day(value));
            }
            wb.put(key, value);
        }
        wb.put("ut", seconds(new Date()));
    }

    private static Date day(Object value) {
        if (value instanceof Date) {
            return startOfDay((Date) value);
        }
        String text = String.valueOf(value).trim();
        try {
            return new SimpleDateFormat("yyyy-M-d").parse(text.split("\\s+")[0]);
        } catch (ParseException e) {
            throw ApiError.badParam("ct");
        }
    }

    private static Date startOfDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        try {
            return format.parse(format.format(date));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long seconds(Date date) {
        return date.getTime() / 1000;
    }
}
