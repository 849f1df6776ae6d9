/*
 * Month calendar screen for waybills, built on a ViewFlipper that holds one GridView for the month
 * on show. The constructor records today's year, month and day, and each month is then addressed
 * by monthOffset from that reference and drawn by a fresh CalendarAdapter. Horizontal flings, fed
 * from onTouchEvent through the GestureDetector to onFling, swap in a new grid with a slide
 * animation, and the title is read back from the adapter. initViews registers a global layout
 * listener on the header for the first grid. onResume rebinds the adapter once a grid exists;
 * before that, for a logged-on user, it starts a waybill sync from the last sync time.
 */
package com.solnorix.android.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.solnorix.android.adapter.CalendarAdapter;
import com.solnorix.android.db.WaybillDao;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.util.StorageUtils;
import com.evlatia.common.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class WaybillsCalendarActivity extends BaseActivity implements OnGestureListener {

    ViewFlipper flipper;
    GestureDetector gestureDetector;
    GridView calendarGrid;
    TextView titleText;
    View promptLayout;
    /**
     * Signed month distance from the reference month, passed to every CalendarAdapter; -1 is the
     * month before today's month and +1 the month after.
     */
    int monthOffset = 0;
    int dayOffset = 0;
    CalendarAdapter calendarAdapter;
    /**
     * Reference date, parsed once in the constructor; todayMonth is 1-based, so January is 1.
     */
    int todayYear = 0;
    int todayMonth = 0;
    int todayDay = 0;
    int unusedCounter;
    int screenHeight;
    boolean promptShown = false;

    public WaybillsCalendarActivity() {
        Date today = new Date();
        // The "yyyy-M-d" pattern has no zero padding, so each part split on '-' parses directly;
        // for example month 3 formats as "3", not "03". It uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        String todayText = format.format(today);
        todayYear = Integer.parseInt(todayText.split("-")[0]);
        todayMonth = Integer.parseInt(todayText.split("-")[1]);
        todayDay = Integer.parseInt(todayText.split("-")[2]);
        Log.v("WaybillsCalendarActivity", "today" + todayYear + " " + todayMonth + " " + todayDay);
    }

    /**
     * Opens a date picker set to today's date rather than the month on show. The chosen date is
     * handled by WaybillsCalendarDateSetListener.
     */
    void showDatePicker() {
        // DatePickerDialog months are zero-based
        new DatePickerDialog(this, new WaybillsCalendarDateSetListener(this), todayYear, todayMonth - 1,
                todayDay).show();
    }

    /**
     * setupGrid must run first because it replaces calendarGrid with a new view. The offset then
     * moves back one month and a new adapter is bound to the new grid. The new grid is inserted at
     * index 1, the flipper animates to it, and the old grid at index 0 is removed, leaving one
     * child again.
     */
    final void showPreviousMonth() {
        setupGrid();
        monthOffset--;
        calendarAdapter = new CalendarAdapter(this, getResources(), monthOffset,
                todayYear, todayMonth, todayDay, 0);
        calendarGrid.setAdapter(calendarAdapter);
        updateTitle(titleText);

        // Index 1 assumes the flipper holds exactly one grid; showPrevious from index 0 wraps
        // around to the new grid, using the right-push animations.
        flipper.addView(calendarGrid, 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
        flipper.showPrevious();
        flipper.removeViewAt(0);
    }

    /**
     * Mirror of showPreviousMonth: the offset goes up by one, and showNext moves from the old grid
     * at index 0 to the new one at index 1 before the old one is dropped.
     */
    final void showNextMonth() {
        setupGrid();
        monthOffset++;
        calendarAdapter = new CalendarAdapter(this, getResources(), monthOffset,
                todayYear, todayMonth, todayDay, 0);
        calendarGrid.setAdapter(calendarAdapter);
        updateTitle(titleText);

        flipper.addView(calendarGrid, 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
        flipper.showNext();
        flipper.removeViewAt(0);
    }

    /**
     * Builds a new seven-column GridView, one column per weekday, and wires its touch and item
     * click listeners; the caller attaches it to the flipper.
     */
    final void setupGrid() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        calendarGrid = new GridView(this);
        calendarGrid.setNumColumns(7);
        // Columns are 46 px wide by default and widened to 69 only on an exact 480x800 display;
        // every other size keeps 46.
        calendarGrid.setColumnWidth(46);

        if (width == 480 && height == 800) {
            calendarGrid.setColumnWidth(69);
        }
        calendarGrid.setGravity(Gravity.CENTER_VERTICAL);
        calendarGrid.setVerticalSpacing(1);
        calendarGrid.setHorizontalSpacing(1);
        calendarGrid.setBackgroundColor(Color.parseColor("#EFEFEF"));
        calendarGrid.setOnTouchListener(new WaybillsCalendarTouchListener(this));
        calendarGrid.setOnItemClickListener(new WaybillsCalendarItemClick(this));
        calendarGrid.setLayoutParams(lp);
    }

    @Override
    protected final void initViews() {
        backButton.setVisibility(View.INVISIBLE);
        rightButton.setVisibility(View.GONE);
        titleText = (TextView) findViewById(R.id.toptext);
        promptLayout = findViewById(R.id.promptLayout);
        // The prompt overlay shows while the "main_first" preference is missing or true; its click
        // listener is set in onCreate.
        if (WuliuQQApplication.getPreferences().getBoolean("main_first", true)) {
            promptLayout.setVisibility(View.VISIBLE);
        }

        // This activity is its own gesture listener: onTouchEvent feeds events to the detector,
        // and onFling turns horizontal swipes into month changes.
        gestureDetector = new GestureDetector(this);
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        // Any view already in the flipper from the layout is discarded, so the flipper starts
        // empty.
        flipper.removeAllViews();

        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        final View headLayout = findViewById(R.id.head_layout);
        // The header view is handed to the layout listener, so its work runs only after the header
        // has been laid out.
        headLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new WaybillsCalendarLayoutListener(this, headLayout));
    }

    /**
     * Builds the title as year, then the R.string.year text, then month, all from the adapter. For
     * example, year 2000 and month 5 give "2000", the year string, then "5". calendarAdapter must
     * already be set.
     */
    public final void updateTitle(final TextView textView) {
        StringBuffer stringBuffer = new StringBuffer();
        textView.setText(
                stringBuffer.append(calendarAdapter.getCurrentYear() + getResources().getString(R.string.year)
                        + calendarAdapter.getCurrentMonth()));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.driverManage;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.calendar_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing SD card only raises a short toast; the screen still opens.
        if (!StorageUtils.isExternalStorageMounted()) {
            Toast.makeText(this, getResources().getString(R.string.no_sd_card), Toast.LENGTH_SHORT)
                    .show();
        }

        // The listeners set below need titleText and promptLayout, which initViews assigns, so it
        // must run first.
        initViews();
        backButton.setOnClickListener(new WaybillsCalendarDialogClick(this));

        findViewById(R.id.previousMonthImageView).setOnClickListener(
                new WaybillsCalendarRefreshClick(this));
        findViewById(R.id.nextMonthImageView).setOnClickListener(
                new WaybillsCalendarNextClick(this));
        titleText.setOnClickListener(new CalendarTitleClickListener(this));
        promptLayout.setOnClickListener(new WaybillsCalendarHideTipClick(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null grid means a month has already been shown, so the month at monthOffset gets a
        // new adapter that picks up changes made elsewhere.
        if (calendarGrid != null) {
            calendarAdapter = new CalendarAdapter(this, getResources(), monthOffset,
                    todayYear, todayMonth, todayDay, 0);
            calendarGrid.setAdapter(calendarAdapter);
        } else if (WuliuQQApplication.isLoggedOn()) {
            // sync when enter first time
            HashMap<String, Object> params = new HashMap<String, Object>();
            UserInfo2 serviceInfo = CallerContext.getServiceInfo();
            // Without service info, no sync request is sent.
            if (serviceInfo != null) {
                params.put("s", WaybillDao.getLastSyncTime(serviceInfo.getUserId()));
                new WaybillsSyncTask(this, this, serviceInfo).
                        execute(new RequestParams(params));
            }
        }
    }

    /** The first grid is built only once, on the first layout pass. */
    final void markLayoutHandled() {
        promptShown = true;
    }

    /** After a jump the picked date is the new reference month, so offsets count from it again. */
    final void updateDateViews() {
        monthOffset = 0;
        updateTitle(titleText);
    }

    /**
     * Redraws the current adapter's cells without building a new adapter.
     */
    final void loadMonthData() {
        calendarAdapter.notifyDataSetChanged();
    }

    /** Same sync as on first entry: fetches the waybill logs changed since the last sync. */
    final void synchronizeWaybills() {
        UserInfo2 serviceInfo = CallerContext.getServiceInfo();
        // Does nothing when no service info is available.
        if (serviceInfo != null) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("s", WaybillDao.getLastSyncTime(serviceInfo.getUserId()));
            new WaybillsSyncTask(this, this, serviceInfo).execute(new RequestParams(params));
        }
    }

    @Override
    public boolean onDown(MotionEvent arg0) {
        return false;
    }

    /**
     * Only horizontal distance counts, measured as start x minus end x. A value above 120 px shows
     * the next month and one below -120 shows the previous month; for example 300 to 150 gives
     * 150, so the next month shows. Velocity and vertical movement are ignored, and drags within
     * 120 px change nothing.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean consumed = false;
        if (e1.getX() - e2.getX() > 120) {
            showNextMonth();
            consumed = true;
        } else if (e1.getX() - e2.getX() < -120) {
            showPreviousMonth();
            consumed = true;
        }
        return consumed;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view consumed reach this method; the gesture detector's result
        // decides whether the event counts as handled.
        return gestureDetector.onTouchEvent(event);
    }

}
