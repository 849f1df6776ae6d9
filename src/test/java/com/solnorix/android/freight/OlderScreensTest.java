package com.solnorix.android.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.FreightDetailsActivity;
import com.solnorix.android.activity.JobConditionsActivity;
import com.solnorix.android.activity.JobDetailsActivity;
import com.solnorix.android.activity.MsgboardActivity;
import com.solnorix.launcher.Device;
import com.solnorix.standin.FreightPaths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The board's paging end (J14), the older board and the job search screens (J18). */
public class OlderScreensTest extends AppTestBase {

    private static final String BOARD = "refresh_list_main_view_switcher/scroll_down_to_refresh_list_view";

    private FreightPaths paths() {
        return server.area(FreightPaths.class);
    }

    /** Sixteen messages from Beijing (city 1101) to Shanghai. */
    private void seedMessages() {
        for (int i = 0; i < 16; i++) {
            paths().addMessage(account, "C", 11, 1101, 31, 3101, "第" + i + "批货");
        }
    }

    /** Taps the board's footer ("查看更多") below its last row. */
    private static void tapFooter(Device d, ListView board) {
        board.getAdapter().getView(board.getAdapter().getCount() - 1, null, board).performClick();
        d.settle();
    }

    @Test
    public void loadMoreStopsAtTheLastPage() {
        seedMessages();
        Device d = loggedIn().tap("query_freight");
        ListView board = (ListView) d.find(BOARD);
        assertEquals(15 + 2, board.getAdapter().getCount());
        tapFooter(d, board);
        assertEquals(16 + 2, board.getAdapter().getCount());
        tapFooter(d, board);
        assertTrue(d.screen().contains("toast: 未找到相关信息"));
        assertEquals(16 + 2, board.getAdapter().getCount());
    }

    @Test
    public void olderBoardListsTheMessagesAndOpensOne() {
        seedMessages();
        Device d = loggedIn();
        d.start(new Intent(RuntimeEnvironment.getApplication(), MsgboardActivity.class));
        String board = d.screen();
        assertTrue(board, board.contains("第15批货") && board.contains("MsgboardActivity"));
        d.pick("scroll_down_to_refresh_list_view", 1);
        assertTrue(d.top() instanceof FreightDetailsActivity);
    }

    @Test
    public void jobConditionsOfferTheOptionsAndReturnTheSearch() {
        Device d = loggedIn();
        d.start(new Intent(RuntimeEnvironment.getApplication(), JobConditionsActivity.class).putExtra("keyword", "司机"));
        String screen = d.screen();
        assertTrue(screen, screen.contains("job_conditions_workcity: 所有地区") && screen.contains("job_conditions_keyword [edit]: 司机"));
        d.tap("img_search_button");
        assertTrue(d.top().isFinishing() || !(d.top() instanceof JobConditionsActivity));
    }

    @Test
    public void jobDetailsShowTheJobAndCallItsContact() {
        Bundle job = new Bundle();
        job.putString("title", "货车司机");
        job.putString("company", "顺达物流");
        job.putString("contact1", "13900139000");
        Device d = loggedIn();
        d.start(new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class).putExtra("data", job));
        String screen = d.screen();
        assertTrue(screen, screen.contains("jd_title_text: 货车司机") && screen.contains("jd_company_text: 顺达物流"));
        d.tap("img_dial_button");
        assertTrue(d.screen().contains("tel:13900139000"));
    }
}
