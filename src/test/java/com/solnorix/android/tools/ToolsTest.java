/*
 * Robolectric tests of the tools tab: route search between two picked places, nearby search around
 * a set device location, special-line search across accounts, and the premium calculator's total.
 * Places are picked by list position through pickPlace. Results are read from the screen dump,
 * toasts and the top activity. The device location set for the nearby test is cleared after every
 * test.
 */
package com.solnorix.android.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.baidu.location.LocationClient;
import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.FreightDetailsActivity;
import com.solnorix.android.activity.TransportationCardActivity;
import com.solnorix.commons.activity.MapRouteActivity;
import com.solnorix.commons.activity.PoiSearchActivity;
import com.solnorix.launcher.Device;
import com.solnorix.standin.Store;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Tools tab: mileage and route (J62), nearby search (J63), special-line search (J64) and the
 * premium calculator (J69).
 */
public class ToolsTest extends AppTestBase {

    @After
    public void forgetLocation() {
        // Without this, a location set by one test would still be present in the next.
        LocationClient.clearDeviceLocation();
    }

    /** Picks province, then its first city, then the city's district at the position, in the route's pickers. */
    private Device pickPlace(Device d, String field, int province, int district) {
        // List positions are zero-based, and the middle pick always takes the province's first
        // city.
        return d.tap(field).pick("listview", province).pick("listview", 0).pick("nvp_list", district);
    }

    @Test
    public void mileageAsksTheMapForTheRouteBetweenTwoPlaces() {
        Device d = loggedIn().tab(2).tap("mileage_calculator");
        // Positions 0 and 1 give the origin label 北京东城区 that is checked below.
        pickPlace(d, "route_origin", 0, 1);
        pickPlace(d, "route_destination", 3, 0).tap("route_search");

        String screen = d.screen();
        assertTrue(screen, screen.contains("route_origin: 北京东城区") && screen.contains("route_destination: 上海"));
        // The map stand-in has no road data: it answers "no result" and the screen says so.
        assertTrue(screen, screen.contains("toast: 未找到相关信息"));
    }

    @Test
    public void routeNeedsTwoDifferentPlaces() {
        // The checks run in order: with nothing picked, with only an origin, then with the same
        // place picked as both ends, and each gives its own toast.
        Device d = loggedIn().tab(2).tap("mileage_calculator").tap("route_search");
        assertTrue(d.screen().contains("toast: 请选择线路地点"));

        pickPlace(d, "route_origin", 0, 1).tap("route_search");
        assertTrue(d.screen().contains("toast: 请选择完整的线路地点"));

        pickPlace(d, "route_destination", 0, 1).tap("route_search");
        assertTrue(d.screen().contains("toast: 出发地和目的地不能相同"));
    }

    @Test
    public void freightDetailsOpenTheRouteOfTheMessage() {
        // The board's row → details step is the freight area's; the details are opened here with a row's extras.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), FreightDetailsActivity.class);
        // The extras carry what a board row passes: a message id, its text, the departure and
        // destination names and their ids.
        details.putExtra("msgId", "1");
        details.putExtra("c", "北京市->上海市，有货物");
        details.putExtra("dep", "北京");
        details.putExtra("dest", "上海");
        details.putExtra("depId", "1101");
        details.putExtra("destId", "3101");
        // The mileage icon opens MapRouteActivity with the message's two places already filled in.
        Device d = loggedIn().start(details).tap("fd_mileage_img");

        String screen = d.screen();
        assertTrue(screen, d.top() instanceof MapRouteActivity);
        assertTrue(screen, screen.contains("route_origin: 北京") && screen.contains("route_destination: 上海"));
        assertTrue(screen, screen.contains("toast: 未找到相关信息"));
    }

