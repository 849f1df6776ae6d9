/*
 * Checks the garage tab: the local and whole counts with the balance, the local list's rows, the
 * followed list, the length and region filters, batch delete and paging. Each test seeds vehicles
 * bound to the account with own(), then logs in. It reads either the screen dump or the list view
 * itself, and checks the server's records through vehicles.
 */
package com.solnorix.android.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlatia.common.R;
import com.solnorix.launcher.Device;
import com.solnorix.swipemenulistview.SwipeMenuListView;

import java.util.Arrays;

import org.junit.Test;

/** J19–J22: garage counts, its lists, filter, batch delete. */
public class GarageTest extends VehicleTestBase {

    @Test
    public void garageShowsCountsAndBalance() {
        own("京A11111", "厢式", 9.6, "1101");
        own("津B22222", "平板", 13, "1201");
        String screen = loggedIn().tab(1).screen();
        // Only one of the two vehicles counts as local, while both count in the whole list. Each
        // title is matched together with the count on the next line.
        assertTrue(screen, screen.contains("tv_title: 本地车辆\n    tv_number: 1辆"));
        assertTrue(screen, screen.contains("tv_title: 全部车辆\n    tv_number: 2辆"));
        // No money is seeded for the account, so the balance shows zero.
        assertTrue(screen, screen.contains("余额：0.0元"));
    }

    @Test
    public void localListLaysOutItsRowOnScreen() {
        own("京A11111", "厢式", 9.6, "1101");
        // The list view is read directly because screen() also prints rows that were never laid
        // out, which would hide a layout failure.
        SwipeMenuListView list = (SwipeMenuListView) loggedIn().tab(1).tap("item_local").find("listview");
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts only if it holds a plate view and has a height above zero, meaning it
            // was measured and laid out, not merely created.
            if (row.findViewById(R.id.plate_number) != null && row.getHeight() > 0) {
                rows++;
            }
        }
        assertEquals(1, rows);
    }

    @Test
    public void followedListShowsOnlyFollowedVehicles() {
        own("京A11111", "厢式", 9.6, "1101");
        own("津B22222", "平板", 13, "1201");
        Device d = loggedIn().tab(1).tap("item_all");
        // This follows the vehicle at position 2, which the assertions below require to be
        // 京A11111, then backs out twice to the garage.
        d.pick("listview", 2).tap("vehicle_attention").back().back();
        // iv_icon switches the garage to the followed list.
        String screen = d.tap("iv_icon").screen();
        assertTrue(screen, screen.contains("title: 我关注的"));
        assertTrue(screen, screen.contains("京A11111"));
        assertFalse(screen, screen.contains("津B22222"));
    }

    @Test
    public void lengthFilterNarrowsTheList() {
        own("京A11111", "厢式", 4.2, "1101");
        own("京A33333", "厢式", 9.6, "1101");
        Device d = loggedIn().tab(1).tap("item_all").tap("filter_btn");
        // The length option at position 3 must keep the 9.6 m vehicle and drop the 4.2 m one.
        String screen = d.pick("my_garage_filter_length", 3).tap("my_garage_filter_search").screen();
        assertTrue(screen, screen.contains("京A33333"));
        assertFalse(screen, screen.contains("京A11111"));
    }

    @Test
    public void plateRegionAndLengthFiltersCombine() {
        own("京A11111", "厢式", 9.6, "1101");
        own("津B22222", "厢式", 9.6, "1201");
        own("京A33333", "厢式", 4.2, "1101");
        Device d = loggedIn().tab(1).tap("item_all").tap("filter_btn");
        // The long search is tapped before the region spinner is picked, since the region choice
        // is used only after it.
        d.tap("my_garage_filter_search_long");
        // Region 1 drops the 津B vehicle and length 2 drops the 4.2 m one, so only 京A11111 passes
        // both filters together.
        String screen = d.pick("my_garage_filter_region", 1).pick("my_garage_filter_length", 2)
                .tap("my_garage_filter_search").screen();
        assertTrue(screen, screen.contains("京A11111"));
        assertFalse(screen, screen.contains("津B22222"));
        assertFalse(screen, screen.contains("京A33333"));
    }

    @Test
    public void batchDeleteRemovesTheSelectedVehicles() {
        own("京A11111", "厢式", 9.6, "1101");
        own("津B22222", "平板", 13, "1201");
        Device d = loggedIn().tab(1).tap("item_all").tap("switch_city_button").tap("batch_operation");
        d.tap("batch_del");
        // Deleting with nothing picked only raises a toast and keeps batch mode open for the next
        // pick.
        assertTrue(d.screen().contains("toast: 请选择车辆"));
        d.pick("listview", 1).tap("batch_del");
        // The 是 button of the confirm dialog is found by its text, and nothing is deleted until it
        // is tapped.
        dialogTap(d, "是");
        // Row 1 was 津B22222, so 京A11111 is the only plate left bound.
        assertEquals(Arrays.asList("京A11111"), vehicles.garagePlates(account));
    }

    @Test
    public void pagingStopsAfterTheLastPage() {
        // 21 vehicles is one more than the 20 rows that the first page holds, as the count below
        // shows.
        for (int i = 0; i < 21; i++) {
            own(String.format("京A%05d", i), "厢式", 9.6, "1101");
        }
        Device d = loggedIn().tab(1).tap("item_all");
        SwipeMenuListView list = (SwipeMenuListView) d.find("listview");
        // The adapter counts the 20 rows of page one plus 2 more entries, not all 21 vehicles.
        assertEquals(20 + 2, list.getAdapter().getCount());
        // The next page request would ask for page 2.
        assertEquals(2, list.getPageParams(false).get("pn"));
        // A finished load of 1 item, fewer than a full page, must answer false, so paging stops
        // there.
        assertFalse(list.onLoadFinished(1, false));
    }
}
