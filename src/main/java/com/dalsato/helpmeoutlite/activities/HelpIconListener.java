/*
 * Holds two string resource ids and, on click, resolves them through the help-details activity and
 * passes both texts to its showInfoDialog(); subclasses differ only in the ids they pass.
 */
package com.dalsato.helpmeoutlite.activities;

import android.view.View;

// Explains one notification icon of the help page in a dialog
class HelpIconListener implements View.OnClickListener {

	private final MyProcessOutlineHelpDetails activity;
	private final int titleRes;
	private final int textRes;

	HelpIconListener(MyProcessOutlineHelpDetails activity, int titleRes, int textRes) {
		this.activity = activity;
		this.titleRes = titleRes;
		this.textRes = textRes;
	}

	@Override
	public void onClick(View v) {
		activity.showInfoDialog(activity.getString(titleRes), activity.getString(textRes));
	}
}
