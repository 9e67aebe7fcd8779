/*
 * Dialog button listener that dismisses the dialog and then finishes the activity held by the
 * AppInitializer, closing that screen.
 */
package com.dalsato.helpmeoutlite.utils;

import android.content.DialogInterface;

/**
 * Leaves the app when the disclaimer is refused.
 */
public class ExitOnCancelListener implements DialogInterface.OnClickListener {

	private final AppInitializer initializer;

	public ExitOnCancelListener(AppInitializer initializer) {
		this.initializer = initializer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		initializer.context.finish();
	}
}
