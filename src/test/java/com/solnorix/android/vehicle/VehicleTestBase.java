package com.solnorix.android.vehicle;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.solnorix.android.AppTestBase;
import com.solnorix.launcher.Device;
import com.solnorix.standin.VehiclePaths;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Vehicles of the stand-in server, the device's location and the online search state reset after each test, and taps on dialog buttons by their text. */
public abstract class VehicleTestBase extends AppTestBase {

    protected VehiclePaths vehicles;

    @Before
    public void vehicles() {
        vehicles = server.area(VehiclePaths.class);
    }

    @After
    public void noFix() {
        LocationClient.clearDeviceLocation();
        // the search state is static: leave it as the online list's back key does
        com.solnorix.android.state.AppState.setExtras(new com.solnorix.android.model.VehicleDetail());
        com.solnorix.android.state.AppState.getParams().clear();
    }

    /** A driver's vehicle that is opened and online at 东华门大街 in Beijing, in no garage. */
    protected VehiclePaths.Vehicle onlineDriver() {
        VehiclePaths.Vehicle vehicle = vehicles.seedVehicle("京A12345", "张师傅", "13900139000", "厢式", "2轴", 4.2, 5);
        vehicles.setOpened("京A12345", true);
        vehicles.reportPosition("京A12345", 39.915, 116.404, "北京市东城区东华门大街", 1101L);
        return vehicle;
    }

    /** A driver's vehicle in the account's garage. */
    protected void own(String plate, String box, double length, String destinations) {
        vehicles.seedVehicle(plate, "张师傅", "13900000009", box, "3轴", length, 10);
        vehicles.setDestinations(plate, destinations);
        vehicles.bind(account, plate);
    }

    /** Taps the button with that text in the top dialog. */
    protected static void dialogTap(Device d, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = withText(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no button " + text + " in\n" + d.screen());
        }
        button.performClick();
        d.settle();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
