/*
 * Extends the waybill list to show one day. It reveals the time layout and renders the three parts
 * of selectedDate as a centered HTML header in a WebView, each part followed by its year, month or
 * day unit. It also changes the add-button text.
 */
package com.solnorix.android.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import com.evlatia.common.R;

/**
 * 某天的运单列表
 */
public class OneDayWaybillsListActivity extends WaybillsListActivity {
	
	@Override
	protected final void initViews() {
		super.initViews();
		findViewById(R.id.time_layout).setVisibility(View.VISIBLE);
		WebView timeWeb = (WebView) findViewById(R.id.today);
		// Fully transparent, so the WebView itself paints no background.
		timeWeb.setBackgroundColor(Color.TRANSPARENT);
		// Each value is preceded by a non-breaking space and set in a larger font than its unit
		// character.
		String data = String.format(
				"<html>\n" +
				"\t\t<body bgcolor=\"#F5F5F5\">\n" +
				"\t\t<div style=\"text-align:center\" >\n" +
				"<font size=\"5\" face=\"arial\" color=\"#666666\">&#160;%s</font>" +
				"<font face=\"arial\" color=\"#666666\">年</font>" +
				"<font size=\"5\" face=\"arial\" color=\"#666666\">&#160;%s</font>" +
				"<font face=\"arial\" color=\"#666666\">月</font>" +
				"<font size=\"5\" face=\"arial\" color=\"#666666\">&#160;%s</font>" +
				"<font face=\"arial\" color=\"#666666\">日</font>" +
				"</div>\n" +
				"</body>\n" +
				"</html>", selectedDate[0], selectedDate[1], selectedDate[2]);
		// The markup is loaded as UTF-8 so the unit characters display correctly.
		timeWeb.loadDataWithBaseURL("about:blank", data, "text/html", "utf-8", null);
	}

	@Override
	protected final String getAddButtonText() {
		// The add button shows the make_up string instead of the parent's label.
		return getString(R.string.make_up);
	}

}
