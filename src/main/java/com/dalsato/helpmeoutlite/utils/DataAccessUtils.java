/*
 * Asks the connectivity service whether the active network is up.
 */
package com.dalsato.helpmeoutlite.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class DataAccessUtils {

	private DataAccessUtils() {
	}

	// True when the active network is connected
	public static boolean hasDataAccess(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, as in airplane mode, which
		// counts as no access.
		return info != null && info.isConnected();
	}
}
