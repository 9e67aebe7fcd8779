/*
 * Help-page click listener with the test notification's title and text ids.
 */
package com.dalsato.helpmeoutlite.activities;

import com.dalsato.helpmeoutlite.R;

class TestNotificationListener extends HelpIconListener {

	TestNotificationListener(MyProcessOutlineHelpDetails activity) {
		super(activity, R.string.strTestNotiTitle, R.string.strTestNotiText);
	}
}
