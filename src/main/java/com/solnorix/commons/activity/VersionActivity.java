/*
 * Binds updateView to a version-update click handler. Subclasses must set updateView before
 * initListeners runs.
 */
package com.solnorix.commons.activity;

import android.view.View;

public abstract class VersionActivity extends BaseActivity {

	protected View updateView;

	@Override
	protected final void initListeners() {
		super.initListeners();
		
		updateView.setOnClickListener(new VersionUpdateClickListener(this));
	}
}
