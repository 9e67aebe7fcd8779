/*
 * Dialog button listener on the GPS test screen that dismisses the stored dialog itself, not the
 * interface passed in, before calling goToMain().
 */
package com.dalsato.helpmeoutlite.activities;

import android.app.Dialog;
import android.content.DialogInterface;

// Leaves the GPS test for the main screen
class GpsCancelListener implements DialogInterface.OnClickListener {

	private final MyLocationTestActivity activity;
	private final Dialog dialog;

	GpsCancelListener(MyLocationTestActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		dialog.dismiss();
		activity.goToMain();
	}
}
