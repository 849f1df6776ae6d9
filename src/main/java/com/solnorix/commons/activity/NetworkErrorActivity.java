package com.solnorix.commons.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.commons.R;

/**
 * "No network" screen opened from the network error bar: a message, a button that opens the
 * system wireless settings and a back button.
 */
public class NetworkErrorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setGravity(Gravity.CENTER);

		TextView message = new TextView(this);
		message.setText(R.string.err_no_available_networks);
		content.addView(message);

		Button settingsButton = new Button(this);
		settingsButton.setText("设置网络");
		settingsButton.setOnClickListener(new OpenWirelessSettingsListener(this));
		content.addView(settingsButton);

		Button backButton = new Button(this);
		backButton.setText(R.string.back);
		backButton.setOnClickListener(new NetworkErrorBackListener(this));
		content.addView(backButton);

		setContentView(content);
	}
}
