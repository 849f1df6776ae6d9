/*
 * Tests, mostly on a paid logged-in device, the poster's history actions, keyword search with
 * saved search templates, message details with their contact actions, and the search form's
 * empty-query check. postFreight sets only the destination and an optional remark, and the keyword
 * search matches on that remark. Message state is read from the server's freight area, and
 * templates are read through SearchModelDbHelper.
 */
package com.solnorix.android.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.FreightDetailsActivity;
import com.solnorix.android.db.SearchModelDbHelper;
import com.solnorix.launcher.Device;
import com.solnorix.standin.FreightPaths;

import org.junit.Test;

/** History actions, keyword search with saved templates, message details and contacts (J13, J16, J17). */
public class MessageBoardTest extends AppTestBase {

    /** Posts a freight message from Beijing to the first city of the destination province, with the given remark. */
    private void postFreight(Device d, int destProvince, String remark) {
        d.tap("publish_freight_msg");
        d.tap("destinationRegionSelector/province_button");
        d.pick("destinationRegionSelector/region_grid", destProvince);
        d.pick("destinationRegionSelector/region_grid", 0);
        // A null remark leaves the remarks field untouched.
        if (remark != null) {
            d.type("remarks_edittext", remark);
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
        // Each action follows the same order: switch button, pick the first row, the action, then
        // confirm in the dialog. The first message's status on the server is checked after each
        // one.
        d.tap("switch_city_button").pick("freightListView", 0).tap("closeButton").tap("dialog_button");
        assertEquals("Closed", paths().messagesOf(account).get(0).getStatus());
        d.tap("switch_city_button").pick("freightListView", 0).tap("resendButton").tap("dialog_button");
        assertEquals("Active", paths().messagesOf(account).get(0).getStatus());
        d.tap("switch_city_button").pick("freightListView", 0).tap("deleteButton").tap("dialog_button");
        // After the delete, one of the two posts is left on the server, and the list shows one
        // row.
        assertEquals(1, paths().messagesOf(account).size());
        assertTrue(d.screen(), d.screen().contains("freightListView [list, 1 items]"));
    }

    @Test
    public void keywordSearchSavesAndReusesATemplate() {
        Device d = paidLoggedIn();
        postFreight(d, 3, "冷链蔬菜");
        postFreight(d, 0, "钢材");
        d.tap("query_freight").tap("img_search_button");
        // Saving the keyword as a template toasts. The search tap that follows must then show only
        // the message whose remark holds the keyword.
        d.type("search_keyword_text", "钢材").tap("btnAddTemplate");
        assertTrue(d.screen().contains("toast: 模板已保存"));
        d.tap("img_search_button");
        String board = d.screen();
        assertTrue(board, board.contains("钢材") && !board.contains("冷链蔬菜"));

        // Picking the first saved template must repeat the same filtered search.
        d.tap("tvModel").pick("lvSearchModel", 0);
        board = d.screen();
        assertTrue(board, board.contains("钢材") && !board.contains("冷链蔬菜"));

        // The count is taken before deleting, so the check is relative to however many templates
        // were stored before.
        int saved = SearchModelDbHelper.getSearchModels().size();
        d.tap("tvModel").tap("btnDelete");
        assertEquals(saved - 1, SearchModelDbHelper.getSearchModels().size());
    }

    /** The board's list: the one in the view switcher (the layout's own list of that id stays empty on this board). */
    private static final String BOARD = "refresh_list_main_view_switcher/scroll_down_to_refresh_list_view";

    @Test
    public void detailsShowBoughtNumbersAndTextOrCallTheContact() {
        Device d = paidLoggedIn();
        postFreight(d, 3, null);
        // Marking the phones as bought is what lets the details screen show the poster's mobile.
        paths().setPhonesBought(account, true);
        d.tap("query_freight").pick(BOARD, 1);
        assertTrue(d.top() instanceof FreightDetailsActivity);
        assertTrue(d.screen(), d.screen().contains("fd_mobile_text: " + MOBILE));
        d.tap("sms_img_button_layout");
        // The SMS button must fire a SENDTO intent to the poster's mobile. The call button offers
        // a local call that dials the same number.
        assertTrue(d.screen().contains("intent: android.intent.action.SENDTO smsto:" + MOBILE));
        d.tap("call_img_button").tap("localCall");
        assertTrue(d.screen().contains("tel:" + MOBILE));
    }

    @Test
    public void unpaidDetailsShowNoNumbers() {
        Device d = paidLoggedIn();
        postFreight(d, 3, null);
        // Without setPhonesBought, the same details screen must not contain the mobile anywhere in
        // its dump.
        d.tap("query_freight").pick(BOARD, 1);
        String details = d.screen();
        assertTrue(details, d.top() instanceof FreightDetailsActivity && !details.contains(MOBILE));
    }

    @Test
    public void searchNeedsAKeywordOrACity() {
        Device d = loggedIn();
        // With neither a keyword nor a city set, adding a template must toast the query-condition
        // prompt.
        d.tap("query_freight").tap("img_search_button").tap("btnAddTemplate");
        String screen = d.screen();
        assertTrue(screen, screen.contains("toast: 请输入查询条件"));
    }
}
