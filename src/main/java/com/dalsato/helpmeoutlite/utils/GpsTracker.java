/*
 * Constructed with the adapter, it takes the location service from the adapter's activity, records
 * whether GPS is enabled and prepares a 60 s timer. The constructor neither registers listeners
 * nor starts the timer; the public fields leave both to the owner.
 */
package com.dalsato.helpmeoutlite.utils;

import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.CountDownTimer;

import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.activities.LocationCallbackAdapter;

/**
 * State of the GPS test: the location manager, its listeners and a timer for a missing fix.
 */
@SuppressWarnings("deprecation")
public class GpsTracker {

	// How long to wait for a first fix
	private static final long FIX_TIMEOUT_MILLIS = 60000;

	public boolean gpsEnabled;
	public boolean tracking;
	public LocationManager locationManager;
	public LocationListener locationListener;
	public GpsStatus.Listener gpsStatusListener;
	public CountDownTimer timer;

	final LocationCallbackAdapter callback;
	boolean fixReceived;

	public GpsTracker(final LocationCallbackAdapter callback) {
		this.callback = callback;
		final Context context = callback.activity;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Read once; turning GPS on later does not update this flag.
		gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		// onFinish fires once, about 60 s after start(); the empty onTick ignores any tick.
		timer = new CountDownTimer(FIX_TIMEOUT_MILLIS, FIX_TIMEOUT_MILLIS) {

			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				// fixReceived must become true before the 60 s end to keep the no-fix status from
				// showing.
				if (!fixReceived) {
					callback.showGpsStatus(getString(R.string.strGpsNoFix));
				}
			}
		};
	}

	String getString(int resId) {
		return callback.activity.getString(resId);
	}
}
