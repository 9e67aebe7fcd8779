/*
 * Adds nothing to InfoDialog; it passes title and message straight through.
 */
package com.dalsato.helpmeoutlite.dialogs;

import android.content.Context;

/**
 * The explanation dialog of the main screen demo.
 */
public class MessageDialog extends InfoDialog {

	public MessageDialog(Context context, String title, String message) {
		super(context, title, message);
	}
}
