/*
 * Stateless, non-instantiable helpers; each method acts only on what is passed in.
 */
package com.dalsato.helpmeoutlite.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

/**
 * Static helpers shared by the activities: action bar, toasts, window flags and the screen filter.
 */
public final class ActionBarUtils {

	private ActionBarUtils() {
	}

	// Shows the home icon and the title
	public static void setUpActionBar(SherlockActivity activity) {
		ActionBar actionBar = activity.getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
	}

	public static void setUpActionBarWithTitle(SherlockActivity activity, int titleRes) {
		// Runs the base setup first, then replaces the title with the given resource.
		setUpActionBar(activity);
		activity.getSupportActionBar().setTitle(titleRes);
	}

	public static void showToast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void setSendLocation(boolean sendLocation, Context context) {
		// commit() writes synchronously and blocks the calling thread until the value is stored.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("send_location", sendLocation).commit();
	}

	public static void setWindowFlags(Window window) {
		// KEEP_SCREEN_ON holds the screen on while this window is visible, and TURN_SCREEN_ON
		// turns it on when the window is shown.
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
	}

	public static IntentFilter createScreenFilter() {
		// Only screen-off events pass, the one action ScreenReceiver reacts to; the system
		// delivers it only to receivers registered at run time, so it must go through register().
		return new IntentFilter(Intent.ACTION_SCREEN_OFF);
	}

	// Lets the alarm show over the lock screen
	public static void prepareScreenReceiver(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	}
}
