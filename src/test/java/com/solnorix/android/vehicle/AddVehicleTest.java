/*
 * Drives the garage tab's add-vehicle form through a Device and checks both the screen and the
 * vehicle records on the server. filledForm fills every field, including the plate prefix picked
 * from the region grid. Each refusal test changes one input and looks for one toast. editAVehicle
 * seeds a bound vehicle with own() and reaches the same form through the row's edit button.
 */
package com.solnorix.android.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnorix.launcher.Device;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** J24: add a vehicle and its input checks, edit a vehicle. */
public class AddVehicleTest extends VehicleTestBase {

    private Device filledForm(String plate, String mobile, String length) {
        // Tab 1 is the garage, and the form opens fresh on each call, so callers get a device
        // already on the add screen.
        Device d = loggedIn().tab(1).tap("add_vehicle");
        d.type("plate_number_edittext", plate).type("tel_number_edittext", mobile)
                .type("driver_name_edittext", "张三").pick("boxStructureTypeSpinner", 1)
                .pick("trailerAxleTypeSpinner", 2).type("lengthEditText", length).type("weightEditText", "20");
        // The two picks at position 0 choose the plate prefix, and addAVehicle shows that they put
        // 京A in front of the typed number.
        return d.tap("province_button").pick("region_grid", 0).pick("region_grid", 0);
    }

    @Test
    public void addAVehicle() throws Exception {
        String screen = filledForm("12345", "13911112222", "9.6").tap("submitButton").screen();
        assertTrue(screen, screen.contains("toast: 添加车辆成功！"));
        // The whole-garage title and its count are consecutive lines of the screen dump, so the
        // newline and indent in this string tie the count to that title.
        assertTrue(screen, screen.contains("tv_title: 全部车辆\n    tv_number: 1辆"));
        assertEquals(Arrays.asList("京A12345"), vehicles.garagePlates(account));
        // The length is read back as a number, so the typed 9.6 must be stored as the value 9.6.
        assertEquals(9.6, vehicles.vehicleValue("京A12345", "vehicleLength"));
    }

    @Test
    public void emptyPlateIsRefused() {
        // With nothing typed at all, the plate check is the one whose toast appears.
        String screen = loggedIn().tab(1).tap("add_vehicle").tap("submitButton").screen();
        assertTrue(screen, screen.contains("toast: 请输入车牌号码"));
    }

    @Test
    public void wrongMobileIsRefused() {
        String screen = filledForm("12345", "1391111", "9.6").tap("submitButton").screen();
        assertTrue(screen, screen.contains("toast: 请输入正确的手机号码"));
        // A refusal must also leave the server unchanged, with no plate bound to the account.
        assertEquals(Collections.emptyList(), vehicles.garagePlates(account));
    }

    @Test
    public void zeroLengthIsRefused() {
        String screen = filledForm("12345", "13911112222", "0").tap("submitButton").screen();
        assertTrue(screen, screen.contains("toast: 请输入正确的车长"));
    }

    @Test
    public void lengthWithUnitIsRefused() {
        // The unit suffix makes the length non-numeric, which gives the same toast as a zero
        // length.
        String screen = filledForm("12345", "13911112222", "9.6米").tap("submitButton").screen();
        assertTrue(screen, screen.contains("toast: 请输入正确的车长"));
    }

    @Test
    public void editAVehicle() throws Exception {
        own("京A11111", "厢式", 9.6, "1101");
        // Position 1 opens the only seeded vehicle, and its edit button reopens the form with that
        // vehicle's values.
        Device d = loggedIn().tab(1).tap("item_all").pick("listview", 1).tap("vehicle_edit");
        String screen = d.type("lengthEditText", "12.5").tap("submitButton").screen();
        // The summary line joins the box type, the 3轴 axle type that own() seeds and the new
        // length.
        assertTrue(screen, screen.contains("vehicle_type: 厢式 3轴 12.5 米"));
        assertEquals(12.5, vehicles.vehicleValue("京A11111", "vehicleLength"));
    }
}
