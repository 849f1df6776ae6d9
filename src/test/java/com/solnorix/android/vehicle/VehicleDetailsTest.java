/*
 * Covers the details screen reached from the whole garage list: location history, follow and
 * unfollow, delete with confirmation, the locate button, and a history row that opens the map.
 * Each test binds one vehicle with own(), sometimes reports a position or marks the vehicle as
 * opened, and then checks both the screen and the server. The server check includes the SMS stored
 * for the driver mobile that own() seeds.
 */
package com.solnorix.android.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnorix.android.activity.VehicleLocateMapActivity;
import com.solnorix.launcher.Device;

import java.util.Collections;

import org.junit.Test;

/** J23, J25–J28: details with location history, follow, delete, locate or authorise, map point. */
public class VehicleDetailsTest extends VehicleTestBase {

    private Device details() {
        // With a single vehicle seeded, list position 1 is that vehicle's row.
        return loggedIn().tab(1).tap("item_all").pick("listview", 1);
    }

    @Test
    public void detailsShowTheVehicleAndItsLocationHistory() {
        own("京A11111", "厢式", 9.6, "1101");
        vehicles.reportPosition("京A11111", 39.91, 116.40, "北京市东城区长安街", 1101L);
        String screen = details().screen();
        assertTrue(screen, screen.contains("vehicle_number: 京A11111"));
        assertTrue(screen, screen.contains("长安街"));
    }

    @Test
    public void followThenUnfollow() {
        own("京A11111", "厢式", 9.6, "1101");
        Device d = details().tap("vehicle_attention");
        assertTrue(d.screen().contains("toast: 关注成功"));
        assertTrue(vehicles.isFollowed(account, "京A11111"));
        d.tap("vehicle_attention");
        // A second tap turns the follow off again on the server.
        assertEquals(false, vehicles.isFollowed(account, "京A11111"));
    }

    @Test
    public void deleteAfterConfirmRemovesTheVehicle() {
        own("京A11111", "厢式", 9.6, "1101");
        Device d = details().tap("vehicle_delete");
        dialogTap(d, "是");
        assertEquals(Collections.emptyList(), vehicles.garagePlates(account));
    }

    @Test
    public void locatingAnUnauthorisedVehicleSendsTheAuthorisationSms() {
        own("京A11111", "厢式", 9.6, "1101");
        // The vehicle is not opened, so locating it sends the driver an authorisation SMS instead.
        String screen = details().tap("location").screen();
        assertTrue(screen, screen.contains("定位授权短信已经发送到司机手机上"));
        // 13900000009 is the driver mobile that own() gives every vehicle, and the stored SMS asks
        // for a Y reply.
        assertTrue(server.getStore().lastSms("13900000009").contains("回复Y"));
    }

    @Test
    public void locatingIsRefusedForAnUnpaidAccount() {
        own("京A11111", "厢式", 9.6, "1101");
        // Once the vehicle is opened, the authorisation step is passed, and the account's lack of
        // locating credit is what refuses the request.
        vehicles.setOpened("京A11111", true);
        String screen = details().tap("location").screen();
        assertTrue(screen, screen.contains("定位次数不足"));
    }

    @Test
    public void aLocationRowOpensTheMapAtThatPoint() {
        own("京A11111", "厢式", 9.6, "1101");
        vehicles.reportPosition("京A11111", 39.91, 116.40, "北京市东城区长安街", 1101L);
        Device d = details().pick("vehicle_list", 1);
        assertTrue(d.top() instanceof VehicleLocateMapActivity);
        // The map must open at the record's latitude, 39.91, compared with a 1e-9 tolerance.
        assertEquals(39.91, d.top().getIntent().getDoubleExtra("latitude", 0), 1e-9);
    }
}
