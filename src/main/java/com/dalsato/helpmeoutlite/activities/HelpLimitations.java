/*
 * Same page as BestPractices; the constructor swaps in other title and text ids before onCreate
 * runs.
 */
package com.dalsato.helpmeoutlite.activities;

import com.dalsato.helpmeoutlite.R;

/**
 * Help page on what the app cannot do.
 */
public class HelpLimitations extends BestPractices {

	public HelpLimitations() {
		titleRes = R.string.title_limitations;
		textRes = R.string.strLimitations;
	}
}
