package com.solnorix.commons.util;

import a.a.a.b.b_2;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 设备ID.
 */
public final class DeviceId {

    /**
     * 设备唯一识别码，由设备的IMEI码生成并缓存.
     */
    public static String getDeviceUuid() {
        TelephonyManager tm = (TelephonyManager) AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        String uniqueId = PreferenceUtils.getString3(null, "deviceId", "");
        // When b_2.c(uniqueId) holds, a new id is made and cached; otherwise the cached id is
        // returned as it is.
        if (b_2.c(uniqueId)) {
            // A null device id gets a random id instead, which is then cached.
            String imei = tm.getDeviceId();
            String tmDevice = "" + imei;
            // Both halves come from one hashCode, so equal hashes give equal ids.
            UUID deviceUuid = new UUID(tmDevice.hashCode(), ((long) tmDevice.hashCode() << 16));
            String deviceId = imei == null ? UUID.randomUUID().toString() : deviceUuid.toString();
            PreferenceUtils.putString3(null, "deviceId", deviceId);
            return deviceId;
        } else {
            return uniqueId;
        }
    }

}
