/*
 * Loads the guardian's name and number from the default shared preferences into two fields, and on
 * Save writes both back, trimmed, then closes the screen. The guardian_name and guardian_number
 * keys are the ones MainActivity and AlertNoLocationThread read.
 */
package com.dalsato.helpmeoutlite.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;
import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.utils.ActionBarUtils;

/**
 * Edits the guardian who gets the alert SMS.
 */
public class AddContact extends SherlockActivity {

	private EditText nameEdit;
	private EditText numberEdit;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		ActionBarUtils.setUpActionBarWithTitle(this, R.string.strEditContact);
		setContentView(R.layout.add_contact);

		// Final so the click listener below can use it; an absent key shows as an empty field.
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		nameEdit = (EditText) findViewById(R.id.etGuardianName);
		nameEdit.setText(prefs.getString("guardian_name", ""));
		numberEdit = (EditText) findViewById(R.id.etGuardianNumber);
		numberEdit.setText(prefs.getString("guardian_number", ""));

		findViewById(R.id.btSaveContact).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// commit() writes synchronously, so both values are stored before finish() returns
				// to a screen that rereads them in onResume.
				prefs.edit()
						.putString("guardian_name", nameEdit.getText().toString().trim())
						.putString("guardian_number", numberEdit.getText().toString().trim())
						.commit();
				finish();
			}
		});
	}
}
