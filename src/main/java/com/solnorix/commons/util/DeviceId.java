package com.solnorix.commons.util;

import org.apache.commons.lang3.StringUtils;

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
        // When StringUtils.isBlank(uniqueId) holds, a new id is made and cached; otherwise the cached id is
        // returned as it is.
        if (StringUtils.isBlank(uniqueId)) {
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
