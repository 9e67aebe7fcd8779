/*
 * Button listener that calls stopAlarmWithoutLocation with the dialog stored at construction
 * rather than the DialogInterface the click passes.
 */
package com.dalsato.helpmeoutlite.activities;

import android.app.Dialog;
import android.content.DialogInterface;

// No: send the alert without the location
class LocationDialogNegativeListener implements DialogInterface.OnClickListener {

	private final MainFromService activity;
	private final Dialog dialog;

	LocationDialogNegativeListener(MainFromService activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		activity.stopAlarmWithoutLocation(dialog);
	}
}
