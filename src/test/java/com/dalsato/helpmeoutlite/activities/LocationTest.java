/*
 * Runs MyLocationTestActivity against Robolectric's LocationManager, reached as
 * ShadowGpsLocationManager, to check the GPS test screen. It covers coordinates, accuracy,
 * address, status and satellite count, listener registration across pause and resume, and the
 * dialogs and toasts for GPS off, no data connection and the cancel button. Locations are pushed
 * with simulateLocation and status events with sendGpsStatusEvent, each reaching the activity
 * through the listeners it registered.
 */
package com.dalsato.helpmeoutlite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.GnssStatus;
import android.location.Geocoder;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.ShadowGpsLocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class LocationTest {

	// The host's geocoder: one address line naming the coordinates it is asked for
	@Implements(Geocoder.class)
	public static class ShadowStreetGeocoder {

		/**
		 * Reporting a geocoder as present lets code that checks isPresent go on to call
		 * getFromLocation.
		 */
		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			// Coordinates use Java's default double format, so 52.5 and 13.25 give "Street at
			// 52.5, 13.25". maxResults is ignored, and one address is always returned.
			Address address = new Address(Locale.US);
			address.setAddressLine(0, "Street at " + latitude + ", " + longitude);
			return Collections.singletonList(address);
		}
	}

	/**
	 * The geocoder shadow applies only to this test; the other tests use Robolectric's default
	 * Geocoder.
	 */
	@Test
	@Config(shadows = ShadowStreetGeocoder.class)
	public void locationAddressAndSatellitesShowOnScreen() {
		MyLocationTestActivity test = Robolectric.buildActivity(MyLocationTestActivity.class).setup().get();
		// 61 seconds of main-looper time pass with no location, after which the status must read
		// strGpsNoFix.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals(test.getString(R.string.strGpsNoFix), text(test, R.id.tvGPSStatus));

		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(52.5);
		location.setLongitude(13.25);
		location.setAccuracy(12.5f);
		locationManager(test).simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("52.5", text(test, R.id.tvGPSCoorLATValue));
		assertEquals("13.25", text(test, R.id.tvGPSCoorLONValue));
		// Accuracy 12.5 is shown with a leading space and a plus-minus sign.
		assertEquals(" \u00b112.5 m", text(test, R.id.tvGPSAccuValue));
		assertEquals("Street at 52.5, 13.25", text(test, R.id.tvGPSAddressDetailsValue));
		assertEquals(test.getString(R.string.strGpsFix), text(test, R.id.tvGPSStatus));

		// Both satellites are GPS with ephemeris and almanac, but only the second has usedInFix
		// true, so one of two counts as in use.
		ShadowGpsLocationManager.setSatellites(new GnssStatus.Builder()
				.addSatellite(GnssStatus.CONSTELLATION_GPS, 1, 30, 45, 90, true, true, false, false, 0, false, 0)
				.addSatellite(GnssStatus.CONSTELLATION_GPS, 2, 25, 30, 180, true, true, true, false, 0, false, 0)
				.build());
		// Status events go straight to the listeners the shadow keeps, so no looper idle is needed
		// before the text is read.
		locationManager(test).sendGpsStatusEvent(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
		assertEquals("2 seen, 1 in fix", text(test, R.id.tvGPSSatValue));
		locationManager(test).sendGpsStatusEvent(GpsStatus.GPS_EVENT_STOPPED);
		assertEquals(test.getString(R.string.strGpsStopped), text(test, R.id.tvGPSStatus));
	}

	@Test
	public void pauseRemovesListenersAndResumeRegistersThemAgain() {
		ActivityController<MyLocationTestActivity> controller = Robolectric.buildActivity(MyLocationTestActivity.class)
				.setup();
		ShadowGpsLocationManager manager = locationManager(controller.get());
		// setup registers one listener of each kind. Pause must remove both, and resume must add
		// exactly one each again; a double registration would show 2.
		assertEquals(1, manager.getLocationUpdateListeners().size());
		assertEquals(1, manager.getGpsStatusListeners().size());
		controller.pause();
		assertEquals(0, manager.getLocationUpdateListeners().size());
		assertEquals(0, manager.getGpsStatusListeners().size());
		controller.resume();
		assertEquals(1, manager.getLocationUpdateListeners().size());
		assertEquals(1, manager.getGpsStatusListeners().size());
	}

	@Test
	public void gpsOffAsksToOpenSettingsOrGoesToMain() {
		// GPS is disabled on the application's LocationManager before the activity is built, so
		// the check made while it starts up sees GPS off.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		MyLocationTestActivity test = Robolectric.buildActivity(MyLocationTestActivity.class).setup().get();
		assertEquals(test.getString(R.string.tstNeedGPSActivated), ShadowToast.getTextOfLatestToast());
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(test.getString(R.string.dlgTitleDlgGPS), shadowOf(ask).getTitle().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(test).getNextStartedActivity().getAction());

		// A second activity is built for the negative button because the first has already gone to
		// the settings screen. The latest dialog is now the second activity's.
		MyLocationTestActivity again = Robolectric.buildActivity(MyLocationTestActivity.class).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void noDataConnectionShowsToast() {
		// A null active network leaves no data connection, which must show strNoDataAccess on
		// start.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MyLocationTestActivity test = Robolectric.buildActivity(MyLocationTestActivity.class).setup().get();
		assertEquals(test.getString(R.string.strNoDataAccess), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelSosGoesToMain() {
		MyLocationTestActivity test = Robolectric.buildActivity(MyLocationTestActivity.class).setup().get();
		test.findViewById(R.id.btCancelSOS).performClick();
		Intent main = shadowOf(test).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// Masking isolates the flag, so other flags on the intent do not affect the check.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(test.isFinishing());
	}

	private static ShadowGpsLocationManager locationManager(Context context) {
		// The cast holds only because ShadowGpsLocationManager is registered for every run.
		// Without that registration, Shadow.extract would return Robolectric's own shadow and the
		// assignment would fail.
		return Shadow.extract(context.getSystemService(Context.LOCATION_SERVICE));
	}

	private static String text(MyLocationTestActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
