/*
 * Base tabbed home screen: on creation it turns on Umeng error reporting and an update check,
 * loads the dashboard layout, then adds one tab for each TabInfo that the subclass's getTabs
 * returns. Each tab shows the view from createTabView and hosts its activity through an Intent.
 * Instances stay in a shared static list from onCreate to onDestroy. Each resume reports to
 * analytics and syncs feedback replies.
 */
package com.solnorix.commons.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.solnorix.commons.R;
import com.solnorix.commons.control.error.BackKeyHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class DashboardActivity extends TabActivity {
	/**
	 * Shared by all instances: each dashboard adds itself in onCreate and removes itself in
	 * onDestroy, so the list holds the dashboards that have not been destroyed.
	 */
	public static List<Activity> runningActivities = new ArrayList<Activity>();
	
	
	protected TabHost tabHost;
	protected View tabView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobclickAgent.onError(this);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setOnDownloadListener(null);
		UmengUpdateAgent.update(this);
		
		// requestWindowFeature must come before setContentView, or the platform throws once
		// content exists.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dashboard_activity);
		runningActivities.add(this);

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() must run before any addTab call.
		tabHost.setup();

		for (TabInfo tab : getTabs()) {
			String tabText = getString(tab.getTitleResId());
			int tabIcon = tab.getIconResId();
			Intent intent = new Intent().setClass(this, tab.getActivityClass());
			View itemView = createTabView(tabText, tabIcon);

			// The localized title doubles as the tab tag, so tabs with equal titles share a tag.
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabText)
					.setIndicator(itemView).setContent(intent);
			tabHost.addTab(tabSpec);
		}
	}

	/**
	 * 取得所有的 tab 项目
	 */
	public abstract List<TabInfo> getTabs();
	
	/**
	 * tab 项目的自定义视图
	 */
	public abstract View createTabView(String tabText, int tabIcon);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back-key handler sees the event first, and only when it returns false does the
		// default TabActivity handling run.
		return new BackKeyHandler(this).handleKeyEvent(event)
				|| super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
		
		// 同步开发者回复的新反馈
		FeedbackAgent agent = new FeedbackAgent(this);
		com.umeng.fb.model.Conversation conversation = agent.getDefaultConversation();
		conversation.sync(new FeedbackSyncListener(this));
	}

	@Override
	protected void onDestroy() {
		runningActivities.remove(this);
		super.onDestroy();
	}
	
	public static final class TabInfo {
		private Class activityClass;
		private int iconResId;
		private int titleResId;

		public TabInfo(Class activityClass, int iconResId, int titleResId) {
			this.activityClass = activityClass;
			this.iconResId = iconResId;
			this.titleResId = titleResId;
		}

		public final Class<Activity> getActivityClass() {
			return activityClass;
		}

		public final int getIconResId() {
			return iconResId;
		}

		public final int getTitleResId() {
			return titleResId;
		}
	}
}
