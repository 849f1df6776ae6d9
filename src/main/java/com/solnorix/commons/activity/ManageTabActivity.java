/*
 * Base for tab pages that hides the title bar's back and right buttons.
 */
package com.solnorix.commons.activity;

import android.view.View;

public abstract class ManageTabActivity extends BaseActivity {
	@Override
	protected void initViews() {
		backButton.setVisibility(View.INVISIBLE);
		rightButton.setVisibility(View.INVISIBLE);
	}
}
