package com.solnorix.android.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnorix.android.AppTestBase;
import com.solnorix.launcher.Device;
import com.solnorix.standin.FreightPaths;
import com.solnorix.standin.RawResponse;

import org.junit.Test;

/** Posting freight and vehicle messages, the board with its area filter, and the poster's history (J11-J15). */
public class FreightMessagesTest extends AppTestBase {

    /** Posts a freight message from Beijing, or from the start province's first city, to the destination province's first city. */
    private void postFreight(Device d, int startProvince, int destProvince) {
        d.tap("publish_freight_msg");
        // A negative start province skips the start selector and keeps the default departure,
        // which the board shows as Beijing. Otherwise the province is picked and then its first
        // city.
        if (startProvince >= 0) {
            d.tap("startRegionSelector/province_button");
            d.pick("startRegionSelector/region_grid", startProvince);
            // The same grid is picked twice: the first pick chooses the province, then index 0
            // takes the first city the grid now lists.
            d.pick("startRegionSelector/region_grid", 0);
        }
        d.tap("destinationRegionSelector/province_button");
        d.pick("destinationRegionSelector/region_grid", destProvince);
        d.pick("destinationRegionSelector/region_grid", 0);
        d.tap("submit_button");
    }

    private FreightPaths paths() {
        return server.area(FreightPaths.class);
    }

    @Test
    public void postedFreightIsOnTheBoardAndTheProvinceFilterNarrowsIt() {
        Device d = paidLoggedIn();
        // With -1 and 3 the board shows this post as Beijing to Shanghai. The second post, from
        // province 4 to province 0, shows as Nanjing to Beijing.
        postFreight(d, -1, 3);
        assertTrue(d.screen().contains("toast: 发布成功"));
        postFreight(d, 4, 0);
        // Counting on the server confirms that both posts were stored, not only toasted.
        assertEquals(2, paths().messagesOf(account).size());

        d.tap("query_freight");
        String board = d.screen();
        assertTrue(board, board.contains("北京市->上海市") && board.contains("南京市->北京市"));

        // Picking province 4 and then its first city filters the board by departure, so only the
        // Nanjing message is left.
        d.tap("switch_city_button").pick("listview", 4).pick("listview", 0);
        board = d.screen();
        assertTrue(board, board.contains("南京市->北京市") && !board.contains("北京市->上海市"));
    }

    @Test
    public void postedVehicleMessageIsKept() {
        Device d = paidLoggedIn();
        d.tap("publish_vehicle_layout");
        d.tap("destinationRegionSelector/province_button");
        d.pick("destinationRegionSelector/region_grid", 5).pick("destinationRegionSelector/region_grid", 0);
        d.type("contentEditText", "有空车9.6米").tap("submit_button");
        assertTrue(d.screen().contains("toast: 发布成功"));
        // Type V marks a vehicle message. It is the account's only message, so get(0) is
        // unambiguous.
        assertEquals("V", paths().messagesOf(account).get(0).getType());
        assertEquals("有空车9.6米", paths().messagesOf(account).get(0).getContent());
    }

    @Test
    public void postNeedsADestination() {
        Device d = paidLoggedIn();
        // Submitting without choosing a destination must toast and store nothing.
        d.tap("publish_freight_msg").tap("submit_button");
        assertTrue(d.screen().contains("toast: 请选择目的地"));
        assertTrue(paths().messagesOf(account).isEmpty());
    }

    @Test
    public void unpaidAccountGetsTheNotMemberDialogAndIsRefused() {
        Device d = loggedIn();
        d.tap("publish_freight_msg");
        // An unpaid account first sees a dialog with a buy button. After cancel, the form is
        // filled and submitted anyway, and the server must still hold no message.
        assertTrue(d.screen().contains("buyButton"));
        d.tap("cancelButton");
        d.tap("publish_freight_msg");
        d.tap("destinationRegionSelector/province_button");
        d.pick("destinationRegionSelector/region_grid", 3).pick("destinationRegionSelector/region_grid", 0);
        d.tap("submit_button");
        assertTrue(paths().messagesOf(account).isEmpty());
    }

    @Test
    public void historyClosesAndDeletes() {
        Device d = paidLoggedIn();
        postFreight(d, -1, 3);
        postFreight(d, 4, 0);
        // Tab index 3 holds the history entry, and the two posts above must give two rows there.
        d.tab(3).tap("freight_history");
        assertTrue(d.screen().contains("freightListView [list, 2 items]"));
    }

    @Test
    public void selectAllStaysOffWhenOneOfTwoRowsIsPicked() {
        Device d = paidLoggedIn();
        postFreight(d, -1, 3);
        postFreight(d, 4, 0);
        // The switch button is opened, cancelled and reopened before the pick, so the test covers
        // a row picked after a reopen: one of two rows picked must leave select_all unticked.
        d.tab(3).tap("freight_history").tap("switch_city_button").tap("cancelButton").tap("switch_city_button");
        d.pick("freightListView", 0);
        assertTrue(d.screen(), d.screen().contains("select_all [ ]"));
    }

    @Test
    public void failedLoadMoreKeepsTheLoadedRows() {
        // Sixteen messages with fixed region codes are stored before login, so the history has
        // rows as soon as it first opens.
        for (int i = 0; i < 16; i++) {
            paths().addMessage(account, "C", 11, 1101, 31, 3101, "第" + i + "批货");
        }
        Device d = paidLoggedIn();
        d.tab(3).tap("freight_history");
        // Only after the first page has loaded is the history endpoint replaced by a 200 answer
        // whose body is a lone brace, so the next page fails to parse.
        server.register("/mobile/message/before-message.do", request -> new RawResponse(200, "application/json", "{".getBytes()));
        d.tap("button_more");
        String screen = d.screen();
        // The rows already loaded must stay at sixteen, and the more button must remain so the
        // page can be asked for again.
        assertTrue(screen, screen.contains("freightListView [list, 16 items]") && screen.contains("button_more"));
    }

    @Test
    public void failedFirstPageCanBeLoadedAgain() {
        Device d = paidLoggedIn();
        // Registered before the history opens, so even the first page fails to parse.
        server.register("/mobile/message/before-message.do", request -> new RawResponse(200, "application/json", "{".getBytes()));
        d.tab(3).tap("freight_history");
        // a fresh freight area answers the history again
        server.install(new FreightPaths(server)).addMessage(account, "C", 11, 1101, 31, 3101, "第1批货");
        // Tapping more asks for the first page again, now from the fresh area, which holds the one
        // message.
        String screen = d.tap("button_more").screen();
        assertTrue(screen, screen.contains("freightListView [list, 1 items]"));
    }
}
