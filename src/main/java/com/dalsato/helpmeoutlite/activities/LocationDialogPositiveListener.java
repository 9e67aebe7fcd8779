/*
 * Button listener that calls stopAlarmAndContinue with the stored dialog, the same call the cancel
 * listener and the countdown's end make.
 */
package com.dalsato.helpmeoutlite.activities;

import android.app.Dialog;
import android.content.DialogInterface;

// Yes: send the alert with the location
class LocationDialogPositiveListener implements DialogInterface.OnClickListener {

	private final MainFromService activity;
	private final Dialog dialog;

	LocationDialogPositiveListener(MainFromService activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		activity.stopAlarmAndContinue(dialog);
	}
}
