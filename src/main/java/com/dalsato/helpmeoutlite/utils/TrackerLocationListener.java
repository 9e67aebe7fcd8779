/*
 * Relays each location update to the screen through GpsTracker's callback. It marks on the tracker
 * that a location has arrived, passes the location on, sets the status to strGpsFix and shows the
 * address found by reverse geocoding. Provider on and off events change only the status text.
 * Every output goes through tracker.callback, so the callback and its activity must exist before
 * the listener is registered.
 */
package com.dalsato.helpmeoutlite.utils;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.dalsato.helpmeoutlite.R;

import java.io.IOException;
import java.util.List;

/**
 * Shows each location, its fix status and its address on the GPS test screen.
 */
public class TrackerLocationListener implements LocationListener {

	private final GpsTracker tracker;

	public TrackerLocationListener(GpsTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void onLocationChanged(Location location) {
		tracker.fixReceived = true;
		tracker.callback.updateLocation(location);
		tracker.callback.showGpsStatus(tracker.getString(R.string.strGpsFix));
		tracker.callback.showAddress(findAddress(location));
	}

	// The lines of the first address the Geocoder finds, or n/a
	@SuppressWarnings("deprecation")
	private String findAddress(Location location) {
		try {
			// At most one result is asked for. An IOException falls through to strNA, while any
			// other exception thrown by the Geocoder reaches the caller.
			List<Address> addresses = new Geocoder(tracker.callback.activity)
					.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			if (addresses != null && !addresses.isEmpty()) {
				Address address = addresses.get(0);
				StringBuilder lines = new StringBuilder();
				// Lines are joined with newlines, so lines "A" and "B" give "A\nB". An address
				// with no lines has a maximum index of -1, skips the loop and yields an empty
				// string, not strNA.
				for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
					lines.append(i > 0 ? "\n" : "").append(address.getAddressLine(i));
				}
				return lines.toString();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return tracker.getString(R.string.strNA);
	}

	@Override
	public void onProviderDisabled(String provider) {
		tracker.callback.showGpsStatus(tracker.getString(R.string.strGpsOff));
	}

	@Override
	public void onProviderEnabled(String provider) {
		tracker.callback.showGpsStatus(tracker.getString(R.string.strGpsSearching));
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
