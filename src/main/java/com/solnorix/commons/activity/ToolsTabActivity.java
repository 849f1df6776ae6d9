/*
 * Base for tab screens, which hide the back button with GONE so it takes no layout space.
 */
package com.solnorix.commons.activity;

import android.view.View;

public abstract class ToolsTabActivity extends BaseActivity {
	@Override
	protected void initViews() {
		super.initViews();

		backButton.setVisibility(View.GONE);
	}
}
