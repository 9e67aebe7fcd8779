/*
 * Runs on its own thread. The inherited run() sends the g-force alert first, then a second SMS
 * follows with coordinates from the GPS provider's last known fix, or from the network provider's
 * when GPS has none.
 */
package com.dalsato.helpmeoutlite.activities;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

// Sends the alert, then the last known location when there is one
class AlertFollowUpThread extends AlertNoLocationThread {

	AlertFollowUpThread(MainFromService activity) {
		super(activity);
	}

	@Override
	public void run() {
		super.run();
		LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null) {
			location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (location != null) {
			// Format is latitude, longitude, for example 45.5, -73.6; with no fix from either
			// provider no second SMS goes out.
			send(location.getLatitude() + ", " + location.getLongitude());
		}
	}
}
