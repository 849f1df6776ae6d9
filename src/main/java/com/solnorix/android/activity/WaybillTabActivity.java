/*
 * Shows a waybill dashboard with buttons for adding, listing, searching and date-searching
 * waybills, plus an edit link. Each onResume checks login state. With a logged-on session and
 * service info, it shows the company name and three WaybillDao counts for today, this week and
 * this month. Otherwise it shows a not-logged-in prompt and hides the edit link.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.time.DateUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.android.db.WaybillDao;
import com.solnorix.android.utils.DateRangeUtils;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.evlatia.common.R;

import java.util.Calendar;
import java.util.Date;

public class WaybillTabActivity extends BaseActivity {
	@SuppressWarnings("unused")
	private static String className=WaybillTabActivity.class.getSimpleName();
	private LinearLayout saveWaybillLayout;
	private ImageView todayWaybillButton;
	private ImageView searchWaybillButton;
	private ImageView timeSearchButton;
	private TextView companyNameText;
	private TextView todaySavedText;
	private TextView weekSavedText;
	private TextView monthSavedText;
	private TextView editButton;

	@Override
	protected final int getLayoutResId() {
		return R.layout.waybill_tab;
	}

	@Override
	protected final int getTitleResId() {
		return R.string.driverManage;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		rightButton.setVisibility(View.INVISIBLE);
		saveWaybillLayout=(LinearLayout)findViewById(R.id.save_waybill);
		todayWaybillButton=(ImageView)findViewById(R.id.today_waybill);
		searchWaybillButton=(ImageView)findViewById(R.id.searchWaybill);
		timeSearchButton=(ImageView)findViewById(R.id.time_search);
		companyNameText=(TextView)findViewById(R.id.company_name_textview);
		editButton=(TextView)findViewById(R.id.edit);
		todaySavedText=(TextView)findViewById(R.id.today_saved_waybill);
		weekSavedText=(TextView)findViewById(R.id.week_saved_waybill);
		monthSavedText=(TextView)findViewById(R.id.mouth_saved_waybill);
	}

	@Override
	protected final void initListeners() {
		super.initListeners();
		saveWaybillLayout.setOnClickListener(new WaybillTabAddClick(this));
		todayWaybillButton.setOnClickListener(new WaybillTabListClick(this));
		searchWaybillButton.setOnClickListener(new WaybillTabSearchClick(this));
		timeSearchButton.setOnClickListener(new WaybillTabCalendarClick(this));
		editButton.setOnClickListener(new WaybillTabProfileClick(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		UserInfo2 loginResultMessage=CallerContext.getServiceInfo();
		// Both conditions are needed; a logged-on state with null service info still takes the
		// else branch.
		if(WuliuQQApplication.isLoggedOn()&&loginResultMessage!=null){
			companyNameText.setText(loginResultMessage.getCompanyName());
			companyNameText.setClickable(true);
			editButton.setVisibility(View.VISIBLE);
			// null is passed to both DateRangeUtils helpers, and each returned array is read as
			// [start, end].
			Date[] todayRange = DateRangeUtils.getTodayRange(null);
			todaySavedText.setText(String.valueOf(WaybillDao.countByCreateDate(loginResultMessage.getUserId(), todayRange[0], todayRange[1])));
			// 本周：从周一开始的一周
			Date[] weekRange = new Date[2];
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			// Calendar numbers Sunday 1 through Saturday 7, so Monday is 2.
			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			// Sunday ends the Monday-based week, so count it as day 8.
			if (dayOfWeek == Calendar.SUNDAY) {
				dayOfWeek = 8;
			}
			System.out.println(dayOfWeek);
			// This moves back to Monday: Wednesday (4) shifts by -2 and Sunday (8) by -6, both
			// landing on the week's Monday.
			calendar.add(Calendar.DATE, -dayOfWeek + 2);
			// The start is that Monday's midnight minus one day, which is the midnight of the
			// Sunday before the week.
			weekRange[0] = DateUtils.addDays(DateUtils.truncate(calendar.getTime(), Calendar.DATE), -1);
			// Seven days after that Monday is the next Monday, whose midnight becomes the end of
			// the range.
			calendar.add(Calendar.DATE, 7);
			weekRange[1] = DateUtils.truncate(calendar.getTime(), Calendar.DATE);
			weekSavedText.setText(String.valueOf(WaybillDao.countByCreateDate(loginResultMessage.getUserId(), weekRange[0], weekRange[1])));
			Date[] monthRange = DateRangeUtils.getMonthRange(null);
			monthSavedText.setText(String.valueOf(WaybillDao.countByCreateDate(loginResultMessage.getUserId(), monthRange[0], monthRange[1])));
		}else{
			// The count texts are not reset here, so they keep whatever they last showed.
			companyNameText.setText(getString(R.string.not_logged_prompt));
			companyNameText.setClickable(false);
			editButton.setVisibility(View.GONE);
		}
	}

}
