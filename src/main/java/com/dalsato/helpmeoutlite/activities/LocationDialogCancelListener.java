/*
 * Handles the dialog being cancelled, such as by the back key, through the same
 * stopAlarmAndContinue(dialog) call the Yes button makes; the interface passed in is ignored for
 * the stored dialog.
 */
package com.dalsato.helpmeoutlite.activities;

import android.app.Dialog;
import android.content.DialogInterface;

// A cancelled dialog goes on as Yes
class LocationDialogCancelListener implements DialogInterface.OnCancelListener {

	private final MainFromService activity;
	private final Dialog dialog;

	LocationDialogCancelListener(MainFromService activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface d) {
		activity.stopAlarmAndContinue(dialog);
	}
}
