// Stand-in for the app's backend (no real server can be had): a small HTTP server on 127.0.0.1 that serves the
// app's paths with real behaviour on an in-memory store. Always HTTP 200 with the JSON envelope
// {"status":"OK","content":...} or {"status":"ERROR","errorCode":"...","message":"..."}.
package com.solnorix.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in server. Areas (e.g. {@link AccountPaths}) register their handlers with
 * {@link #register(String, Handler)} when they are installed in the constructor.
 * Usage: {@code StandInServer s = new StandInServer(); s.start(); ... s.getBaseUrl() ... s.stop();}
 */
public final class StandInServer {

    private final Store store;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<String, Handler>();
    private final Map<String, Handler> prefixHandlers = new ConcurrentHashMap<String, Handler>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<Class<?>, Object>();
    private HttpServer httpServer;
    private ExecutorService executor;
    private volatile boolean verbose;

    public StandInServer() {
        this(new Store());
    }

    public StandInServer(Store store) {
        this.store = store;
        install(new AccountPaths(this));
        install(new BillingPaths(this));
        install(new FreightPaths(this));
        install(new CallPaths(this));
        install(new ProfilePaths(this));
        install(new InsurancePaths(this));
        install(new VehiclePaths(this));
        install(new ToolsPaths(this));
        install(new WaybillPaths(this));
        install(new IdCheckPaths(this));
    }

    public Store getStore() {
        return store;
    }

    /** Registers the handler for an exact path (e.g. "/mobile/auth/logout.do"); GET and POST. */
    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Registers the handler for every path that starts with prefix (the longest prefix wins). */
    public void registerPrefix(String prefix, Handler handler) {
        prefixHandlers.put(prefix, handler);
    }

    /** Keeps an area object so other areas can find it with {@link #area(Class)}; returns it. */
    public synchronized <T> T install(T area) {
        areas.put(area.getClass(), area);
        return area;
    }

    /** The installed area of that class, or null. */
    public synchronized <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /** Prints one line per request to System.out when on (off by default). */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /** Starts listening on 127.0.0.1 on a free port. */
    public synchronized void start() throws IOException {
        if (httpServer != null) {
            return;
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        httpServer = server;
    }

    /** The port it listens on (after start()). */
    public synchronized int getPort() {
        if (httpServer == null) {
            throw new IllegalStateException("stand-in server not started");
        }
        return httpServer.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;" (after start()). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    // --- for tests and the launcher ---

    /** Creates an account that can log in with userName/password (SMS and profile on mobile). */
    public Store.Account seedAccount(String userName, String password, String mobile) {
        if (store.findByUserName(userName) != null || store.findByMobile(mobile) != null) {
            throw new IllegalArgumentException("account exists: " + userName + " / " + mobile);
        }
        Store.Account account = store.createAccount(userName, password, mobile);
        // A seeded account lives in Beijing (city 1101 of the seed region table).
        account.setProfileValue("areaId", 1101L);
        account.setProfileValue("locationId", 1101L);
        account.setProfileValue("provinceId", 11L);
        return account;
    }

    /** The last SMS code issued to the mobile, or null. */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    /** Forgets all sessions: the next request that needs login gets SESSION_EXPIRED. */
    public void expireSessions() {
        store.clearSessions();
    }

    // --- helpers for handlers ---

    /** The logged-in account of the request; SESSION_EXPIRED when sid/st are missing or unknown. */
    public static Store.Account requireLogin(Request request) {
        Store.Account account = request.getAccount();
        if (account == null) {
            throw ApiError.sessionExpired();
        }
        return account;
    }

    // --- dispatch ---

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getPath();
            Object result;
            try {
                if (!method.equals("GET") && !method.equals("POST")) {
                    throw new ApiError("METHOD_NOT_ALLOWED", "不支持的请求方法: " + method);
                }
                Request request = readRequest(exchange, method, path);
                if (verbose) {
                    System.out.println("[stand-in] " + method + " " + path + " " + request.getParams().keySet());
                }
                Handler handler = findHandler(path);
                if (handler == null) {
                    throw new ApiError("NOT_FOUND", "没有这个接口: " + path);
                }
                result = handler.handle(request);
            } catch (ApiError e) {
                result = e;
            } catch (Exception e) {
                System.out.println("[stand-in] " + path + " failed: " + e);
                e.printStackTrace(System.out);
                result = new ApiError("SERVER_ERROR", String.valueOf(e));
            }
            if (result instanceof RawResponse) {
                RawResponse raw = (RawResponse) result;
                send(exchange, raw.getStatus(), raw.getContentType(), raw.getBody());
            } else {
                send(exchange, 200, "application/json; charset=utf-8",
                        envelope(result).toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private Handler findHandler(String path) {
        Handler handler = handlers.get(path);
        if (handler != null) {
            return handler;
        }
        String best = null;
        for (String prefix : prefixHandlers.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : prefixHandlers.get(best);
    }

    private Request readRequest(HttpExchange exchange, String method, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        Map<String, UploadedFile> files = new HashMap<String, UploadedFile>();
        FormParser.parseUrlEncoded(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = FormParser.readAll(exchange.getRequestBody());
        if (body.length > 0) {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String type = contentType == null ? "" : contentType.toLowerCase();
            if (type.startsWith("multipart/form-data")) {
                String boundary = FormParser.headerParam(contentType, "boundary");
                if (boundary == null) {
                    throw new ApiError("PARAMETER_ERROR", "multipart without boundary");
                }
                FormParser.parseMultipart(body, boundary, params, files);
            } else if (type.isEmpty() || type.startsWith("application/x-www-form-urlencoded")
                    || type.startsWith("text/plain")) {
                FormParser.parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            }
        }
        Store.Session session = store.findSession(params.get("sid"), params.get("st"));
        return new Request(this, method, path, params, files, session);
    }

    /** One page of a list as the app's pagers read it: {"pn","ps","tn","elements":[...]}. */
    static JSONObject page(int pn, int ps, int total, JSONArray elements) throws JSONException {
        JSONObject content = new JSONObject();
        content.put("pn", pn);
        content.put("ps", ps);
        content.put("tn", total);
        content.put("elements", elements);
        return content;
    }

    private static JSONObject envelope(Object result) {
        JSONObject json = new JSONObject();
        try {
            if (result instanceof ApiError) {
                ApiError error = (ApiError) result;
                json.put("status", "ERROR");
                json.put("errorCode", error.getErrorCode());
                json.put("message", error.getMessage() == null ? "" : error.getMessage());
            } else {
                json.put("status", "OK");
                json.put("content", result == null ? JSONObject.NULL : result);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body)
            throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.flush();
        }
    }
}
