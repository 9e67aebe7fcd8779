/*
 * Usage order is: assign activity, call register with a filter, later unregister. Both failures,
 * no activity and a receiver that is not registered, surface as MonitorException.
 */
package com.dalsato.helpmeoutlite.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.dalsato.helpmeoutlite.exceptions.MonitorException;

/**
 * Wakes the screen again when it goes off, so the alarm stays in sight.
 */
public class ScreenReceiver extends BroadcastReceiver {

	// The activity the receiver is registered on
	public Activity activity;

	public void register(IntentFilter filter) throws MonitorException {
		if (activity == null) {
			throw new MonitorException("No activity to register on", null);
		}
		activity.registerReceiver(this, filter);
	}

	public void unregister() throws MonitorException {
		try {
			// Android throws IllegalArgumentException for a receiver that is not registered; here
			// it becomes the cause.
			activity.unregisterReceiver(this);
		} catch (IllegalArgumentException e) {
			throw new MonitorException("Receiver not registered", e);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			// FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen back on, and
			// acquire(5000) releases the lock by itself after 5 s.
			powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
					"helpmeout:alarm").acquire(5000);
		}
	}
}
