/*
 * Covers VehicleListActivity and the location record list it leads to. Each test seeds garage
 * vehicles, marks some as opened with setOpened, may report a position, and starts the activity
 * after login. The list shows only opened vehicles. Its edit mode, with select-all and a checkbox
 * per row, feeds the SMS button, whose prompt states how many recipients were picked.
 */
package com.solnorix.android.vehicle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solnorix.android.activity.VehicleListActivity;
import com.solnorix.android.activity.VehicleLocationRecordListActivity;
import com.solnorix.launcher.Device;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J30 and J29: the older located / not-located list (nothing starts it) and a vehicle's location records. */
public class LegacyVehicleListTest extends VehicleTestBase {

    private Device legacyList() {
        own("京A11111", "厢式", 9.6, "1101");
        own("津B22222", "平板", 13, "1201");
        // Only this vehicle is opened, which keeps 津B22222 off the located list.
        vehicles.setOpened("京A11111", true);
        // The reported position gives the record list a row whose address contains 长安街.
        vehicles.reportPosition("京A11111", 39.91, 116.40, "北京市东城区长安街", 1101L);
        Device d = loggedIn();
        return d.start(new Intent(RuntimeEnvironment.getApplication(), VehicleListActivity.class));
    }

    @Test
    public void locatedListShowsTheOpenedVehicles() {
        String screen = legacyList().screen();
        assertTrue(screen, screen.contains("京A11111"));
        assertFalse(screen, screen.contains("津B22222"));
    }

    @Test
    public void aRowOpensItsLocationRecords() {
        // Row 0 of the opened list is the only opened vehicle.
        Device d = legacyList().pick("opened_vehicle_list", 0);
        assertTrue(d.screen(), d.top() instanceof VehicleLocationRecordListActivity);
        assertTrue(d.screen().contains("长安街"));
    }

    @Test
    public void unpickingOneRowAfterSelectAllKeepsTheOthersPicked() {
        own("京A11111", "厢式", 9.6, "1101");
        own("津B22222", "平板", 13, "1201");
        own("冀C33333", "高栏", 13, "1301");
        vehicles.setOpened("京A11111", true);
        vehicles.setOpened("津B22222", true);
        vehicles.setOpened("冀C33333", true);
        Device d = loggedIn().start(new Intent(RuntimeEnvironment.getApplication(), VehicleListActivity.class));
        // cbPlateNumber#1 is the first of the repeated row checkboxes. Unticking it after
        // select-all must leave the other two ticked.
        d.tap("编辑").tap("cbSelectAll").tap("cbPlateNumber#1").tap("btnSMS");
        String screen = d.screen();
        // Three opened vehicles minus the one unticked leaves 2 recipients.
        assertTrue(screen, screen.contains("将向2人"));
    }

    @Test
    public void pickingOneRowLeavesTheOthersUnpicked() {
        own("京A11111", "厢式", 9.6, "1101");
        own("津B22222", "平板", 13, "1201");
        vehicles.setOpened("京A11111", true);
        vehicles.setOpened("津B22222", true);
        Device d = loggedIn().start(new Intent(RuntimeEnvironment.getApplication(), VehicleListActivity.class));
        // Ticking only the first row must not tick the others, so the prompt counts 1.
        d.tap("编辑").tap("cbPlateNumber#1").tap("btnSMS");
        String screen = d.screen();
        assertTrue(screen, screen.contains("将向1人"));
    }
}
