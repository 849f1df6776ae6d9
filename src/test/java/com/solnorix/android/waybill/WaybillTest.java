/*
 * Exercises the local waybill screens against the server: summary counts, the date range helper,
 * the add form with its photo and mobile checks, the day list with delete, the detail's call, SMS,
 * photo and edit, the search, the calendar and sync. waybills() logs in and waits for the
 * dashboard. It then empties the account's WaybillDao rows, resets the last sync time and starts
 * WaybillTabActivity on top. Waybills made with serverWaybill appear only after sync(). Each photo
 * is answered by Device.photo() right after the tap that asks for it.
 */
package com.solnorix.android.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.AddWaybillActivity;
import com.solnorix.android.activity.BrowseWaybillPicActivity;
import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.android.activity.OneDayWaybillsListActivity;
import com.solnorix.android.activity.WaybillTabActivity;
import com.solnorix.android.db.WaybillDao;
import com.solnorix.android.model.Waybill;
import com.solnorix.android.utils.DateRangeUtils;
import com.solnorix.launcher.Device;
import com.solnorix.standin.WaybillPaths;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

/**
 * Local waybills (J56-J61): the summary, the form, the day list, the detail, the search, the
 * calendar and the sync with the server.
 */
public class WaybillTest extends AppTestBase {

    /**
     * This is fixed when the class loads, so every test and its expected values share the same
     * day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Nothing in the app starts the waybill screen: the device starts it after the login. The
     * local database outlives a test in the shared sandbox, so it starts empty here.
     */
    private Device waybills() {
        // Login passes through several screens, and the loop below settles up to 100 times until
        // the dashboard is on top.
        Device device = loggedIn();
        // The login ends with the dashboard; the waybill screen goes on top of it.
        for (int i = 0; i < 100 && !(device.top() instanceof ConsignorDashboardActivity); i++) {
            device.settle();
        }
        // Dates 0 and Long.MAX_VALUE span every creation time, so all of the user's waybills are
        // removed, not only today's.
        for (Waybill w : WaybillDao.queryByCreateDate(account.getUserId(), new Date(0), new Date(Long.MAX_VALUE))) {
            WaybillDao.deleteWaybill(w);
        }
        // The stored sync time is reset with the rows, so the local state looks like a first run.
        WaybillDao.updateLastSyncTime(account.getUserId(), 0);
        return device.start(new Intent(RuntimeEnvironment.getApplication(), WaybillTabActivity.class));
    }

    private Device fillForm(Device device, String driver, String mobile, String number) {
        // save_waybill opens the add form. Only the plate's number part is typed, because the
        // spinners supply the prefix, 京A by default as the stored 京AB1234 shows.
        return device.tap("save_waybill").type("driverEditText", driver).type("contactEditText", mobile)
                .type("numberEditText", number);
    }

    private Device addWaybill(Device device, String driver, String mobile, String number) throws Exception {
        // Only the driver photo is taken, and formWantsTheDriverPhotoAndAMobile shows that submit
        // needs it.
        fillForm(device, driver, mobile, number).tap("waybillPicButtonPhoto");
        device.photo();
        return device.tap("submit_button");
    }

    /** A waybill made on the server side, as another client would. */
    private long serverWaybill(String driver, String plate, LocalDate day) throws Exception {
        // The server fields are dn for the driver, m for the mobile, pn for the plate and ct for
        // the day as yyyy-MM-dd text.
        return paths().create(account, new JSONObject().put("dn", driver).put("m", "13911112222")
                .put("pn", plate).put("ct", day.toString()));
    }

    private WaybillPaths paths() {
        return server.area(WaybillPaths.class);
    }

    /** Opening the calendar synchronizes with the server. */
    private Device sync(Device device) {
        // back returns to the summary, whose counts then include the synced waybills.
        return device.tap("time_search").back();
    }

    private int listSize(Device device) {
        // The adapter's count is read, so rows that are not laid out count as well.
        return ((ListView) device.find("waybillListView")).getAdapter().getCount();
    }

    private static int cellOf(LocalDate day) {
        // This is the cell index in a Sunday-first month grid. The weekday of the 1st (1 for
        // Monday to 7 for Sunday) mod 7 puts Sunday at 0, then the day minus one is added. For a
        // month starting on Wednesday (3), the 10th is at 3 + 9 = 12.
        return day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
    }

