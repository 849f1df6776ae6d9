/*
 * Tests paging on the freight board, the older board screen started directly, and the job
 * conditions and job details screens. seedMessages stores sixteen messages on the server so the
 * board has more than one page. tapFooter clicks the adapter's last view, which is the footer, and
 * settles the device so the next page arrives. The older board reads the shared FilterStore map,
 * so olderBoard clears and sets it before starting that screen.
 */
package com.solnorix.android.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.JobConditionsActivity;
import com.solnorix.android.activity.JobDetailsActivity;
import com.solnorix.android.activity.MsgboardActivity;
import com.solnorix.android.request.params.FilterStore;
import com.solnorix.launcher.Device;
import com.solnorix.standin.FreightPaths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The board's paging end (J14), the older board and the job search screens (J18). */
public class OlderScreensTest extends AppTestBase {

    /**
     * The list inside the view switcher, which is the one the board fills.
     */
    private static final String BOARD = "refresh_list_main_view_switcher/scroll_down_to_refresh_list_view";

    private FreightPaths paths() {
        return server.area(FreightPaths.class);
    }

    /** Sixteen messages from the city to Shanghai. */
    private void seedMessages(long province, long city) {
        // Sixteen messages is one more than the first page of fifteen that the board shows in the
        // count check below.
        for (int i = 0; i < 16; i++) {
            paths().addMessage(account, "C", province, city, 31, 3101, "第" + i + "批货");
        }
    }

    /** Taps the board's footer ("查看更多") below its last row. */
    private static void tapFooter(Device d, ListView board) {
        // The footer sits at the adapter's last position, so getView at count minus one builds it,
        // and performClick starts the load.
        board.getAdapter().getView(board.getAdapter().getCount() - 1, null, board).performClick();
        // Settling lets the page request answer before the count is read.
        d.settle();
    }

    @Test
    public void loadMoreStopsAtTheLastPage() {
        seedMessages(11, 1101);
        Device d = loggedIn().tap("query_freight");
        ListView board = (ListView) d.find(BOARD);
        // Fifteen rows plus two extra adapter positions make 17. The next page adds the sixteenth
        // row for 18. A third tap finds no further page, toasts, and the count stays at 18.
        assertEquals(15 + 2, board.getAdapter().getCount());
        tapFooter(d, board);
        assertEquals(16 + 2, board.getAdapter().getCount());
        tapFooter(d, board);
        assertTrue(d.screen().contains("toast: 未找到相关信息"));
        assertEquals(16 + 2, board.getAdapter().getCount());
    }

    private Device olderBoard() {
        seedMessages(32, 3201);
        // The older board has no starter in the app; it reads the departure city from the shared filter, set here as a
        // starter would (the new board's own query takes fcid out of that shared map).
        FilterStore.getFilters().clear();
        // 3201 is the city the seeded messages depart from, so the older board's query matches
        // them.
        FilterStore.setFromCityId(3201L);
        return loggedIn().start(new Intent(RuntimeEnvironment.getApplication(), MsgboardActivity.class));
    }

    @Test
    public void olderBoardListsTheMessages() {
        String board = olderBoard().screen();
        // The last seeded message, 第15批货, must be listed, and the dump must name the older board's
        // activity.
        assertTrue(board, board.contains("第15批货") && board.contains("MsgboardActivity"));
    }

    @Test
    public void olderBoardLoadsTheOlderMessagesBelowTheFirstPage() {
        Device d = olderBoard();
        ListView board = (ListView) d.find("scroll_down_to_refresh_list_view");
        tapFooter(d, board);
        // This board's adapter carries three extra positions, so after the footer tap the sixteen
        // messages give 19.
        assertEquals(16 + 3, board.getAdapter().getCount());
    }

    @Test
    public void jobConditionsOfferTheOptionsAndReturnTheSearch() {
        Device d = loggedIn();
        // The keyword extra must show in the edit field, while the work city starts at all areas.
        d.start(new Intent(RuntimeEnvironment.getApplication(), JobConditionsActivity.class).putExtra("keyword", "司机"));
        String screen = d.screen();
        assertTrue(screen, screen.contains("job_conditions_workcity: 所有地区") && screen.contains("job_conditions_keyword [edit]: 司机"));
        d.tap("img_search_button");
        // The search either finishes the conditions screen or has already replaced it on top.
        assertTrue(d.top().isFinishing() || !(d.top() instanceof JobConditionsActivity));
    }

    @Test
    public void jobDetailsShowTheJobAndCallItsContact() {
        // The bundle keys are the ones the details screen reads from the data extra. The dial
        // button must fire a DIAL intent with contact1.
        Bundle job = new Bundle();
        job.putString("title", "货车司机");
        job.putString("company", "顺达物流");
        job.putString("contact1", "13900139000");
        Device d = loggedIn();
        d.start(new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class).putExtra("data", job));
        String screen = d.screen();
        assertTrue(screen, screen.contains("jd_title_text: 货车司机") && screen.contains("jd_company_text: 顺达物流"));
        d.tap("img_dial_button");
        assertTrue(d.screen().contains("intent: android.intent.action.DIAL 13900139000"));
    }
}
