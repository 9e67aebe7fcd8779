/*
 * update() polls the sticky battery broadcast by registering a null receiver, which returns the
 * last intent without keeping a registration, and stores a whole percent; the two checks only
 * compare that cached value.
 */
package com.dalsato.helpmeoutlite.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the battery level from the sticky ACTION_BATTERY_CHANGED broadcast.
 */
public class BatteryChecker {

	private int percent = 100;

	public void update(Context context) {
		Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// No sticky intent: the level is unknown, so it is not low
		percent = 100;
		if (battery != null) {
			int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			if (level >= 0 && scale > 0) {
				// Integer math: level 40 of scale 200 gives 20, not low; 15 counts as low and 5 as
				// both low and critical.
				percent = level * 100 / scale;
			}
		}
	}

	public boolean isBatteryLow() {
		return percent <= 15;
	}

	public boolean isBatteryCritical() {
		return percent <= 5;
	}
}
