/*
 * Inflates R.xml.preferences under the settings title. Back first finishes this screen, then
 * starts a new MainActivity and fades between them.
 */
package com.dalsato.helpmeoutlite.activities;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.dalsato.helpmeoutlite.R;

/**
 * The alarm countdown and the GPS accuracy settings.
 */
public class MyPreferences extends SherlockPreferenceActivity {

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startActivity(new Intent(this, MainActivity.class));
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		getSupportActionBar().setTitle(R.string.menu_settings);
		// addPreferencesFromResource is deprecated on PreferenceActivity, hence the suppression.
		addPreferencesFromResource(R.xml.preferences);
	}
}