    private static Date at(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void summaryCountsTodayThisWeekAndThisMonth() throws Exception {
        LocalDate monday = TODAY.with(DayOfWeek.MONDAY);
        // These five days sit at the edges: today, this Monday, the Sunday before it, the 1st of
        // the month, and the day before the 1st.
        LocalDate[] days = {TODAY, monday, monday.minusDays(1), TODAY.withDayOfMonth(1), TODAY.withDayOfMonth(1).minusDays(1)};
        int week = 0;
        int month = 0;
        int today = 0;
        for (LocalDate day : days) {
            serverWaybill("张三", "京A12345", day);
            today += day.equals(TODAY) ? 1 : 0;
            // The week starts on Monday, so the Sunday before it is outside. When today is Monday,
            // TODAY and monday are one day and both count.
            week += !day.isBefore(monday) ? 1 : 0;
            // Only the month is compared, so the 1st always counts and the day before it never
            // does.
            month += day.getMonth() == TODAY.getMonth() ? 1 : 0;
        }

        // The waybills exist only on the server before this point, so only the sync can bring them
        // into the counts.
        String screen = sync(waybills()).screen();

        assertTrue(screen, screen.contains("today_saved_waybill: " + today));
        assertTrue(screen, screen.contains("week_saved_waybill: " + week));
        assertTrue(screen, screen.contains("mouth_saved_waybill: " + month));
    }

    @Test
    public void dateRangesBracketTodayAndTheMonth() {
        // A fixed day in March 2026 makes the month bounds checkable, because February of that
        // year has 28 days.
        LocalDate day = LocalDate.of(2026, 3, 15);

        Date[] today = DateRangeUtils.getTodayRange(at(day));
        Date[] month = DateRangeUtils.getMonthRange(at(day));

        // Both bounds are exclusive (the queries use > and <), on day starts.
        assertEquals(at(day.minusDays(1)), today[0]);
        assertEquals(at(day.plusDays(1)), today[1]);
        // The month's lower bound is the start of the day before the 1st, so 1 March minus one day
        // gives 28 February.
        assertEquals(at(LocalDate.of(2026, 2, 28)), month[0]);
        // The upper bound is the start of the 1st of the next month.
        assertEquals(at(LocalDate.of(2026, 4, 1)), month[1]);
    }

    @Test
    public void createdWaybillWithPhotosIsKeptOnTheServer() throws Exception {
        // Both photos are taken, the all-in-one certificate and the waybill paper, each answered
        // by photo() after its button.
        Device device = fillForm(waybills(), "张三", "13900001111", "B1234").tap("allInOnePicButtonPhoto");
        device.photo();
        device.tap("waybillPicButtonPhoto");
        device.photo();
        device.tap("submit_button");

        String screen = device.screen();
        assertTrue(screen, screen.contains("toast: 图片上传成功"));
        assertTrue(screen, screen.contains("today_saved_waybill: 1"));
        JSONObject wb = paths().list(account).get(0);
        assertEquals("张三", wb.getString("dn"));
        assertEquals("13900001111", wb.getString("m"));
        // The typed B1234 is stored with the default prefix 京A.
        assertEquals("京AB1234", wb.getString("pn"));
        assertEquals(3, wb.getInt("atm"));
        // Each photo is kept on the server under its kind name for this waybill's id.
        assertNotNull(paths().photo(account, wb.getLong("id"), "WAYBILL_PAPER"));
        assertNotNull(paths().photo(account, wb.getLong("id"), "CERTIFICATES_IN_ONE"));
    }

    @Test
    public void formWantsTheDriverPhotoAndAMobile() throws Exception {
        // No photo has been taken yet, so submit is refused for the missing driver photo.
        Device device = fillForm(waybills(), "张三", "13900001111", "B1234").tap("submit_button");
        assertTrue(device.screen().contains("toast: 您还未拍摄司机照片"));

        // With the photo now taken, the five-digit mobile is what refuses this submit.
        device.type("contactEditText", "12345").tap("waybillPicButtonPhoto");
        device.photo();
        device.tap("submit_button");

        assertTrue(device.screen().contains("toast: 请正确填写手机号"));
        assertTrue(device.top() instanceof AddWaybillActivity);
        // Both refusals keep the form open and send nothing to the server.
        assertTrue(paths().list(account).isEmpty());
    }

    @Test
    public void listShowsTheMonthsWaybillsAndDeletesOne() throws Exception {
        serverWaybill("张三", "京A12345", TODAY);
        // The second waybill's id is kept to check which one the delete removed.
        long second = serverWaybill("李四", "京B54321", TODAY);
        Device device = sync(waybills()).tap("today_waybill");
        assertEquals(2, listSize(device));

        // A long press on row 0 asks for confirmation, and dialog_button confirms it.
        device.hold("waybillListView", 0);
        assertTrue(device.screen().contains("确定删除该运单吗？"));
        device.tap("dialog_button");

        assertEquals(1, listSize(device));
        assertEquals(1, paths().list(account).size());
        // Row 0 held the second waybill, so its id is the one gone from the server while the other
        // stays.
        assertEquals(null, paths().get(account, second));
    }

    @Test
    public void emptyListOffersToAddAWaybillForThatDay() throws Exception {
        // With no waybill for today, the list offers to add one, and confirming opens the form set
        // to today.
        Device device = waybills().tap("today_waybill");
        assertTrue(device.screen().contains("还没有司机，是否添加？"));

        device.tap("dialog_button");

        assertTrue(device.top() instanceof AddWaybillActivity);
        // The date is expected without zero padding, for example 2026-3-5, so the month and day
        // are joined as plain ints.
        assertTrue(device.screen().contains("createTimeTextView: " + TODAY.getYear() + "-"
                + TODAY.getMonthValue() + "-" + TODAY.getDayOfMonth()));
    }

    @Test
    public void detailCallsTextsShowsThePhotoAndEdits() throws Exception {
        // This waybill is made through the form, so it is local and needs no sync before it is
        // listed.
        Device device = addWaybill(waybills(), "张三", "13900001111", "B1234").tap("today_waybill");
        device.pick("waybillListView", 0);
        assertTrue(device.screen().contains("fd_contactor_text: 张三"));

        device.tap("call_img_button");
        // Call and SMS intents go to other apps, so Device records them as events, and takeEvents
        // clears them between the two checks.
        assertTrue(device.takeEvents().toString().contains("13900001111"));
        device.tap("sms_img_button_layout");
        assertTrue(device.takeEvents().toString().contains("smsto:13900001111"));
        device.tap("waybillImageView");
        assertTrue(device.top() instanceof BrowseWaybillPicActivity);

        // switch_city_button on the detail opens the edit form, and a new driver photo is taken
        // before the edit is submitted.
        device.back().tap("switch_city_button").type("driverEditText", "赵六").tap("waybillPicButtonPhoto");
        device.photo();
        device.tap("submit_button").pick("waybillListView", 0);

        assertTrue(device.screen().contains("fd_contactor_text: 赵六"));
        // The edit must reach the server, not only the local store.
        assertEquals("赵六", paths().list(account).get(0).getString("dn"));
    }

    @Test
    public void searchFindsTheWaybillByPlate() throws Exception {
        serverWaybill("张三", "京A12345", TODAY);
        serverWaybill("李四", "沪B54321", TODAY);
        Device device = sync(waybills()).tap("searchWaybill");

        device.tap("submit_button");
        // An empty search is refused first, and then a two-digit number fails the plate format
        // check.
        assertTrue(device.screen().contains("toast: 请至少填写一项信息"));
        device.type("numberEditText", "12").tap("submit_button");
        assertTrue(device.screen().contains("toast: 车牌号码格式不正确"));

        // Region 2, letter 1 and 54321 match only 沪B54321, as the single row and its driver show.
        device.pick("regionSpinner", 2).pick("letterSpinner", 1).type("numberEditText", "54321").tap("submit_button");

        assertEquals(1, listSize(device));
        device.pick("waybillListView", 0);
        assertTrue(device.screen().contains("fd_contactor_text: 李四"));
    }

    @Test
    public void calendarMovesBetweenMonths() throws Exception {
        Device device = waybills().tap("time_search");
        LocalDate next = TODAY.plusMonths(1);
        LocalDate previous = TODAY.minusMonths(1);
        // The header starts with the year, 年 and the month number, and contains() leaves the rest
        // of the text unchecked.
        assertTrue(device.screen().contains("toptext: " + TODAY.getYear() + "年" + TODAY.getMonthValue()));

        device.tap("nextMonthImageView");
        assertTrue(device.screen().contains("toptext: " + next.getYear() + "年" + next.getMonthValue()));

        // Two steps back from next month land on last month, and plusMonths and minusMonths
        // already carry the year over in December and January.
        device.tap("previousMonthImageView").tap("previousMonthImageView");
        assertTrue(device.screen().contains("toptext: " + previous.getYear() + "年" + previous.getMonthValue()));
    }

    @Test
    public void calendarRefusesAFutureDayAndOpensToday() throws Exception {
        Device device = waybills().tap("time_search");
        LocalDate tomorrow = TODAY.plusDays(1);
        // On the last day of a month, tomorrow is in the next grid, so the calendar moves forward
        // first and back again before today is picked.
        if (tomorrow.getMonth() != TODAY.getMonth()) {
            device.tap("nextMonthImageView");
        }

        // pick goes down to the flipper's shown month grid and taps the cell that cellOf gives.
        device.pick("flipper", cellOf(tomorrow));
        assertTrue(device.screen().contains("toast: 日期不能晚于今天"));

        if (tomorrow.getMonth() != TODAY.getMonth()) {
            device.tap("previousMonthImageView");
        }
        device.pick("flipper", cellOf(TODAY));
        assertTrue(device.top() instanceof OneDayWaybillsListActivity);
    }

    @Test
    public void syncMergesAChangeMadeOnTheServer() throws Exception {
        long id = serverWaybill("张三", "京A12345", TODAY);
        Device device = waybills().tap("time_search");
        // Opening the calendar is enough to sync and report success.
        assertTrue(device.screen().contains("toast: 同步成功"));

        // After the first sync, only the driver is changed on the server, and the second calendar
        // visit must merge that change into the local row.
        paths().update(account, id, new JSONObject().put("dn", "钱七"));
        device.back().tap("time_search").back().tap("today_waybill").pick("waybillListView", 0);

        assertTrue(device.screen().contains("fd_contactor_text: 钱七"));
    }
}
