/*
 * Help-page click listener with the monitoring service's title and text ids.
 */
package com.dalsato.helpmeoutlite.activities;

import com.dalsato.helpmeoutlite.R;

class MonitorServiceListener extends HelpIconListener {

	MonitorServiceListener(MyProcessOutlineHelpDetails activity) {
		super(activity, R.string.strMonServTitle, R.string.strMonServText);
	}
}
