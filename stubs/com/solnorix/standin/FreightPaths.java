// Stand-in for the app's backend (no real server can be had): the freight and vehicle message paths of the stand-in
// server (post a message, the poster's history with close / resend / delete, the real-time board with paging, area
// filter and keyword search, the older board, pay-per-view contact numbers, search-template delete).
package com.solnorix.standin;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message paths. Posting needs an opened (paid) service on the account's profile ("service", as the
 * app's post screens read it); a new account has none, so its posts are refused. Contact numbers
 * are pay-per-view: they are only given to an account a test has marked with
 * {@link #setPhonesBought(Store.Account, boolean)}.
 */
public final class FreightPaths {

    /** One posted message. */
    public static final class Message {
        final long id;
        final long posterId;
        final String type;
        final long fpid;
        final long fcid;
        final long fcntid;
        final long tpid;
        final long tcid;
        final long tcntid;
        final long areaId;
        final String content;
        final String mobile;
        final String mobile1;
        final String tel;
        final String qq;
        final Date createTime;
        String status = "Active";
        /** The board id: the message id, renewed when it is resent. */
        long sortId;

        Message(long id, long posterId, String type, long fpid, long fcid, long fcntid, long tpid, long tcid,
                long tcntid, long areaId, String content, String mobile, String mobile1, String tel, String qq) {
            this.id = id;
            this.posterId = posterId;
            this.type = type;
            this.fpid = fpid;
            this.fcid = fcid;
            this.fcntid = fcntid;
            this.tpid = tpid;
            this.tcid = tcid;
            this.tcntid = tcntid;
            this.areaId = areaId;
            this.content = content;
            this.mobile = mobile;
            this.mobile1 = mobile1;
            this.tel = tel;
            this.qq = qq;
            this.createTime = new Date();
            this.sortId = id;
        }

        public long getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        public long getPosterId() {
            return posterId;
        }

        long departureId() {
            return fcntid > 0 ? fcntid : fcid > 0 ? fcid : fpid;
        }

        long destinationId() {
            return tcntid > 0 ? tcntid : tcid > 0 ? tcid : tpid;
        }
    }

    private final Store store;
    /** Messages by id, in posting order; deleted ones are removed. */
    private final Map<Long, Message> messages = new LinkedHashMap<Long, Message>();
    private final Set<Long> phonesBought = new HashSet<Long>();

    public FreightPaths(StandInServer server) {
        this.store = server.getStore();
        server.register("/mobile/logistics/message/post.do", this::post);
        server.register("/mobile/message/before-message.do", this::history);
        server.register("/mobile/message/close-message.do", r -> changeStatus(r, "close"));
        server.register("/mobile/message/resend-message.do", r -> changeStatus(r, "resend"));
        server.register("/mobile/message/delete-message.do", r -> changeStatus(r, "delete"));
        server.register("/mobile/msg/list-without-phones.do", this::board);
        server.register("/mobile/msg/phones.do", this::phones);
        server.register("/mobile/msg/delete-search-template.do", this::deleteTemplate);
        server.register("/mobile/logistics/msgboard/list", r -> oldBoard(r, "list"));
        server.register("/mobile/logistics/msgboard/latest", r -> oldBoard(r, "latest"));
        server.register("/mobile/logistics/msgboard/older", r -> oldBoard(r, "older"));
    }

    // --- for tests ---

    /** Marks that the account has bought the viewing of contact numbers (a test's own call). */
    public synchronized void setPhonesBought(Store.Account account, boolean bought) {
        if (bought) {
            phonesBought.add(account.getUserId());
        } else {
            phonesBought.remove(account.getUserId());
        }
    }

    /** Adds an active message posted by the account, as its post would (a test's own seeding). */
    public synchronized Message addMessage(Store.Account poster, String type, long fpid, long fcid, long tpid, long tcid,
            String content) {
        long id = store.nextId();
        Message m = new Message(id, poster.getUserId(), type, fpid, fcid, 0L, tpid, tcid, 0L, 0L, content,
                poster.getMobile(), null, null, null);
        messages.put(id, m);
        return m;
    }

    /** The account's messages that are not deleted, newest first. */
    public synchronized List<Message> messagesOf(Store.Account account) {
        List<Message> list = new ArrayList<Message>();
        for (Message m : messages.values()) {
            if (m.posterId == account.getUserId()) {
                list.add(0, m);
            }
        }
        return list;
    }

    // --- paths ---

    /** Posts a freight ("C") or vehicle ("V") message; answers the text the app shows as a toast. */
    private Object post(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        if (account.getProfileValue("service") == null) {
            throw new ApiError("NOT_MEMBER", "未开通服务，不能发布信息");
        }
        String type = request.param("t", "C");
        if (!type.equals("C") && !type.equals("V")) {
            throw ApiError.badParam("t");
        }
        long fpid = request.longParam("fpid", 0L);
        long fcid = request.longParam("fcid", 0L);
        long tpid = request.longParam("tpid", 0L);
        long tcid = request.longParam("tcid", 0L);
        if (fpid <= 0 && fcid <= 0) {
            throw ApiError.badParam("fpid");
        }
        if (tpid <= 0 && tcid <= 0) {
            throw ApiError.badParam("tpid");
        }
        String content = request.require("cnt");
        synchronized (this) {
            long id = store.nextId();
            Message m = new Message(id, account.getUserId(), type, fpid, fcid, request.longParam("fcntid", 0L),
                    tpid, tcid, request.longParam("tcntid", 0L), request.longParam("areaId", 0L), content,
                    request.param("mobile", account.getMobile()), request.param("mobile1"), request.param("tel"),
                    request.param("qq"));
            messages.put(id, m);
        }
        return "发布成功";
    }

    /** The poster's own messages older than id l, newest first, at most fs. */
    private Object history(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        long before = request.longParam("l", Long.MAX_VALUE);
        int size = request.intParam("fs", 15);
        JSONArray array = new JSONArray();
        synchronized (this) {
            for (Message m : messagesOf(account)) {
                if (array.length() >= size) {
                    break;
                }
                if (m.id < before) {
                    array.put(toJson(m, false));
                }
            }
        }
        return array;
    }

    /** Closes, resends or deletes the poster's messages named by mids ("5,9"). */
    private Object changeStatus(Request request, String action) {
        Store.Account account = StandInServer.requireLogin(request);
        List<Long> ids = new ArrayList<Long>();
        for (String s : request.require("mids").split(",")) {
            if (s.trim().isEmpty()) {
                continue;
            }
            try {
                ids.add(Long.valueOf(s.trim()));
            } catch (NumberFormatException e) {
                throw ApiError.badParam("mids");
            }
        }
        synchronized (this) {
            for (Long id : ids) {
                Message m = messages.get(id);
                if (m == null || m.posterId != account.getUserId()) {
                    throw new ApiError("NOT_FOUND", "信息不存在: " + id);
                }
            }
            for (Long id : ids) {
                Message m = messages.get(id);
                if (action.equals("close")) {
                    m.status = "Closed";
                } else if (action.equals("resend")) {
                    m.status = "Active";
                    m.sortId = store.nextId();
                } else {
                    messages.remove(id);
                }
            }
        }
        return null;
    }

    /**
     * The real-time board: active messages of type t in the area, matching the keywords. Cursors are
     * board ids: "l" &gt; 0 gives the newest messages above l; "l" = -1 with "h" gives those below h; at
     * most "fs", newest first.
     */
    private Object board(Request request) throws JSONException {
        long newer = request.longParam("l", 0L);
        long older = request.longParam("h", Long.MAX_VALUE);
        int size = request.intParam("fs", 15);
        JSONArray array = new JSONArray();
        for (Message m : select(request)) {
            if (array.length() >= size) {
                break;
            }
            if (newer >= 0 ? m.sortId > newer : m.sortId < older) {
                array.put(toJson(m, true));
            }
        }
        return array;
    }

    /** The older board: {pid, cid, tn, atn, max, min, msgs}; idx is the cursor of latest / older. */
    private Object oldBoard(Request request, String kind) throws JSONException {
        int size = request.intParam("fs", 15);
        long idx = request.longParam("idx", kind.equals("older") ? Long.MAX_VALUE : Long.MIN_VALUE);
        List<Message> all = select(request);
        JSONArray array = new JSONArray();
        long max = Long.MIN_VALUE;
        long min = Long.MAX_VALUE;
        for (Message m : all) {
            if (array.length() >= size) {
                break;
            }
            boolean take = kind.equals("list") || (kind.equals("latest") ? m.sortId > idx : m.sortId < idx);
            if (take) {
                array.put(toJson(m, true));
                max = Math.max(max, m.sortId);
                min = Math.min(min, m.sortId);
            }
        }
        int total = 0;
        synchronized (this) {
            for (Message m : messages.values()) {
                if (m.status.equals("Active")) {
                    total++;
                }
            }
        }
        JSONObject board = new JSONObject();
        board.put("pid", request.longParam("fpid", 0L));
        board.put("cid", request.longParam("fcid", 0L));
        board.put("tn", all.size());
        board.put("atn", total);
        board.put("max", array.length() == 0 ? idx : max);
        board.put("min", array.length() == 0 ? idx : min);
        board.put("msgs", array);
        return board;
    }

    /** Contact numbers of a message: pay-per-view, so numbers only for an account that has bought them. */
    private Object phones(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        long msgId = request.longParam("msgId", 0L);
        Message m;
        boolean bought;
        synchronized (this) {
            m = find(msgId);
            bought = phonesBought.contains(account.getUserId());
        }
        if (m == null) {
            throw new ApiError("NOT_FOUND", "信息不存在");
        }
        JSONObject json = new JSONObject();
        json.put("type", "Pay");
        json.put("bought", bought);
        json.put("visible", bought);
        json.put("balance", "0");
        json.put("viewPrice", "0");
        json.put("callPrice", "0");
        if (bought) {
            json.put("mobile", m.mobile == null ? "" : m.mobile);
            json.put("mobile1", m.mobile1 == null ? "" : m.mobile1);
            json.put("tel", m.tel == null ? "" : m.tel);
        }
        return json;
    }

    /** Saved search templates live on the device; the server keeps none, so deleting needs only a valid id. */
    private Object deleteTemplate(Request request) {
        StandInServer.requireLogin(request);
        request.longParam("id", 0L);
        return null;
    }

    // --- helpers ---

    /** A message by its id or its board id (a resent message moves to the top of the board under a new board id). */
    private Message find(long id) {
        for (Message m : messages.values()) {
            if (m.id == id || m.sortId == id) {
                return m;
            }
        }
        return null;
    }

    /** Active messages of the request's type (t), area (areaId) and keywords (keya, keyo), newest first. */
    private synchronized List<Message> select(Request request) {
        String type = request.param("t", "C");
        Set<Long> areas = new HashSet<Long>();
        for (String s : request.param("areaId", "").split(",")) {
            try {
                long a = Long.parseLong(s.trim());
                if (a > 0) {
                    areas.add(a);
                }
            } catch (NumberFormatException e) {
                // not an area id
            }
        }
        String[] all = words(request.param("keya", ""));
        String[] any = words(request.param("keyo", ""));
        List<Message> list = new ArrayList<Message>();
        for (Message m : messages.values()) {
            if (!m.status.equals("Active") || !m.type.equals(type)) {
                continue;
            }
            if (!areas.isEmpty() && !inAreas(m, areas)) {
                continue;
            }
            boolean ok = true;
            for (String w : all) {
                ok &= m.content.contains(w);
            }
            if (ok && any.length > 0) {
                ok = false;
                for (String w : any) {
                    ok |= m.content.contains(w);
                }
            }
            if (ok) {
                list.add(m);
            }
        }
        list.sort((a, b) -> Long.compare(b.sortId, a.sortId));
        return list;
    }

    private static String[] words(String text) {
        List<String> words = new ArrayList<String>();
        for (String w : text.split(";")) {
            if (!w.trim().isEmpty()) {
                words.add(w.trim());
            }
        }
        return words.toArray(new String[0]);
    }

    /** True when the message departs from, or is sent to, one of the areas (a province holds its cities). */
    private static boolean inAreas(Message m, Set<Long> areas) {
        for (long a : areas) {
            if (within(m.fpid, a) || within(m.fcid, a) || within(m.fcntid, a) || within(m.areaId, a)) {
                return true;
            }
        }
        return false;
    }

    /** Region ids nest by digits: city 1101 lies in province 11, county 110101 in city 1101. */
    private static boolean within(long id, long area) {
        for (long x = id; x > 0; x /= 100) {
            if (x == area) {
                return true;
            }
        }
        return false;
    }

    private JSONObject toJson(Message m, boolean board) throws JSONException {
        Store.Account poster = store.findAccount(m.posterId);
        JSONObject json = new JSONObject();
        json.put("id", board ? m.sortId : m.id);
        json.put("content", m.content);
        json.put("status", m.status);
        json.put("createTime", Store.formatTime(m.createTime));
        json.put("time", m.createTime.getTime());
        json.put("departure", m.fcid > 0 ? m.fcid : m.fpid);
        json.put("departurePlaceId", m.departureId());
        json.put("departureRegionId", m.departureId());
        json.put("destination", String.valueOf(m.destinationId()));
        json.put("destinationPlaceId", String.valueOf(m.destinationId()));
        json.put("destRegionId", m.destinationId());
        if (poster != null) {
            json.put("un", poster.getUserName());
            Object company = poster.getProfileValue("companyName");
            if (company != null) {
                json.put("company", company);
            }
        }
        return json;
    }
}
