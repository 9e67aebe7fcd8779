/*
 * Keeps the GpsStatus listeners in a per-instance list and reports satellites from one static
 * GnssStatus. A test can therefore set the satellites without reaching the manager, then fire
 * status events on demand through sendGpsStatusEvent.
 */
package com.dalsato.helpmeoutlite;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, not the app's: Robolectric refuses the GpsStatus calls above API 30 whatever
 * the app targets, while Android refuses them only to apps that target above 30 (this one targets
 * 17). This shadow keeps the listeners as Android does and answers getGpsStatus with the
 * satellites that a test or the start sets. Registered for every run in robolectric.properties.
 */
@Implements(LocationManager.class)
@SuppressWarnings("deprecation")
public class ShadowGpsLocationManager extends ShadowLocationManager {

	private static GnssStatus satellites = new GnssStatus.Builder().build();
	private final List<GpsStatus.Listener> gpsListeners = new ArrayList<>();

	public static void setSatellites(GnssStatus status) {
		satellites = status;
	}

	@Resetter
	public static void resetSatellites() {
		satellites = new GnssStatus.Builder().build();
	}

	@Implementation
	@Override
	protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
		// Duplicates are kept: a listener added twice gets every event twice and needs two
		// removals.
		return gpsListeners.add(listener);
	}

	@Implementation
	@Override
	protected void removeGpsStatusListener(GpsStatus.Listener listener) {
		gpsListeners.remove(listener);
	}

	@Implementation
	protected GpsStatus getGpsStatus(GpsStatus status) {
		// The passed status is ignored. Each call builds a new GpsStatus from the current
		// satellites, so a setSatellites call shows on the next read.
		return GpsStatus.create(satellites, 0);
	}

	@Override
	public List<GpsStatus.Listener> getGpsStatusListeners() {
		// Returns a copy, so a listener that unregisters itself inside onGpsStatusChanged does not
		// break the loop in sendGpsStatusEvent.
		return new ArrayList<>(gpsListeners);
	}

	// Tells every listener of a GPS status event, as the GPS engine does
	public void sendGpsStatusEvent(int event) {
		for (GpsStatus.Listener listener : getGpsStatusListeners()) {
			listener.onGpsStatusChanged(event);
		}
	}
}
