/*
 * Runs the activity's refreshList from a Timer, catching every exception so none can end the
 * Timer's thread and stop later runs.
 */
package com.solnorix.android.activity;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
	final RefreshableListBaseActivity activity;

	RefreshTimerTask(
			final RefreshableListBaseActivity refreshableListBaseActivity) {
		this.activity = refreshableListBaseActivity;
	}

	@Override
	public final void run() {
		try {
			this.activity.refreshList();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
