/*
 * Locates the device once with the Baidu location client and stores the cached city whose
 * coordinates lie closest as the selected region. start() builds the client with GPS on and bd09ll
 * coordinates, and registers this object as its listener. The first onReceiveLocation stops the
 * client and, unless relocating, leaves an already selected address alone. findNearestCity scans
 * every city of every province in RegionCache.
 */
package com.solnorix.commons.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.region.RegionSelection;
import com.solnorix.commons.util.Logger;

import java.util.List;

/**
 * 定位一次当前位置，取离它最近的城市作为当前选择的地区。
 */
public class LocationTask implements BDLocationListener {

    private static final String TAG = "LocationTask";

    /** true：重新定位，结果覆盖已有的选择；false：仅在尚未选择地区时保存结果 */
    private final boolean relocate;

    /**
     * Created in start() and used by onReceiveLocation, so start() must run before any callback
     * arrives.
     */
    private LocationClient locationClient;

    public LocationTask(boolean relocate) {
        this.relocate = relocate;
    }

    public void start() {
        locationClient = new LocationClient(WuliuQQApplication.getAppContext());
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // 只需要第一次定位结果
        option.setScanSpan(Integer.MAX_VALUE);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping comes first, so the client is released even when the result is null or is
        // discarded below.
        locationClient.stop();
        if (location == null) {
            return;
        }
        // Without relocate, an address chosen earlier wins and the location is not used.
        if (!relocate && RegionSelection.getSelectedAddress() != null) {
            return;
        }
        Region city = findNearestCity(location.getLatitude(), location.getLongitude());
        Logger.debug(TAG, "located city: " + (city == null ? null : city.getName()));
        if (city != null) {
            RegionSelection.saveSelectedRegion(city);
            RegionSelection.setSelectedAddress(city);
        }
    }

    @Override
    public void onReceivePoi(BDLocation location) {
    }

    /**
     * 城市坐标在地区表中按度数乘以 1E6 保存
     */
    private static Region findNearestCity(double latitude, double longitude) {
        Region nearest = null;
        double minDistance = Double.MAX_VALUE;
        for (Region province : RegionCache.getProvinces()) {
            List<Region> cities = RegionCache.getCitiesOfProvince(province.getId());
            if (cities == null) {
                continue;
            }
            for (Region city : cities) {
                // A city with both coordinates zero has no position and is skipped, so a city at
                // exactly 0,0 is never chosen.
                if (city.getLat() == 0 && city.getLng() == 0) {
                    continue;
                }
                double dLat = city.getLat() - latitude;
                // Longitude differences are scaled by cos(latitude): at latitude 60 a degree of
                // longitude counts as half a degree of latitude.
                double dLng = (city.getLng() - longitude) * Math.cos(Math.toRadians(latitude));
                // The squared distance is enough because only the ordering matters. The strict
                // comparison below keeps the earlier city on a tie.
                double distance = dLat * dLat + dLng * dLng;
                if (distance < minDistance) {
                    minDistance = distance;
                    nearest = city;
                }
            }
        }
        // This is null when no cached city has coordinates, and the caller then saves nothing.
        return nearest;
    }
}
