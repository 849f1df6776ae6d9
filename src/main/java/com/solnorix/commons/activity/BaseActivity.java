package com.solnorix.commons.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solnorix.commons.R;
import com.solnorix.commons.activity.manager.BaseMenuActivity;

/**
 * Title-bar template for the app's screens. onCreate sets the layout from getLayoutResId(), finds
 * the title-bar widgets (the layout must include the title bar), sets the title, then calls
 * initViews() and initListeners().
 */
public abstract class BaseActivity extends BaseMenuActivity {

	/**
	 * The whole title bar.
	 */
	protected View titleBar;

	/**
	 * Left (back) button of the title bar. Calls onBackPressed() unless a subclass sets its own
	 * listener.
	 */
	protected Button backButton;

	/**
	 * Title text of the title bar.
	 */
	protected TextView titleView;

	/**
	 * Right button of the title bar; subclasses set its text, background and action. Public because
	 * listener classes outside this package set its text.
	 */
	public TextView rightButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResId());

		titleBar = findViewById(R.id.title_layout);
		backButton = (Button) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.title);
		rightButton = (TextView) findViewById(R.id.switch_city_button);

		// A title resource id of 0 means the subclass supplies the text itself.
		int titleResId = getTitleResId();
		if (titleResId != 0) {
			titleView.setText(titleResId);
		} else {
			titleView.setText(getTitleText());
		}

		// Set before the hooks run, so listeners set in initListeners replace these.
		backButton.setOnClickListener(new BaseBackClickListener(this));
		findViewById(R.id.back_img_button).setOnClickListener(new BaseNavClickListener(this));

		initViews();
		initListeners();
	}

	/**
	 * @return the layout resource shown by this screen
	 */
	protected abstract int getLayoutResId();

	/**
	 * @return the string resource of the title, or 0 to use getTitleText()
	 */
	protected abstract int getTitleResId();

	/**
	 * Title text used when getTitleResId() returns 0.
	 */
	protected String getTitleText() {
		return null;
	}

	/**
	 * Finds and prepares the screen's views; the title-bar fields are already set.
	 */
	protected void initViews() {
	}

	/**
	 * Attaches the screen's listeners; runs after initViews().
	 */
	protected void initListeners() {
	}

	/**
	 * Title-bar buttons wanted by the screen. Not read here; FreightDetailsActivity overrides it.
	 */
	protected int[] getTitleBarButtons() {
		return null;
	}

	/**
	 * Leaves the screen. Subclasses that ask before leaving override it.
	 */
	protected void handleExit() {
		finish();
	}

	/**
	 * Called by the title bar's back-arrow image button.
	 */
	public void onNavClick() {
		finish();
	}
}