    @Test
    public void nearbySearchListsAroundTheDeviceAndShowsTheMap() {
        // Latitude then longitude, read by the location client of the nearby search.
        LocationClient.setDeviceLocation(39.915, 116.404);
        // Item 1 of the dialog chooses the kind of place, which is then shown as the title.
        Device d = loggedIn().tab(2).tap("xxx_stay").pick("select_dialog_listview", 1);

        String screen = d.screen();
        assertTrue(screen, screen.contains("title: 停车场") && screen.contains("toast: 未找到相关信息"));

        // On this screen switch_city_button opens the map view of the same search.
        d.tap("switch_city_button");
        assertTrue(d.top() instanceof PoiSearchActivity);
        assertTrue(d.screen().contains("title: 停车场"));
    }

    @Test
    public void specialLineSearchFindsTheCompanyOfAnotherAccount() {
        // The other account offers a line to the region with id 3101, and the search below picks
        // grid positions 3 and 0 and must list it.
        Store.Account other = server.seedAccount("line", "line123", "13900139000");
        other.setProfileValue("companyName", "顺达专线");
        other.setProfileValue("contactName", "王经理");
        other.setProfileValue("contactor", "王经理");
        other.setProfileValue("categoryIds", Arrays.asList(3101L));
        Device d = loggedIn();
        d.start(new Intent(RuntimeEnvironment.getApplication(), TransportationCardActivity.class));
        // A slash path addresses a view inside the destinationRegionSelector widget.
        d.tap("destinationRegionSelector/province_button");
        d.pick("destinationRegionSelector/region_grid", 3).pick("destinationRegionSelector/region_grid", 0);
        d.tap("transport_card_search_button");

        String list = d.screen();
        assertTrue(list, list.contains("company_name: 顺达专线"));
        // Opening the first result shows the other account's card with its seeded mobile.
        d.pick("cardResult", 0);
        String card = d.screen();
        assertTrue(card, card.contains("company_name_textview: 顺达专线") && card.contains("fd_mobile_text: 13900139000"));
    }

    @Test
    public void specialLineSearchNeedsADestination() {
        Device d = loggedIn();
        d.start(new Intent(RuntimeEnvironment.getApplication(), TransportationCardActivity.class));
        d.tap("transport_card_search_button");
        assertTrue(d.screen().contains("toast: 请选择目的地"));
    }

    /** The digits of the calculator's total display, highest first (t9..t1, the visible ones). */
    private static String total(Device d) {
        StringBuilder sb = new StringBuilder();
        // Digits are read from t9 down to t1 and joined, so the string keeps the display's order.
        for (int i = 9; i >= 1; i--) {
            try {
                sb.append(((android.widget.TextView) d.find("t" + i)).getText());
            } catch (IllegalArgumentException hidden) {
                // t8 and t9 show only for long totals
            }
        }
        // No decimal point is kept: the last two digits are the fraction, so 6015.92 reads as
        // 0601592.
        return sb.toString();
    }

    @Test
    public void calculatorShowsThePremiumAndCombustionAddsToIt() {
        // Next with an empty form is refused with the price message, the validator's first rule.
        Device d = loggedIn().tab(2).tap("transportation_card").tap("next_nav");
        assertTrue(d.screen().contains("toast: 请输入系统车价"));

        Calendar registered = Calendar.getInstance();
        // 30 months back is the vehicle age used in the rate comments below.
        registered.add(Calendar.MONTH, -30);
        d.type("xtcj", "200000").pick("xszlx", 1)
                .type("xszdjrq", new SimpleDateFormat("yyyy-MM-dd").format(registered.getTime()))
                .pick("clyt", 1).type("zzl", "1.5").type("hdzw", "2").tap("csssx");
        // 90% of the price is 180000; 30 months, under 2 t: vehicle damage 180000 × 0.0188 + 824 = 4208,
        // × 0.9 (individual licence) × 1.1 = 4165.92; compulsory cover under 2 t 1850: 6015.92.
        assertEquals("0601592", total(d));

        d.tap("next_nav").tap("zrssx");
        // Combustion: value 180000 × (1 − 30 × 0.012) = 115200, × 0.003 = 345.60, × 0.9 = 311.04.
        assertEquals("0632696", total(d));
    }
}
