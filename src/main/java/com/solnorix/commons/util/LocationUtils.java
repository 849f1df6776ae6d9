/*
 * Turns a free-text address into a latitude and longitude by sending it to a map place-search web
 * service over HTTP and reading the location of the first result. The raw response body is logged
 * before parsing. Every failure path ends in the fallback pair {0, 0}, so that value is also what
 * a failure returns: a non-200 status, an I/O error, unparsable JSON, or an empty or missing
 * results array. The call blocks on network I/O.
 */
package com.solnorix.commons.util;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址工具函数
 */
public final class LocationUtils {

    /**
     * 地理编码
     * @param address 地理位置
     * @return double[] 经纬度
     */
    public static double[] geocode(String address) {
        JSONObject json;
        try {
            // The same encoded text is sent as both the query and the region parameter. Java
            // guarantees utf-8 support, so the outer catch is not expected to run.
            String encodedAddress = URLEncoder.encode(address, "utf-8");
            String url = String.format("http://api.map.baidu.com/place/v2/search?query=%s&region=%s&page_size=20&output=json&ak=%s",
                    encodedAddress, encodedAddress, "YOUR_BAIDU_MAP_AK");
            HttpGet mHttpGet = new HttpGet(url);
            HttpClient mHttpClient = new DefaultHttpClient();
            try {
                HttpResponse response = mHttpClient.execute(mHttpGet);
                int stateCode = response.getStatusLine().getStatusCode();
                if (stateCode == HttpStatus.SC_OK) {
                    HttpEntity entity = response.getEntity();
                    InputStream content = entity.getContent();
                    String result = IOUtils.toString(content);
                    Logger.log("LocationUtils", result);
                    json = new JSONObject(result);
                    // Each level is read back as a string and parsed again: the results array, its
                    // first element, then that element's location. The returned pair is latitude
                    // first, then longitude, and optDouble yields NaN for a missing lat or lng.
                    JSONArray resultArr = new JSONArray(json.optString("results"));
                    JSONObject resultJson = new JSONObject(resultArr.getString(0));
                    JSONObject locationJson = new JSONObject(resultJson.optString("location"));
                    return new double[]{locationJson.optDouble("lat"), locationJson.optDouble("lng")};
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                Logger.log("LocationUtils", "failed  to jsonException is " + e);
                e.printStackTrace();
            } finally {
                // Shutting down the connection manager in finally releases this one-off client on
                // every path, including the early return with coordinates.
                mHttpClient.getConnectionManager().shutdown();
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return new double[]{0, 0};
    }

}
