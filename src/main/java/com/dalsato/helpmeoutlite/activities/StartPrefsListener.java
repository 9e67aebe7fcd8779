/*
 * Welcome-page button listener that starts MyPreferences with the welcome activity as context,
 * leaving the welcome page on the back stack.
 */
package com.dalsato.helpmeoutlite.activities;

import android.content.Intent;
import android.view.View;

// Opens the preferences from the welcome page
class StartPrefsListener implements View.OnClickListener {

	private final MyWelcomePage activity;

	StartPrefsListener(MyWelcomePage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MyPreferences.class));
	}
}
