/*
 * Both monitoring buttons share one Intent for MonitoringService, and Stop also clears
 * notification 1, the id that service posts under. The guardian fields are filled in onResume
 * rather than onCreate, so returning from AddContact shows the new values. When no number is
 * stored, onCreate opens MainContactReminder over this screen. The options menu leads to the
 * preferences, help and GPS test screens.
 */
package com.dalsato.helpmeoutlite.activities;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.services.MonitoringService;
import com.dalsato.helpmeoutlite.utils.ActionBarUtils;

/**
 * Main screen: starts and stops the monitoring and shows the guardian.
 */
public class MainActivity extends SherlockActivity {

	private TextView guardianNameView;
	private TextView guardianNumberView;
	private Intent serviceIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarUtils.setUpActionBar(this);
		setContentView(R.layout.activity_main);
		// Volume keys on this screen adjust the music stream, not the ringer.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		serviceIntent = new Intent(this, MonitoringService.class);

		findViewById(R.id.ibStart).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starting an already running service only calls its onStartCommand again, which
				// registers the sensor listener just once.
				startService(serviceIntent);
				ActionBarUtils.showToast(MainActivity.this, getString(R.string.tstServiceStarted), Toast.LENGTH_SHORT);
			}
		});
		findViewById(R.id.ibStop).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stopping a service that is not running has no effect and raises no error; the
				// explicit cancel repeats what the service's onDestroy does.
				stopService(serviceIntent);
				((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1);
				ActionBarUtils.showToast(MainActivity.this, getString(R.string.tstServiceStopped), Toast.LENGTH_SHORT);
			}
		});
		findViewById(R.id.btEditContact).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, AddContact.class));
			}
		});

		guardianNameView = (TextView) findViewById(R.id.tvGuardianNameValue);
		guardianNumberView = (TextView) findViewById(R.id.tvGuardianNumberValue);

		// No guardian yet: remind the user to add one
		if (PreferenceManager.getDefaultSharedPreferences(this).getString("guardian_number", "").length() == 0) {
			// Checked in onCreate, so each recreation of this activity, such as on rotation, opens
			// the reminder again while no number is stored.
			startActivity(new Intent(this, MainContactReminder.class));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shown again after editing the contact
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The N/A text appears only when the key is absent; an empty string saved by AddContact
		// shows as blank.
		guardianNameView.setText(prefs.getString("guardian_name", getString(R.string.strNA)));
		guardianNumberView.setText(prefs.getString("guardian_number", getString(R.string.strNA)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.activity_main_abs_launcher, menu);
		// Only the demo explains the accelerometer test
		menu.removeItem(R.id.menu_my_acc_test);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_my_preferences:
			startActivity(new Intent(this, MyPreferences.class));
			return true;
		case R.id.menu_my_help:
			startActivity(new Intent(this, MyHelpPage.class));
			return true;
		case R.id.menu_my_loc_test:
			startActivity(new Intent(this, MyLocationTestActivity.class));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
