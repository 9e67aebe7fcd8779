/*
 * A CountDownTimer ticking every second and bound to the alarm dialog; the caller picks the total
 * length and has to call start().
 */
package com.dalsato.helpmeoutlite.activities;

import android.app.AlertDialog;
import android.os.CountDownTimer;

import com.dalsato.helpmeoutlite.R;

// Shows the seconds left in the dialog; when none are left the alert goes with the location
class LocationDialogTimer extends CountDownTimer {

	private final MainFromService activity;
	private final AlertDialog dialog;

	LocationDialogTimer(MainFromService activity, long millisInFuture, AlertDialog dialog) {
		super(millisInFuture, 1000);
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Example: 4001 ms left shows 5, exactly 4000 ms shows 4; the message also takes
	 * R.string.tstVisible as its first argument.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		// Whole seconds, rounded up
		dialog.setMessage(activity.getString(R.string.dlgSecondsLeft, activity.getString(R.string.tstVisible),
				(millisUntilFinished + 999) / 1000));
	}

	@Override
	public void onFinish() {
		activity.stopAlarmAndContinue(dialog);
	}
}
