// Stand-in for the app's backend (no real server can be had): the tools tab's path of the stand-in server
// (special-line search: the companies whose saved destination lines run between the places asked for).
package com.solnorix.standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Special-line search over the saved profiles. A company's line runs from its own place (profile
 * cityId or countyId, the place its profile save sends with "sps") to each destination it saved
 * ("sps" is kept as categoryIds; "destinations" when an area stores that key). Region ids nest by
 * their digits (province 11, city 1101, district 110105), so a place matches the place asked for
 * when one lies within the other.
 */
public final class ToolsPaths {

    private final Store store;

    public ToolsPaths(StandInServer server) {
        this.store = server.getStore();
        server.register("/mobile/user/search-by-special-line.do", this::searchBySpecialLine);
    }

    /**
     * pn (from 1), ps, depId, desId → {"pn","ps","tn","elements":[UserInfo2...]} of the matching
     * companies, by account id.
     */
    private Object searchBySpecialLine(Request request) throws JSONException {
        StandInServer.requireLogin(request);
        long departureId = request.longParam("depId", 0L);
        long destinationId = request.longParam("desId", 0L);
        int page = Math.max(1, request.intParam("pn", 1));
        int pageSize = request.intParam("ps", 15);
        if (departureId <= 0) {
            throw ApiError.badParam("depId");
        }
        if (destinationId <= 0) {
            throw ApiError.badParam("desId");
        }
        if (pageSize <= 0) {
            throw ApiError.badParam("ps");
        }
        List<JSONObject> matches = new ArrayList<JSONObject>();
        for (Store.Account account : store.getAccounts()) {
            List<Long> departures = places(account.getProfileValue("locationId"));
            List<Long> destinations = lines(account);
            if (matchesAny(departures, departureId) && matchesAny(destinations, destinationId)) {
                matches.add(company(account, departures, destinations));
            }
        }
        JSONArray elements = new JSONArray();
        for (int i = (page - 1) * pageSize; i < matches.size() && i < page * pageSize; i++) {
            elements.put(matches.get(i));
        }
        return StandInServer.page(page, pageSize, matches.size(), elements);
    }

    /** The saved destination lines of the account. */
    private static List<Long> lines(Store.Account account) {
        Object saved = account.getProfileValue("destinations");
        if (saved == null) {
            saved = account.getProfileValue("categoryIds");
        }
        List<Long> ids = new ArrayList<Long>();
        if (saved instanceof Collection) {
            for (Object id : (Collection<?>) saved) {
                ids.addAll(places(id));
            }
        }
        return ids;
    }

    /** The positive region ids among the values (the first non-empty one of the place fields). */
    private static List<Long> places(Object... values) {
        List<Long> ids = new ArrayList<Long>();
        for (Object value : values) {
            if (value instanceof Number && ((Number) value).longValue() > 0) {
                ids.add(((Number) value).longValue());
                break;
            }
        }
        return ids;
    }

    private static boolean matchesAny(List<Long> places, long asked) {
        for (long place : places) {
            String a = String.valueOf(place);
            String b = String.valueOf(asked);
            if (a.startsWith(b) || b.startsWith(a)) {
                return true;
            }
        }
        return false;
    }

    /** The company's card: its contact fields and its lines (departureIds/fromRegionIds to destinationIds/toRegionIds). */
    private static JSONObject company(Store.Account account, List<Long> departures, List<Long> destinations)
            throws JSONException {
        JSONObject json = new JSONObject();
        json.put("userId", account.getUserId());
        json.put("userName", account.getUserName());
        if (account.getMobile() != null) {
            json.put("mobile", account.getMobile());
        }
        String[][] keys = {
                {"companyName", "companyName"}, {"contactName", "contactName"}, {"contactor", "contactor"},
                {"address", "address"}, {"tel", "telephone"}, {"cardUrl", "cardUrl"},
        };
        for (String[] key : keys) {
            Object value = account.getProfileValue(key[0]);
            if (value != null) {
                json.put(key[1], value);
            }
        }
        json.put("departureIds", new JSONArray(departures));
        json.put("fromRegionIds", new JSONArray(departures));
        json.put("destinationIds", new JSONArray(destinations));
        json.put("toRegionIds", new JSONArray(destinations));
        return json;
    }
}
