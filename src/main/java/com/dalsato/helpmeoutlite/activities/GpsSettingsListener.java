/*
 * Dialog button listener on the GPS test screen; it dismisses the dialog it was given at
 * construction, not the DialogInterface passed to onClick, then starts the system location-source
 * settings screen.
 */
package com.dalsato.helpmeoutlite.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

// Opens the location settings to turn the GPS on
class GpsSettingsListener implements DialogInterface.OnClickListener {

	private final MyLocationTestActivity activity;
	private final Dialog dialog;

	GpsSettingsListener(MyLocationTestActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}
}
