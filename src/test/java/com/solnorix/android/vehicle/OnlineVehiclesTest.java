/*
 * Checks the online vehicles near the device: the list, the map markers, the length filter with
 * its range check, and a row's details. nearBeijing seeds three vehicles with positions, two in
 * Beijing and one in Tianjin. It sets the device location near the Beijing pair and settles so the
 * fix is delivered before the online screen opens. VehicleTestBase clears that location and the
 * static search state after each test.
 */
package com.solnorix.android.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.solnorix.android.activity.OnlineGarageActivity;
import com.solnorix.android.activity.OnlineVehicleDetailsActivity;
import com.solnorix.launcher.Device;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J31-J34: online vehicles near the device as a list, on the map, filtered, and one's details. */
public class OnlineVehiclesTest extends VehicleTestBase {

    private Device nearBeijing() {
        vehicles.seedVehicle("京A10001", "王师傅", "13900000001", "厢式", "2轴", 4.2, 5);
        vehicles.reportPosition("京A10001", 39.915, 116.404, "北京市东城区东华门大街", 1101L);
        vehicles.seedVehicle("京B20002", "李师傅", "13900000002", "平板", "3轴", 9.6, 20);
        vehicles.reportPosition("京B20002", 39.890, 116.420, "北京市东城区天坛路", 1101L);
        vehicles.seedVehicle("津C30003", "赵师傅", "13900000003", "高栏", "4轴", 13, 30);
        vehicles.reportPosition("津C30003", 39.125, 117.190, "天津市和平区南京路", 1201L);
        Device d = loggedIn();
        // This point lies within about 2 km of both Beijing positions and over 100 km from
        // 39.125,117.190, which keeps 津C30003 out of every result.
        LocationClient.setDeviceLocation(39.90, 116.40);
        // settle delivers the location client's first fix only once the screen is quiet, so the
        // fix lands before the online list is opened.
        d.settle();
        return d.tap("online_vehicle");
    }

    @Test
    public void listShowsTheVehiclesNearTheDevice() {
        String screen = nearBeijing().screen();
        assertTrue(screen, screen.contains("京A10001"));
        assertTrue(screen, screen.contains("京B20002"));
        assertFalse(screen, screen.contains("津C30003"));
    }

    @Test
    public void mapShowsAMarkerPerVehicleNearTheDevice() {
        // cancelButton leaves the list for the map screen.
        Device d = nearBeijing().tap("cancelButton");
        assertTrue(d.top() instanceof OnlineGarageActivity);
        List<String> points = new ArrayList<String>();
        // Every overlay is cast to Marker, so the map must hold nothing but markers.
        for (Overlay o : ((MapView) d.find("mapView")).getMap().getOverlays()) {
            points.add(((Marker) o).getPosition().latitude + "," + ((Marker) o).getPosition().longitude);
        }
        assertEquals(2, points.size());
        // Doubles are turned into text here, so 39.890 appears as 39.89 and 116.420 as 116.42.
        assertTrue(points.toString(), points.contains("39.915,116.404") && points.contains("39.89,116.42"));
    }

    @Test
    public void lengthFilterNarrowsTheOnlineList() {
        Device d = nearBeijing().tap("btnSearch");
        // A minimum of 5 drops the 4.2 m 京A10001 and keeps the 9.6 m 京B20002.
        String screen = d.type("lengthSmallerEditText", "5").tap("search_button").screen();
        assertTrue(screen, screen.contains("京B20002"));
        assertFalse(screen, screen.contains("京A10001"));
    }

    @Test
    public void minimumLengthAboveMaximumIsRefused() {
        Device d = nearBeijing().tap("btnSearch");
        // A minimum of 9 above a maximum of 5 is refused with a toast and no search is made.
        d.type("lengthSmallerEditText", "9").type("lengthBiggerEditText", "5").tap("search_button");
        assertTrue(d.screen().contains("toast: 最小车长不能大于最大车长"));
    }

    @Test
    public void aRowOpensTheVehicleDetails() {
        // Position 1 opens 京A10001, and the address passed in the intent extras is the one
        // reported for it.
        Device d = nearBeijing().pick("listView", 1);
        assertTrue(d.top() instanceof OnlineVehicleDetailsActivity);
        String screen = d.screen();
        assertTrue(screen, screen.contains("京A10001"));
        assertEquals("北京市东城区东华门大街", d.top().getIntent().getExtras().getString("lastAddress"));
    }
}
