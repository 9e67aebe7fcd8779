/*
 * Dialog button listener that sets the given key to true and commits synchronously before
 * dismissing, so the flag is stored by the time the dialog closes.
 */
package com.dalsato.helpmeoutlite.utils;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Stores the disclaimer of this version as accepted, so it is not shown again.
 */
public class AcceptDisclaimerListener implements DialogInterface.OnClickListener {

	private final SharedPreferences prefs;
	private final String key;

	public AcceptDisclaimerListener(AppInitializer initializer, SharedPreferences prefs, String key) {
		this.prefs = prefs;
		this.key = key;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		prefs.edit().putBoolean(key, true).commit();
		dialog.dismiss();
	}
}
