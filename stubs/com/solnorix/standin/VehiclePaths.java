// Stand-in for the app's backend (no real server can be had): the vehicle paths of the stand-in server (my garage,
// vehicle add/edit/delete, follow, vehicle details, locating, location history, online vehicles).
package com.solnorix.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vehicles are known once by plate (a driver's vehicle); each account's garage holds bindings to them
 * (bind id, followed or not, when added, viewed, contacted, located). A vehicle's position is the last
 * one reported for it ({@link #reportPosition}); its location history is every reported position.
 * Locating is a paid quota: 0 for every account unless a test sets it ({@link #setLocateCredits}).
 */
public final class VehiclePaths {

    /**
     * Province abbreviation + id. "本地" (local): a located vehicle in the account's city, or an unlocated one
     * whose plate is of the account's province; "周边" (surround): located elsewhere in the account's province.
     */
    private static final String PROVINCES = "京11津12冀13晋14蒙15辽21吉22黑23沪31苏32浙33皖34闽35赣36鲁37豫41"
            + "鄂42湘43粤44桂45琼46渝50川51贵52云53藏54陕61甘62青63宁64新65";
    private static final Pattern PLATE = Pattern.compile("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5}$");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /** Days a vehicle stays in the "recently added" list. */
    private static final long RECENT_MS = 30L * 24 * 3600 * 1000;

    /** A position reported for a vehicle. */
    public static final class Position {
        final long id;
        final double lat;
        final double lng;
        final String address;
        final long cityId;
        final long time;

        Position(long id, double lat, double lng, String address, long cityId, long time) {
            this.id = id;
            this.lat = lat;
            this.lng = lng;
            this.address = address;
            this.cityId = cityId;
            this.time = time;
        }
    }

    /** A vehicle, known by its plate. */
    public static final class Vehicle {
        final long vehicleId;
        final String plate;
        String contact = "";
        String mobile = "";
        String boxStructure = "";
        String trailerAxleType = "";
        double length;
        double weight;
        String destinations = "";
        String comment = "";
        boolean opened;
        final List<Position> positions = new ArrayList<Position>();

        Vehicle(long vehicleId, String plate) {
            this.vehicleId = vehicleId;
            this.plate = plate;
        }

        public long getVehicleId() {
            return vehicleId;
        }

        Position last() {
            return positions.isEmpty() ? null : positions.get(positions.size() - 1);
        }
    }

    /** A vehicle in one account's garage. */
    static final class Binding {
        final long bindId;
        final long userId;
        final Vehicle vehicle;
        final long addTime;
        long trackId;
        long viewTime;
        long contactTime;
        long locateTime;

        Binding(long bindId, long userId, Vehicle vehicle, long addTime) {
            this.bindId = bindId;
            this.userId = userId;
            this.vehicle = vehicle;
            this.addTime = addTime;
        }
    }

    private final Store store;
    private final Map<String, Vehicle> vehiclesByPlate = new LinkedHashMap<String, Vehicle>();
    private final Map<Long, Binding> bindings = new LinkedHashMap<Long, Binding>();
    private final Map<Long, Integer> locateCredits = new HashMap<Long, Integer>();
    /** Region id → name, read once from the seed region table (the package's native library file). */
    private Map<String, String> seedRegionNames;

    public VehiclePaths(StandInServer server) {
        this.store = server.getStore();
        server.register("/mobile/myvehicle/consignor-service-info.do", this::serviceInfo);
        String[] lists = {"my-vehicle-list", "local-vehicle-list", "surround-vehicle-list", "my-track-list",
                "recent-add-list", "recent-locate-list", "recent-contact-list", "my-scan-list"};
        for (String list : lists) {
            server.register("/mobile/myvehicle/" + list + ".do", request -> garageList(request, list));
        }
        server.register("/mobile/vehicle/my-vehicle-list.do", this::openedList);
        server.register("/mobile/vehicle/add-vehicle.do", this::addVehicle);
        server.register("/mobile/vehicle/edit-vehicle.do", this::editVehicle);
        server.register("/mobile/vehicle/is-vehicle-exist.do", this::vehicleExists);
        server.register("/loc/mobile/vehicle/bind-vehicle.do", this::bindVehicle);
        server.register("/mobile4consignor/vehicle/delete-binding-vehicles.do", this::deleteBindings);
        server.register("/mobile/myvehicle/vehicle-detail.do", this::vehicleDetail);
        server.register("/mobile/myvehicle/add-track.do", request -> track(request, true));
        server.register("/mobile/myvehicle/cancel-track.do", request -> track(request, false));
        server.register("/mobile/vehicle/get-location-remaining-times.do", this::remainingLocates);
        server.register("/mobile/vehicle/locate.do", this::locate);
        server.register("/mobile/vehicle/open-agps.do", this::openAgps);
        server.register("/mobile/vehicle/location-history.do", this::locationHistory);
        server.register("/mobile/vehicle/online-vehicle.do", this::onlineInBounds);
        server.register("/mobile/vehicle/online-vehicle-list.do", this::onlineNear);
    }

    // --- for tests and the launcher ---

    /** A driver's vehicle that is in no garage yet (e.g. one that is online somewhere). */
    public synchronized Vehicle seedVehicle(String plate, String contact, String mobile, String boxStructure,
            String trailerAxleType, double length, double weight) {
        Vehicle vehicle = vehicle(plate);
        vehicle.contact = contact;
        vehicle.mobile = mobile;
        vehicle.boxStructure = boxStructure;
        vehicle.trailerAxleType = trailerAxleType;
        vehicle.length = length;
        vehicle.weight = weight;
        return vehicle;
    }

    /** Puts the vehicle with this plate into the account's garage. */
    public synchronized void bind(Store.Account account, String plate) {
        if (binding(account.getUserId(), plate) == null) {
            Binding binding = new Binding(store.nextId(), account.getUserId(), vehiclesByPlate.get(plate),
                    System.currentTimeMillis());
            bindings.put(binding.bindId, binding);
        }
    }

    /** The vehicle reports a position (degrees, bd09ll), which becomes its last one. */
    public synchronized void reportPosition(String plate, double lat, double lng, String address, long cityId) {
        Vehicle vehicle = vehiclesByPlate.get(plate);
        if (vehicle == null) {
            throw new IllegalArgumentException("no vehicle " + plate);
        }
        vehicle.positions.add(new Position(store.nextId(), lat, lng, address, cityId, System.currentTimeMillis()));
    }

    /** The vehicle's expected destinations ("cityId,cityId"). */
    public synchronized void setDestinations(String plate, String destinations) {
        vehiclesByPlate.get(plate).destinations = destinations;
    }

    /** The driver agreed to be located (replied to the authorisation SMS). */
    public synchronized void setOpened(String plate, boolean opened) {
        vehiclesByPlate.get(plate).opened = opened;
    }

    /** Sets the account's paid locate quota (0 unless a test sets it). */
    public synchronized void setLocateCredits(Store.Account account, int credits) {
        locateCredits.put(account.getUserId(), credits);
    }

    /** The plates in the account's garage, in the order they were added. */
    public synchronized List<String> garagePlates(Store.Account account) {
        List<String> plates = new ArrayList<String>();
        for (Binding binding : garage(account.getUserId())) {
            plates.add(binding.vehicle.plate);
        }
        return plates;
    }

    /** Whether the account follows the vehicle with this plate. */
    public synchronized boolean isFollowed(Store.Account account, String plate) {
        Binding binding = binding(account.getUserId(), plate);
        return binding != null && binding.trackId > 0;
    }

    /** The vehicle with this plate, or null. */
    public synchronized Vehicle findVehicle(String plate) {
        return vehiclesByPlate.get(plate);
    }

    /** The vehicle with this id, or null. */
    public synchronized Vehicle findVehicle(long vehicleId) {
        for (Vehicle vehicle : vehiclesByPlate.values()) {
            if (vehicle.vehicleId == vehicleId) {
                return vehicle;
            }
        }
        return null;
    }

    /** Whether the vehicle with this id is in the account's garage. */
    public synchronized boolean inGarage(Store.Account account, long vehicleId) {
        for (Binding binding : garage(account.getUserId())) {
            if (binding.vehicle.vehicleId == vehicleId) {
                return true;
            }
        }
        return false;
    }

    /** The account called or texted the vehicle: a vehicle in its garage joins the recently contacted. */
    public synchronized void contacted(Store.Account account, long vehicleId) {
        for (Binding binding : garage(account.getUserId())) {
            if (binding.vehicle.vehicleId == vehicleId) {
                binding.contactTime = System.currentTimeMillis();
            }
        }
    }

    /** The vehicle's field as the vehicle-detail path sends it (plateNumber, contact, vehicleLength, ...). */
    public synchronized Object vehicleValue(String plate, String key) throws JSONException {
        return vehicleJson(vehiclesByPlate.get(plate)).opt(key);
    }

    // --- paths ---

    private synchronized Object serviceInfo(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        List<Binding> garage = garage(account.getUserId());
        JSONObject content = new JSONObject();
        content.put("remainingAmount", account.getRemainingAmount());
        content.put("localVehiclesCount", select(account, garage, "local-vehicle-list").size());
        content.put("surroundVehiclesCount", select(account, garage, "surround-vehicle-list").size());
        content.put("myVehiclesCount", garage.size());
        return content;
    }

    /** One of the garage lists, filtered, sorted (order 0 time, 1 plate, 2 city) and paged. */
    private synchronized Object garageList(Request request, String list) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        List<Binding> rows = new ArrayList<Binding>();
        for (Binding binding : select(account, garage(account.getUserId()), list)) {
            if (matches(binding.vehicle, request)) {
                rows.add(binding);
            }
        }
        int order = request.intParam("order", 0);
        Comparator<Binding> comparator;
        if (order == 1) {
            comparator = Comparator.comparing(b -> b.vehicle.plate);
        } else if (order == 2) {
            comparator = Comparator.comparingLong(b -> b.vehicle.last() == null ? Long.MAX_VALUE : b.vehicle.last().cityId);
        } else {
            comparator = Comparator.comparingLong((Binding b) -> listTime(b, list))
                    .thenComparingLong(b -> b.bindId).reversed();
        }
        Collections.sort(rows, comparator);
        JSONArray array = new JSONArray();
        for (Binding binding : page(rows, request, 20)) {
            array.put(garageJson(binding));
        }
        return array;
    }

    /** The older list: vehicles that can be located (opened) or not (unopened), 10 a page. */
    private synchronized Object openedList(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        boolean opened = request.getParams().containsKey("opened");
        boolean unopened = request.getParams().containsKey("unopened");
        List<Binding> rows = new ArrayList<Binding>();
        for (Binding binding : garage(account.getUserId())) {
            if ((!opened || binding.vehicle.opened) && (!unopened || !binding.vehicle.opened)) {
                rows.add(binding);
            }
        }
        JSONArray array = new JSONArray();
        for (Binding binding : page(rows, request, 10)) {
            array.put(recordJson(binding.vehicle, binding));
        }
        return array;
    }

    private synchronized Object addVehicle(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        String plate = request.require("pln").trim().toUpperCase(Locale.ROOT);
        if (!PLATE.matcher(plate).matches()) {
            throw ApiError.badParam("pln");
        }
        Vehicle vehicle = vehiclesByPlate.get(plate);
        if (vehicle == null) {
            String mobile = request.require("mobile");
            if (!MOBILE.matcher(mobile).matches()) {
                throw ApiError.badParam("mobile");
            }
            if (request.doubleParam("tl", 0) <= 0) {
                throw ApiError.badParam("tl");
            }
            vehicle = vehicle(plate);
        }
        update(vehicle, request);
        Binding binding = binding(account.getUserId(), plate);
        if (binding == null) {
            binding = new Binding(store.nextId(), account.getUserId(), vehicle, System.currentTimeMillis());
            bindings.put(binding.bindId, binding);
        }
        return null;
    }

    private synchronized Object editVehicle(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        Binding binding = bindingByVehicle(account.getUserId(), request.longParam("vehicleId", 0));
        if (request.has("mobile") && !MOBILE.matcher(request.param("mobile")).matches()) {
            throw ApiError.badParam("mobile");
        }
        update(binding.vehicle, request);
        return null;
    }

    /** The known vehicle with that plate, or "" (not found). */
    private synchronized Object vehicleExists(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        Vehicle vehicle = vehiclesByPlate.get(request.require("pln").trim().toUpperCase(Locale.ROOT));
        if (vehicle == null) {
            return "";
        }
        return recordJson(vehicle, binding(account.getUserId(), vehicle.plate));
    }

    private synchronized Object bindVehicle(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        long vehicleId = request.longParam("vehicleId", 0);
        for (Vehicle vehicle : vehiclesByPlate.values()) {
            if (vehicle.vehicleId == vehicleId) {
                if (binding(account.getUserId(), vehicle.plate) == null) {
                    Binding binding = new Binding(store.nextId(), account.getUserId(), vehicle, System.currentTimeMillis());
                    bindings.put(binding.bindId, binding);
                }
                return null;
            }
        }
        throw new ApiError("VEHICLE_NOT_EXIST", "车辆不存在");
    }

    /** ids = "bindId,bindId," of the account's own bindings; other ids are refused. */
    private synchronized Object deleteBindings(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        List<Long> ids = new ArrayList<Long>();
        for (String part : request.require("ids").split(",")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            long id;
            try {
                id = Long.parseLong(part.trim());
            } catch (NumberFormatException e) {
                throw ApiError.badParam("ids");
            }
            Binding binding = bindings.get(id);
            if (binding == null || binding.userId != account.getUserId()) {
                throw new ApiError("VEHICLE_NOT_EXIST", "车辆不存在");
            }
            ids.add(id);
        }
        for (Long id : ids) {
            bindings.remove(id);
        }
        return null;
    }

    /** The vehicle of a binding; the account has now viewed it. */
    private synchronized Object vehicleDetail(Request request) throws JSONException {
        Binding binding = ownBinding(request, "bindId");
        binding.viewTime = System.currentTimeMillis();
        return vehicleJson(binding.vehicle).put("bindId", binding.bindId).put("trackId", binding.trackId);
    }

    private synchronized Object track(Request request, boolean follow) {
        Binding binding = ownBinding(request, "bindId");
        binding.trackId = follow ? store.nextId() : 0;
        return null;
    }

    private synchronized Object remainingLocates(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        return credits(account);
    }

    /** Uses one paid locate; answers the vehicle's last position. Unpaid: PAYMENT_UNAVAILABLE. */
    private synchronized Object locate(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        Binding binding = bindingByVehicle(account.getUserId(), request.longParam("vehicleId", 0));
        int credits = credits(account);
        if (credits <= 0) {
            throw ApiError.paymentUnavailable();
        }
        if (!binding.vehicle.opened) {
            throw new ApiError("LOCATE_NOT_OPENED", "司机尚未同意定位");
        }
        Position position = binding.vehicle.last();
        if (position == null) {
            throw new ApiError("LOCATE_FAILED", "暂时无法获取车辆位置");
        }
        locateCredits.put(account.getUserId(), credits - 1);
        binding.locateTime = System.currentTimeMillis();
        return positionJson(binding.vehicle, position);
    }

    /** Sends the location-authorisation SMS to the driver. */
    private synchronized Object openAgps(Request request) {
        Store.Account account = StandInServer.requireLogin(request);
        Binding binding = bindingByVehicle(account.getUserId(), request.longParam("vehicleId", 0));
        String mobile = request.param("mobile", binding.vehicle.mobile);
        if (!MOBILE.matcher(mobile).matches()) {
            throw ApiError.badParam("mobile");
        }
        store.sendSms(mobile, "货主" + account.getUserName() + "请求查看车辆" + binding.vehicle.plate
                + "的位置，回复Y同意定位，回复N拒绝。");
        return null;
    }

    /** The vehicle's reported positions, newest first, paged. */
    private synchronized Object locationHistory(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        Binding binding = bindingByVehicle(account.getUserId(), request.longParam("vehicleId", 0));
        List<Position> positions = new ArrayList<Position>(binding.vehicle.positions);
        Collections.reverse(positions);
        JSONArray array = new JSONArray();
        for (Position position : page(positions, request, 10)) {
            array.put(positionJson(binding.vehicle, position).put("userId", account.getUserId())
                    .put("username", account.getUserName()));
        }
        return array;
    }

    /** Online vehicles whose position lies in the box minLat..maxLat, minLng..maxLng. */
    private synchronized Object onlineInBounds(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        double lat1 = degrees(request.doubleParam("minLat", Double.NaN));
        double lat2 = degrees(request.doubleParam("maxLat", Double.NaN));
        double lng1 = degrees(request.doubleParam("minLng", Double.NaN));
        double lng2 = degrees(request.doubleParam("maxLng", Double.NaN));
        if (Double.isNaN(lat1) || Double.isNaN(lat2) || Double.isNaN(lng1) || Double.isNaN(lng2)) {
            throw ApiError.badParam("minLat");
        }
        List<Vehicle> rows = new ArrayList<Vehicle>();
        for (Vehicle vehicle : vehiclesByPlate.values()) {
            Position p = vehicle.last();
            if (p != null && p.lat >= Math.min(lat1, lat2) && p.lat <= Math.max(lat1, lat2)
                    && p.lng >= Math.min(lng1, lng2) && p.lng <= Math.max(lng1, lng2) && matches(vehicle, request)) {
                rows.add(vehicle);
            }
        }
        return onlinePage(account, rows, request, Double.NaN, Double.NaN);
    }

    /** Online vehicles within distance km (default 5) of lat/lng, nearest first. */
    private synchronized Object onlineNear(Request request) throws JSONException {
        Store.Account account = StandInServer.requireLogin(request);
        double lat = degrees(request.doubleParam("lat", Double.NaN));
        double lng = degrees(request.doubleParam("lng", Double.NaN));
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            throw ApiError.badParam("lat");
        }
        double distance = request.doubleParam("distance", 5);
        List<Vehicle> rows = new ArrayList<Vehicle>();
        for (Vehicle vehicle : vehiclesByPlate.values()) {
            Position p = vehicle.last();
            if (p != null && km(lat, lng, p.lat, p.lng) <= distance && matches(vehicle, request)) {
                rows.add(vehicle);
            }
        }
        Collections.sort(rows, Comparator.comparingDouble(v -> km(lat, lng, v.last().lat, v.last().lng)));
        return onlinePage(account, rows, request, lat, lng);
    }

    // --- helpers ---

    private Vehicle vehicle(String plate) {
        Vehicle vehicle = vehiclesByPlate.get(plate);
        if (vehicle == null) {
            vehicle = new Vehicle(store.nextId(), plate);
            vehiclesByPlate.put(plate, vehicle);
        }
        return vehicle;
    }

    private static void update(Vehicle vehicle, Request request) {
        if (request.has("mobile")) {
            vehicle.mobile = request.param("mobile");
        }
        if (request.has("name")) {
            vehicle.contact = request.param("name");
        }
        if (request.has("model2")) {
            vehicle.boxStructure = request.param("model2");
        }
        if (request.has("model1")) {
            vehicle.trailerAxleType = request.param("model1");
        }
        if (request.has("tl")) {
            vehicle.length = request.doubleParam("tl", vehicle.length);
        }
        if (request.has("tonnage")) {
            vehicle.weight = request.doubleParam("tonnage", vehicle.weight);
        }
        if (request.has("destinations")) {
            vehicle.destinations = String.join(",", ids(request.param("destinations")));
        }
        if (request.getParams().containsKey("comment")) {
            vehicle.comment = request.param("comment", "");
        }
    }

    private List<Binding> garage(long userId) {
        List<Binding> garage = new ArrayList<Binding>();
        for (Binding binding : bindings.values()) {
            if (binding.userId == userId) {
                garage.add(binding);
            }
        }
        return garage;
    }

    private Binding binding(long userId, String plate) {
        for (Binding binding : bindings.values()) {
            if (binding.userId == userId && binding.vehicle.plate.equals(plate)) {
                return binding;
            }
        }
        return null;
    }

    private Binding bindingByVehicle(long userId, long vehicleId) {
        for (Binding binding : bindings.values()) {
            if (binding.userId == userId && binding.vehicle.vehicleId == vehicleId) {
                return binding;
            }
        }
        throw new ApiError("VEHICLE_NOT_EXIST", "车辆不存在");
    }

    private Binding ownBinding(Request request, String name) {
        Store.Account account = StandInServer.requireLogin(request);
        Binding binding = bindings.get(request.longParam(name, 0));
        if (binding == null || binding.userId != account.getUserId()) {
            throw new ApiError("VEHICLE_NOT_EXIST", "车辆不存在");
        }
        return binding;
    }

    private int credits(Store.Account account) {
        Integer credits = locateCredits.get(account.getUserId());
        return credits == null ? 0 : credits;
    }

    /** The rows of one garage list. */
    private static List<Binding> select(Store.Account account, List<Binding> garage, String list) {
        long province = toLong(account.getProfileValue("provinceId"));
        long location = toLong(account.getProfileValue("locationId"));
        long city = location > 9999 ? location / 100 : location;
        long now = System.currentTimeMillis();
        List<Binding> rows = new ArrayList<Binding>();
        for (Binding b : garage) {
            Position p = b.vehicle.last();
            boolean keep;
            switch (list) {
                case "local-vehicle-list":
                    keep = p != null ? p.cityId == city : plateProvince(b.vehicle.plate) == province;
                    break;
                case "surround-vehicle-list":
                    keep = p != null && p.cityId / 100 == province && p.cityId != city;
                    break;
                case "my-track-list":
                    keep = b.trackId > 0;
                    break;
                case "recent-add-list":
                    keep = now - b.addTime <= RECENT_MS;
                    break;
                case "recent-locate-list":
                    keep = b.locateTime > 0;
                    break;
                case "recent-contact-list":
                    keep = b.contactTime > 0;
                    break;
                case "my-scan-list":
                    keep = b.viewTime > 0;
                    break;
                default:
                    keep = true;
            }
            if (keep) {
                rows.add(b);
            }
        }
        return rows;
    }

    private static long listTime(Binding b, String list) {
        switch (list) {
            case "my-scan-list":
                return b.viewTime;
            case "recent-contact-list":
                return b.contactTime;
            case "recent-locate-list":
                return b.locateTime;
            default:
                return b.vehicle.last() != null && list.equals("surround-vehicle-list") ? b.vehicle.last().time : b.addTime;
        }
    }

    private static long plateProvince(String plate) {
        int i = PROVINCES.indexOf(plate.charAt(0));
        return i < 0 ? -1 : Long.parseLong(PROVINCES.substring(i + 1, i + 3));
    }

    /** The filters: plateNumber (prefix), boxStructure, trailerAxleType, destinations (any of), length, load. */
    private static boolean matches(Vehicle v, Request request) {
        if (request.has("plateNumber") && !v.plate.startsWith(request.param("plateNumber").trim())) {
            return false;
        }
        if (request.has("boxStructure") && !anyOf(request.param("boxStructure"), v.boxStructure)) {
            return false;
        }
        if (request.has("trailerAxleType") && !anyOf(request.param("trailerAxleType"), v.trailerAxleType)) {
            return false;
        }
        if (request.has("destinations")) {
            Set<String> wanted = new HashSet<String>(ids(request.param("destinations")));
            wanted.retainAll(ids(v.destinations));
            if (wanted.isEmpty()) {
                return false;
            }
        }
        if (request.has("minVehicleLength") && v.length < request.doubleParam("minVehicleLength", 0)) {
            return false;
        }
        if (request.has("maxVehicleLength") && v.length > request.doubleParam("maxVehicleLength", 0)) {
            return false;
        }
        if (request.has("minLoad") && v.weight < request.doubleParam("minLoad", 0)) {
            return false;
        }
        return !request.has("maxLoad") || v.weight <= request.doubleParam("maxLoad", 0);
    }

    private static boolean anyOf(String list, String value) {
        for (String part : list.split("[,，;]")) {
            if (!part.trim().isEmpty() && part.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** "4401,1201" → "广州市,天津市": the names the seed region table has for the ids. */
    private String regionNames(String ids) {
        if (seedRegionNames == null) {
            seedRegionNames = new HashMap<String, String>();
            SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/jniLibs/armeabi/libseed_data.db.so", null,
                    SQLiteDatabase.OPEN_READONLY);
            try (Cursor c = db.rawQuery("SELECT id, name FROM region", null)) {
                while (c.moveToNext()) {
                    seedRegionNames.put(c.getString(0), c.getString(1));
                }
            } finally {
                db.close();
            }
        }
        List<String> names = new ArrayList<String>();
        for (String id : ids(ids)) {
            if (seedRegionNames.containsKey(id)) {
                names.add(seedRegionNames.get(id));
            }
        }
        return String.join(",", names);
    }

    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<String>();
        for (String part : list.split(",")) {
            if (!part.trim().isEmpty()) {
                ids.add(part.trim());
            }
        }
        return ids;
    }

    private static <T> List<T> page(List<T> rows, Request request, int defaultSize) {
        int pn = Math.max(1, request.intParam("pn", 1));
        int ps = Math.max(1, request.intParam("ps", defaultSize));
        int from = Math.min(rows.size(), (pn - 1) * ps);
        return rows.subList(from, Math.min(rows.size(), from + ps));
    }

    /** {pn, ps, tn, elements[]} of online vehicles; with lat/lng each element carries its distance in metres. */
    private JSONObject onlinePage(Store.Account account, List<Vehicle> rows, Request request, double lat, double lng)
            throws JSONException {
        JSONArray elements = new JSONArray();
        for (Vehicle vehicle : page(rows, request, 20)) {
            Position p = vehicle.last();
            Binding binding = binding(account.getUserId(), vehicle.plate);
            JSONObject json = vehicleJson(vehicle);
            json.put("lat", String.valueOf(p.lat));
            json.put("lng", String.valueOf(p.lng));
            json.put("lastAddress", p.address);
            json.put("lastLocateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    .format(new Date(p.time)));
            json.put("vehicleLocationId", p.id);
            json.put("consignorVehicleBindingId", binding == null ? 0 : binding.bindId);
            json.put("bindId", binding == null ? 0 : binding.bindId);
            json.put("status", "Empty");
            json.put("mobileList", vehicle.mobile);
            json.put("destinationsName", regionNames(vehicle.destinations));
            json.put("distance", Double.isNaN(lat) ? 0 : (int) Math.round(km(lat, lng, p.lat, p.lng) * 1000));
            elements.put(json);
        }
        return StandInServer.page(Math.max(1, request.intParam("pn", 1)), Math.max(1, request.intParam("ps", 20)),
                rows.size(), elements);
    }

    /** VehicleParser keys. */
    private static JSONObject vehicleJson(Vehicle v) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("vehicleId", v.vehicleId);
        json.put("plateNumber", v.plate);
        json.put("contact", v.contact);
        json.put("mobile", v.mobile);
        json.put("boxStructure", v.boxStructure);
        json.put("trailerAxleType", v.trailerAxleType);
        json.put("vehicleLength", v.length);
        json.put("weight", v.weight);
        json.put("destinations", v.destinations);
        json.put("opened", v.opened);
        json.put("comment", v.comment);
        json.put("myVehicleComment", v.comment);
        json.put("userId", 0L);
        return json;
    }

    /** VehicleInfoParser keys (garage lists). */
    private static JSONObject garageJson(Binding b) throws JSONException {
        JSONObject json = vehicleJson(b.vehicle);
        Position p = b.vehicle.last();
        json.put("bindId", b.bindId);
        json.put("trackId", b.trackId);
        json.put("my_vehicle_comment", b.vehicle.comment);
        json.put("lastAddress", p == null ? "" : p.address);
        json.put("lastLocateTime", p == null ? "" : Store.formatTime(new Date(p.time)));
        json.put("lastCityId", p == null ? 0 : p.cityId);
        json.put("localCall", false);
        return json;
    }

    /** VehicleDetailParser2 keys (plate lookup, older list). */
    private static JSONObject recordJson(Vehicle v, Binding b) throws JSONException {
        JSONObject json = vehicleJson(v);
        Position p = v.last();
        json.put("bindId", b == null ? 0 : b.bindId);
        json.put("lastAddress", p == null ? "" : p.address);
        json.put("lastLocateTimeMillis", p == null ? 0 : p.time);
        json.put("localCall", false);
        return json;
    }

    /** PositionParser and LocationParser keys. */
    private static JSONObject positionJson(Vehicle v, Position p) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", p.id);
        json.put("address", p.address);
        json.put("locateTimeMillions", p.time);
        json.put("lat", p.lat);
        json.put("lng", p.lng);
        json.put("vehicleId", v.vehicleId);
        json.put("plateNumber", v.plate);
        json.put("type", v.boxStructure);
        return json;
    }

    /** Coordinates may come as micro-degrees (region table values): those are scaled to degrees. */
    private static double degrees(double value) {
        return Math.abs(value) > 360 ? value / 1000000.0 : value;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static long toLong(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : -1;
    }
}
