/*
 * An AlertDialog whose button labels and listeners are only stored by the setters and applied in
 * onCreate; labels default to the platform OK and Cancel.
 */
package com.dalsato.helpmeoutlite.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A dialog with a title, a message and two buttons, set before it is first shown.
 */
public class ConfirmDialog extends AlertDialog {

	private int positiveTextRes = android.R.string.ok;
	private int negativeTextRes = android.R.string.cancel;
	/**
	 * Either listener may stay null; AlertDialog still dismisses the dialog when that button is
	 * clicked.
	 */
	private DialogInterface.OnClickListener positiveListener;
	private DialogInterface.OnClickListener negativeListener;

	public ConfirmDialog(Context context, boolean cancelable, int titleRes, int messageRes) {
		super(context);
		setCancelable(cancelable);
		setTitle(titleRes);
		setMessage(context.getString(messageRes));
	}

	public void setPositiveButtonText(int textRes) {
		positiveTextRes = textRes;
	}

	public void setNegativeButtonText(int textRes) {
		negativeTextRes = textRes;
	}

	public void setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
	}

	public void setNegativeListener(DialogInterface.OnClickListener listener) {
		negativeListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setButton has to come before super.onCreate, which builds the button views; setters
		// called after the first show change nothing.
		setButton(BUTTON_POSITIVE, getContext().getString(positiveTextRes), positiveListener);
		setButton(BUTTON_NEGATIVE, getContext().getString(negativeTextRes), negativeListener);
		super.onCreate(savedInstanceState);
	}
}
