/*
 * Shows, on a page without a title bar, the HTML passed in the "CardTip" intent extra inside a
 * WebView, hides two header buttons, and reports each resume to MobclickAgent.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.evlatia.common.R;

public class RechargeCardTipActivity extends BaseManagerActivity {

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature comes before setContentView, because Android rejects window
		// features requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recharge_card_tip);
		findViewById(R.id.switch_city_button).setVisibility(View.GONE);
		findViewById(R.id.back_img_button).setVisibility(View.GONE);
		findViewById(R.id.backButton).setOnClickListener(
				new RechargeCardTipCloseListener(this));

		((TextView) findViewById(R.id.title)).setText("充值卡种类介绍");
		((WebView) findViewById(R.id.cardTipWebView)).loadDataWithBaseURL(
				"about:blank", (String) getIntent().getSerializableExtra("CardTip"),
				"text/html", "utf-8", null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
