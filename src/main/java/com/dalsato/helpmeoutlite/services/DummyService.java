/*
 * A started, unbound service: onBind returns null, and each start command posts the same demo
 * notification again, replacing any earlier one with that id. The notification is not ongoing, so
 * the user can swipe it away. START_NOT_STICKY means the system does not restart the service after
 * killing it.
 */
package com.dalsato.helpmeoutlite.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalsato.helpmeoutlite.R;

/**
 * The main screen demo's service: it only posts a demo notification.
 */
public class DummyService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Posted under the id MyDummyMain cancels
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(getString(R.string.strDummyTitle))
				.setContentText(getString(R.string.strMonitoring))
				.build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(R.string.cancel, notification);
		return START_NOT_STICKY;
	}
}
