/*
 * Declares the screen-side hooks that LocationCallbackAdapter forwards to, plus a chronometer and
 * stopGps() for subclasses to supply. onResume() needs getChronometer() to return a live view, so
 * a subclass must have set its content before the first resume.
 */
package com.dalsato.helpmeoutlite.activities;

import android.location.Location;
import android.os.SystemClock;
import android.widget.Chronometer;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Base of the GPS test screen: what the GPS tracker calls back.
 */
public abstract class LocationActivity extends SherlockActivity {

	protected abstract Chronometer getChronometer();

	protected abstract void updateLocation(Location location);

	protected abstract void showGpsStatus(String status);

	protected abstract void showSatellites(String satellites);

	protected abstract void showAddress(String info);

	protected abstract void stopGps();

	@Override
	protected void onResume() {
		super.onResume();
		// The chronometer counts from this resume
		getChronometer().setBase(SystemClock.elapsedRealtime());
	}
}
