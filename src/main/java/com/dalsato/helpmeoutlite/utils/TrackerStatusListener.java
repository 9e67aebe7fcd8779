/*
 * Turns GPS engine status events into screen text through the tracker's callback. Started, stopped
 * and first-fix events set the status line, and a satellite event recounts the satellites; other
 * events are ignored.
 */
package com.dalsato.helpmeoutlite.utils;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import com.dalsato.helpmeoutlite.R;

/**
 * Shows the GPS status events and the satellites on the GPS test screen.
 */
@SuppressWarnings("deprecation")
public class TrackerStatusListener implements GpsStatus.Listener {

	private final GpsTracker tracker;

	public TrackerStatusListener(GpsTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void onGpsStatusChanged(int event) {
		switch (event) {
		case GpsStatus.GPS_EVENT_STARTED:
			tracker.callback.showGpsStatus(tracker.getString(R.string.strGpsSearching));
			break;
		case GpsStatus.GPS_EVENT_STOPPED:
			tracker.callback.showGpsStatus(tracker.getString(R.string.strGpsStopped));
			break;
		case GpsStatus.GPS_EVENT_FIRST_FIX:
			tracker.callback.showGpsStatus(tracker.getString(R.string.strGpsFix));
			break;
		case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
			int seen = 0;
			int used = 0;
			// Each satellite event reads a fresh status from the tracker's LocationManager. With
			// two satellites of which only one is used, seen is 2 and used is 1, which the
			// satellites format shows as "2 seen, 1 in fix" in LocationTest.
			for (GpsSatellite satellite : tracker.locationManager.getGpsStatus(null).getSatellites()) {
				seen++;
				if (satellite.usedInFix()) {
					used++;
				}
			}
			tracker.callback.showSatellites(tracker.callback.activity.getString(R.string.satellites, seen, used));
			break;
		default:
			break;
		}
	}
}
