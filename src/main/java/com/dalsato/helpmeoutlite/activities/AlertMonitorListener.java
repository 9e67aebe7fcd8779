/*
 * Help-page click listener that opens the info dialog with the alert monitor's title and text ids.
 */
package com.dalsato.helpmeoutlite.activities;

import com.dalsato.helpmeoutlite.R;

class AlertMonitorListener extends HelpIconListener {

	AlertMonitorListener(MyProcessOutlineHelpDetails activity) {
		super(activity, R.string.strAlertMonTitle, R.string.strAlertMonText);
	}
}
