/*
 * All content is set in the constructor; the cast picks the setButton overload that takes a
 * listener, and passing null lets OK just close the dialog.
 */
package com.dalsato.helpmeoutlite.dialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A title, a message and an OK button.
 */
public class InfoDialog extends AlertDialog {

	public InfoDialog(Context context, String title, String message) {
		super(context);
		setTitle(title);
		setMessage(message);
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
	}
}
