/*
 * A started, unbound service that keeps an accelerometer listener and an ongoing notification for
 * as long as it runs. Each reading becomes a g-force, and every reading at or above the threshold
 * starts MainFromService again in a new task with the value as the G-FORCE extra. START_STICKY
 * asks the system to restart the service after it is killed, and onDestroy undoes both the
 * registration and the notification.
 */
package com.dalsato.helpmeoutlite.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.activities.MainFromService;

/**
 * Listens to the accelerometer and starts the alarm on a reading at or above the threshold.
 */
public class MonitoringService extends Service implements SensorEventListener {

	// In g: |acceleration| / standard gravity
	static final double G_FORCE_THRESHOLD = 2.5;

	/**
	 * Null until the first start command; once it is set, the listener counts as registered.
	 */
	private SensorManager sensorManager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// MainFromService starts the service again: register only once
		if (sensorManager == null) {
			sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_GAME);

			// Tapping the notification stops the monitoring
			Intent stopIntent = new Intent(this, MainFromService.class).putExtra("stop_service", true);
			// FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
			// the stop_service extra is always carried.
			Notification notification = new Notification.Builder(this)
					.setSmallIcon(R.drawable.ic_launcher)
					.setContentTitle(getString(R.string.app_name))
					.setContentText(getString(R.string.strMonitoring))
					.setOngoing(true)
					.setContentIntent(PendingIntent.getActivity(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT))
					.build();
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, notification);
		}
		return START_STICKY;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// Magnitude of the vector divided by 9.80665: a phone at rest reads about 1.0; x=15, y=20,
		// z=0 gives 25/9.80665, about 2.55, which passes 2.5.
		double gForce = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		if (gForce >= G_FORCE_THRESHOLD) {
			startActivity(new Intent(this, MainFromService.class)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					.putExtra("G-FORCE", gForce));
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1);
	}
}
