/*
 * Holds the welcome activity and the prefix of the disclaimer keys; getPackageInfo asks the
 * package manager about the app's own package with no extra flags.
 */
package com.dalsato.helpmeoutlite.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * What the welcome page needs to ask for the disclaimer once per version.
 */
public class AppInitializer {

	public final Activity context;
	public final String keyPrefix = "disclaimer_accepted_";

	public AppInitializer(Activity activity) {
		context = activity;
	}

	public PackageInfo getPackageInfo() {
		try {
			// Wrapping in an unchecked exception spares callers the checked NameNotFoundException.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			// Our own package is always installed
			throw new IllegalStateException(e);
		}
	}
}
