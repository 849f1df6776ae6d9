/*
 * Loads every row of the region table once, when the class is first used, into an id map, a
 * province list and per-parent city and district lists, then answers lookups and builds display
 * names from those in-memory structures. Ancestors are derived from the id's width by integer
 * division in getProvinceCode and getCityCode, and getRegionPath and getRegionPaths join ancestor
 * names with no separator. After loading, findRegionByName is the only method that queries a
 * database, and it uses the seed database rather than the application one. The lists handed out
 * are the cache's own instances.
 */
package com.solnorix.commons.region;

import org.apache.commons.lang3.StringUtils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.seeddb.SeedDataDbHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RegionCache {
    /**
     * Every loaded region keyed by id; getRegionName returns an empty string for an id missing
     * here.
     */
    private static final Map<Long, Region> regionsById = new HashMap<Long, Region>();

    private static final List<Region> provinces = new ArrayList<Region>();

    private static final List<Region> cities = new ArrayList<Region>();

    /**
     * Keyed by region.getParent(); like the other lists, each keeps the order in which rows were
     * read.
     */
    public static final Map<Long, List<Region>> citiesByProvince = new HashMap<Long, List<Region>>();

    private static final Map<Long, List<Region>> districtsByCity = new HashMap<Long, List<Region>>();

    static {
        SQLiteDatabase db = WuliuQQApplication.getDatabase();
        // ORDER BY order_id fixes the order of every list filled below, since rows are appended as
        // read.
        Cursor cursor = db.rawQuery("SELECT id, name, lat, lng FROM region ORDER BY order_id", new String[0]);
        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name")).trim();
            int lat = cursor.getInt(cursor.getColumnIndex("lat"));
            int lng = cursor.getInt(cursor.getColumnIndex("lng"));

            Region region = new Region(id, name, lat, lng);
            regionsById.put(id, region);
            // the id range tells the level: province, city, otherwise district
            if (id < 1101) {
                provinces.add(region);
            } else if (id < 110101) {
                cities.add(region);
                long parentId = region.getParent();
                if (!citiesByProvince.containsKey(parentId)) {
                    citiesByProvince.put(parentId, new ArrayList<Region>(20));
                }
                citiesByProvince.get(parentId).add(region);
            } else {
                long parentId = region.getParent();
                if (!districtsByCity.containsKey(parentId)) {
                    districtsByCity.put(parentId,
                            new ArrayList<Region>());
                }
                districtsByCity.get(parentId).add(region);
            }
        }
        cursor.close();
    }

    public static Region findRegionByName(String name) {
        SQLiteStatement statement = null;
        try {
            // No wildcards are added, so the name must match a whole level-1 name, apart from
            // LIKE's own case folding and any % or _ inside the name.
            statement = SeedDataDbHelper.getInstance().getReadableDatabase().compileStatement(
                    "SELECT id FROM region WHERE level = 1 AND name like ?");
            statement.bindString(1, name.replace("\u5e02", ""));
            // simpleQueryForLong throws when no row matches; the catch turns that, and a null
            // name, into a null result. The returned Region carries the caller's name, not the
            // stored one.
            long id = statement.simpleQueryForLong();
            return new Region(id, name);
        } catch (Throwable e) {
            return null;
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    public static String getRegionPath(long regionId) {

        // Both pairs compute the same values.
        long privinceRegionId = getProvinceCode(regionId);
        long cityRegionId = getCityCode(regionId);
        long provinceCode = RegionCache.getProvinceCode(regionId);
        long cityIdCode = RegionCache.getCityCode(regionId);

        // Example: 110101 gives province 11 and city 1101, which equals 11*100+1, so the city
        // level is skipped and the result is name(11)+name(110101). For 320102 the province is 32,
        // above 15, so the else branch returns name(32)+name(3201)+name(320102). A bare 32 gives
        // city -1 and just name(32).
        boolean isPrivinceOnly = provinceCode <= 15
                && (regionId < 100 || cityIdCode == (provinceCode * 100 + 1));
        if (isPrivinceOnly) {
            return regionId > 110000 ? RegionCache.getRegionName(privinceRegionId) + getRegionName(regionId)
                    : RegionCache.getRegionName(privinceRegionId);
        } else {
            return cityRegionId != -1 ? (regionId > 110000 ?
                    RegionCache.getRegionName(privinceRegionId) + getRegionName(cityRegionId) + getRegionName(regionId)
                    : RegionCache.getRegionName(privinceRegionId) + getRegionName(cityRegionId))
                    : RegionCache.getRegionName(privinceRegionId);
        }
    }

    public static List<Region> getProvinces() {
        return provinces;
    }

    public static Region getRegion(long regionId) {
        return regionsById.get(regionId);
    }

    public static String getRegionPaths(String regionIds) {
        if (StringUtils.isBlank(regionIds)) {
            return "";
        }
        StringBuilder regionPaths = new StringBuilder();
        String[] ids = regionIds.split(",");

        List<String> idList = new ArrayList<String>(ids.length);
        Collections.addAll(idList, ids);
        Collections.sort(idList);
        long privinceRegionId = -1;
        // Ids are walked in input order. Only the first id, or one whose province differs from the
        // last one seen, adds a full path; later ids in the same province add only their city
        // name. Example: "3201,320102,4401" gives
        // name(32)+name(3201)+name(3201)+name(44)+name(4401).
        for (String id : ids) {
            // isNumeric rejects empty, signed and spaced tokens, so such entries are skipped
            // without error.
            if (StringUtils.isNumeric(id)) {
                Long currRegionId = Long.valueOf(id);
                if (privinceRegionId == -1) {
                    privinceRegionId = getProvinceCode(currRegionId);
                    regionPaths.append(getRegionPath(currRegionId));
                } else {
                    long provinceCode = getProvinceCode(currRegionId);
                    if (provinceCode == privinceRegionId) {
                        long cityRegionId = getCityCode(currRegionId);
                        if (cityRegionId != -1) {
                            regionPaths.append(getRegionName(cityRegionId));
                        }
                    } else {
                        privinceRegionId = getProvinceCode(currRegionId);
                        regionPaths.append(getRegionPath(currRegionId));
                    }
                }
            }
        }
        return regionPaths.toString();
    }

    public static String getRegionNamesText(String regionIds) {
        StringBuilder sb = new StringBuilder();
        // Each numeric id adds its name and a full-width comma, even when the id is unknown and
        // the name is empty; the final comma is then trimmed. Example: "11,x,3201" gives
        // name(11)，name(3201).
        for (String regionId : regionIds.split(",")) {
            if (!StringUtils.isNumeric(regionId)) {
                continue;
            }
            sb.append(getRegionName(Long.valueOf(regionId)));
            sb.append('，');
        }
        int lastCommaIndex = sb.length();
        if (lastCommaIndex > 0 && sb.charAt(lastCommaIndex - 1) == '，') {
            sb.deleteCharAt(lastCommaIndex - 1);
        }
        return sb.toString();
    }

    public static List<Region> getCitiesOfProvince(long provinceId) {
        // Returns the cached list itself, or null when the province has no cities.
        return citiesByProvince.get(provinceId);
    }

    public static String getRegionName(long regionId) {
        return regionsById.containsKey(regionId) ?
                regionsById.get(regionId).getName() : "";
    }

    public static String getRegionNames(String regionIds) {
        StringBuilder sb = new StringBuilder();
        // Produces the same text as getRegionNamesText.
        for (String regionId : regionIds.split(",")) {
            if (!StringUtils.isNumeric(regionId)) {
                continue;
            }
            sb.append(getRegionName(Long.valueOf(regionId)));
            sb.append('，');
        }
        int lastCommaIndex = sb.length();
        if (lastCommaIndex > 0 && sb.charAt(lastCommaIndex - 1) == '，') {
            sb.deleteCharAt(lastCommaIndex - 1);
        }
        return sb.toString();
    }

    public static long getProvinceCode(long cityCode) {
        // Example: 320102 becomes 32 and 3201 becomes 32; ids of 1100 or less are returned
        // unchanged as province codes.
        if (cityCode > 110000) {
            cityCode /= 10000;
        } else if (cityCode > 1100) {
            cityCode /= 100;
        }
        return cityCode;
    }

    public static long getCityCode(long districtCode) {
        // Example: 320102 becomes 3201; ids from 1001 to 100000 are treated as cities and returned
        // unchanged; 1000 or less means no city and gives -1.
        if (districtCode > 100000) {
            districtCode = districtCode / 100;
        } else {
            if (districtCode <= 1000) {
                districtCode = -1;
            }
        }
        return districtCode;
    }

    public static boolean hasRegion(long regionId) {
        return regionsById.containsKey(regionId);
    }

    public static List<Region> getDistricts(long cityId) {
        // Returns null when the city has no districts.
        return districtsByCity.get(cityId);
    }

}
