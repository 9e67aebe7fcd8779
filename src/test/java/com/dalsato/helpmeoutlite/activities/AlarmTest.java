/*
 * Drives the fall alarm end to end under Robolectric. The monitoring service turns an
 * accelerometer reading into a started alarm activity, and the alarm's dialog, countdown,
 * vibration, wake lock and SMS are checked through shadows. Each test starts from a stored
 * guardian number and an empty SMS record, and builds the alarm with a G-FORCE extra through
 * startAlarm. It calls finishThreads after anything that may start AlertThread or
 * AlertNoLocationThread, because their SMS appears only once those threads end and their posted
 * work runs.
 */
package com.dalsato.helpmeoutlite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;

import com.dalsato.helpmeoutlite.services.MonitoringService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void saveGuardian() {
		// Clearing here makes lastSms report only messages sent during the current test.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("guardian_number", "5550100").commit();
	}

	@Test
	public void accelerometerOverThresholdStartsAlarmUntilServiceStops() {
		// The host's part: Robolectric has no accelerometer until one is added
		SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).addSensor(accelerometer);
		ServiceController<MonitoringService> service = Robolectric.buildService(MonitoringService.class).create()
				.startCommand(0, 1);
		// The ongoing notification must carry a content intent with stop_service true, the extra
		// that stopServiceExtraStopsMonitoringWithoutAlarm feeds to MainFromService.
		Notification ongoing = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(1);
		assertTrue(shadowOf(ongoing.contentIntent).getSavedIntent().getBooleanExtra("stop_service", false));

		// 9.81 on z is one g and must start nothing. 29.42 is three times 9.81, and the alarm it
		// starts must carry a G-FORCE of 3.0 within 0.01.
		shadowOf(sensorManager).sendSensorEventToListeners(reading(accelerometer, 9.81f));
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(sensorManager).sendSensorEventToListeners(reading(accelerometer, 29.42f));
		Intent alarm = shadowOf(app).getNextStartedActivity();
		assertEquals(MainFromService.class.getName(), alarm.getComponent().getClassName());
		assertEquals(3.0, alarm.getDoubleExtra("G-FORCE", 0), 0.01);

		// Destroying the service must unregister it from the sensor manager and cancel its
		// notification.
		service.destroy();
		assertFalse(shadowOf(sensorManager).hasListener(service.get()));
		assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
	}

	@Test
	public void stopServiceExtraStopsMonitoringWithoutAlarm() throws InterruptedException {
		// Finished in onCreate, so Android goes on to onDestroy alone
		MainFromService activity = Robolectric.buildActivity(MainFromService.class,
				new Intent(app, MainFromService.class).putExtra("stop_service", true)).create().destroy().get();
		finishThreads();
		assertTrue(activity.isFinishing());
		assertEquals(MonitoringService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// No started service, no dialog and no SMS together show that the stop extra skips the
		// whole alarm path.
		assertNull(shadowOf(app).getNextStartedService());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(lastSms());
	}

	@Test
	public void alarmWithoutExtrasStillAsks() throws InterruptedException {
		// With no G-FORCE extra the dialog must still appear, so the activity cannot depend on
		// that extra being present.
		Robolectric.buildActivity(MainFromService.class).setup();
		finishThreads();
		assertTrue(alarmDialog().isShowing());
	}

	@Test
	public void yesSendsAlertAndLocationAndStopsAlarm() throws InterruptedException {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(52.5);
		location.setLongitude(13.25);
		// The last known location is set after the alarm starts but before Yes is clicked, so the
		// activity must look it up at send time.
		shadowOf((LocationManager) startAlarm().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

		alarmDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		finishThreads();
		// Only the last SMS is compared: the coordinates as latitude, comma, longitude.
		assertEquals("52.5, 13.25", lastSms());
		assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		assertFalse(alarmDialog().isShowing());
	}

	@Test
	public void noSendsAlertWithoutLocation() throws InterruptedException {
		startAlarm();
		alarmDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		finishThreads();
		assertEquals("Alert: a fall of 3.0 g was detected on my phone.", lastSms());
		// The default of true in this read makes a missing key fail, so No must actually store
		// false.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("send_location", true));
	}

	@Test
	public void countdownShowsSecondsLeftThenSendsAlert() throws InterruptedException {
		startAlarm();
		// After one second of main-looper time the message ends with 19 s left, which fits a
		// 20-second countdown under default preferences. Another 20 seconds run it out, and the
		// alert is sent without any click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(shadowOf(alarmDialog()).getMessage().toString().endsWith("\n19 s left"));
		assertNull(lastSms());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		finishThreads();
		assertEquals("Alert: a fall of 3.0 g was detected on my phone.", lastSms());
	}

	@Test
	public void noGuardianMeansNoSms() throws InterruptedException {
		// Removes the number that saveGuardian stored, so the same Yes click must send nothing.
		PreferenceManager.getDefaultSharedPreferences(app).edit().remove("guardian_number").commit();
		startAlarm();
		alarmDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		finishThreads();
		assertNull(lastSms());
	}

	@Test
	public void lowBatteryMeansNoVibration() throws InterruptedException {
		// The sticky battery broadcast, level 10 of scale 100 (10 percent), is in place before the
		// alarm starts.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));
		startAlarm();
		assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}

	@Test
	public void screenOffWakesTheScreenWhileAlarmShows() throws InterruptedException {
		startAlarm();
		// The broadcast is delivered on the main looper, so the looper is idled before the latest
		// wake lock is checked.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
	}

	private MainFromService startAlarm() throws InterruptedException {
		MainFromService activity = Robolectric.buildActivity(MainFromService.class,
				new Intent(app, MainFromService.class).putExtra("G-FORCE", 3.0)).setup().get();
		finishThreads();
		return activity;
	}

	private static AlertDialog alarmDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	// The alarm and the SMS run on threads of their own: run what is posted, let them end, run what they posted
	private static void finishThreads() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		// Threads are found by class among the threads alive now, so one that has already ended is
		// not joined. One still running after 5000 ms is left, and the test goes on.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof AlertThread || thread instanceof AlertNoLocationThread) {
				thread.join(5000);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String lastSms() {
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		return sms == null ? null : sms.getText();
	}

	private static SensorEvent reading(Sensor sensor, float z) {
		// The whole acceleration is put on z with x and y at zero, so the magnitude equals z.
		return SensorEventBuilder.newBuilder(sensor, new float[] {0, 0, z}).build();
	}
}
