/*
 * Keeps a toast on screen by showing it again on every one-second tick of a ten-second countdown,
 * then cancels it when the countdown finishes.
 */
package com.solnorix.android.utils;

import android.os.CountDownTimer;
import android.widget.Toast;

final class ToastCountdown extends CountDownTimer {

	final Toast toast;
	final CallResultTask owner;

	@Override
	public void onFinish() {
		toast.cancel();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		toast.show();

	}

	ToastCountdown(CallResultTask owner, Toast toast) {
		// A 10,000 ms total with a 1,000 ms interval gives about ten ticks, so the toast is shown
		// about ten times.
		super(10 * 1000, 1000);
		this.owner = owner;
		this.toast = toast;
	}

}
