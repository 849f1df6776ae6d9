/*
 * Builds the about screen in code, with no layout resource: a vertical, horizontally centred
 * column with the about-us title and, below it, the platform name passed in the intent.
 */
package com.solnorix.commons.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.commons.R;

/**
 * About page, opened from the "more" screen with the stored platform name in "platform_name".
 */
public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setGravity(Gravity.CENTER_HORIZONTAL);

		TextView title = new TextView(this);
		title.setText(R.string.about_us);
		content.addView(title);

		TextView platform = new TextView(this);
		// When the extra is absent, getStringExtra returns null and the second line shows no text.
		platform.setText(getIntent().getStringExtra("platform_name"));
		content.addView(platform);

		setContentView(content);
	}
}
