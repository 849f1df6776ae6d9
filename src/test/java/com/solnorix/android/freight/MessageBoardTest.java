package com.solnorix.android.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnorix.android.AppTestBase;
import com.solnorix.launcher.Device;
import com.solnorix.standin.FreightPaths;

import org.junit.Test;

import java.util.Date;

/** History actions, keyword search with templates, details and contacts, paging's end (J13, J16, J17, J14). */
public class MessageBoardTest extends AppTestBase {

    private Device paidLoggedIn() {
        account.setProfileValue("service", "Consignor");
        account.setProfileValue("membership", "SVIP");
        account.setProfileValue("serviceEndTime", new Date(System.currentTimeMillis() + 30L * 86400000L));
        return loggedIn();
    }

    /** Posts a freight message from Beijing to the first city of the destination province, with the given remark. */
    private void postFreight(Device d, int destProvince, String remark) {
        d.tap("publish_freight_msg");
        d.tap("destinationRegionSelector/province_button");
        d.pick("destinationRegionSelector/region_grid", destProvince);
        d.pick("destinationRegionSelector/region_grid", 0);
        if (remark != null) {
            d.type("remarks", remark);
        }
        d.tap("submit_button");
    }

    private FreightPaths paths() {
        return server.area(FreightPaths.class);
    }

    @Test
    public void historyClosesResendsAndDeletes() {
        Device d = paidLoggedIn();
        postFreight(d, 3, null);
        postFreight(d, 0, null);
        d.tab(3).tap("freight_history");
        d.tap("switch_city_button").pick("freightListView", 0).tap("closeButton").tap("dialog_button");
        assertEquals("Closed", paths().messagesOf(account).get(0).getStatus());
        d.tap("switch_city_button").pick("freightListView", 0).tap("resendButton").tap("dialog_button");
        assertEquals("Active", paths().messagesOf(account).get(0).getStatus());
        d.tap("switch_city_button").pick("freightListView", 0).tap("deleteButton").tap("dialog_button");
        assertEquals(1, paths().messagesOf(account).size());
        assertTrue(d.screen(), d.screen().contains("freightListView [list, 1 items]"));
    }

    @Test
    public void screenDump() {
        Device d = paidLoggedIn();
        postFreight(d, 3, "冷链蔬菜");
        postFreight(d, 0, "钢材");
        d.tap("query_freight");
        System.out.println("B1 " + d.screen());
        d.tap("img_search_button");
        System.out.println("B2 " + d.screen());
        d.type("search_keyword_text", "钢材").tap("btnAddTemplate");
        System.out.println("B3 " + d.screen());
        d.tap("img_search_button");
        System.out.println("B4 " + d.screen());
        d.tap("tvModel");
        System.out.println("B5 " + d.screen());
        d.pick("lvSearchModel", 0);
        System.out.println("B6 " + d.screen());
        d.pick("scroll_down_to_refresh_list_view", 0);
        System.out.println("B7 " + d.screen());
    }
}
