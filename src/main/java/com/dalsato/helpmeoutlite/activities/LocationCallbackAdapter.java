/*
 * Plain pass-through: each method calls the method of the same name on the activity, one to one.
 * GpsTracker also uses the public activity field as its Context and to look up strings.
 */
package com.dalsato.helpmeoutlite.activities;

import android.location.Location;

/**
 * Forwards the GPS tracker's calls to the location activity.
 */
public class LocationCallbackAdapter {

	public final LocationActivity activity;

	LocationCallbackAdapter(LocationActivity activity) {
		this.activity = activity;
	}

	public void updateLocation(Location location) {
		activity.updateLocation(location);
	}

	public void showGpsStatus(String status) {
		activity.showGpsStatus(status);
	}

	public void showSatellites(String satellites) {
		activity.showSatellites(satellites);
	}

	public void showAddress(String info) {
		activity.showAddress(info);
	}
}
