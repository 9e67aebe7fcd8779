/*
 * Same seek-bar dialog with default progress 60, which convertAccuracy turns into 70 m; the stored
 * value stays the raw progress.
 */
package com.dalsato.helpmeoutlite.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The GPS accuracy setting, in metres.
 */
public class SeekBarDialogPreferenceGPSAccuracy extends SeekBarDialogPreference {

	public SeekBarDialogPreferenceGPSAccuracy(Context context, AttributeSet attrs) {
		super(context, attrs, 60);
	}

	// A seek bar starts at 0, the accuracy at 10 m
	public static int convertAccuracy(int progress) {
		return progress + 10;
	}
}
