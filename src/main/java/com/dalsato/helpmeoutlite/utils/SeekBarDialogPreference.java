/*
 * The dialog view is a fresh SeekBar made each time the dialog opens, starting at the stored int
 * or the default; only a positive close writes its progress back, so cancelling keeps the old
 * value.
 */
package com.dalsato.helpmeoutlite.utils;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/**
 * Preference whose dialog holds a seek bar; OK stores the progress as an int.
 */
public class SeekBarDialogPreference extends DialogPreference {

	private final int defaultProgress;
	private SeekBar seekBar;

	public SeekBarDialogPreference(Context context, AttributeSet attrs) {
		// Default progress 15, which toSeconds turns into 20 s.
		this(context, attrs, 15);
	}

	SeekBarDialogPreference(Context context, AttributeSet attrs, int defaultProgress) {
		super(context, attrs);
		this.defaultProgress = defaultProgress;
	}

	@Override
	protected View onCreateDialogView() {
		seekBar = new SeekBar(getContext());
		seekBar.setProgress(getPersistedInt(defaultProgress));
		return seekBar;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			persistInt(seekBar.getProgress());
		}
	}

	// A seek bar starts at 0, the countdown at 5 s
	public static int toSeconds(int progress) {
		return progress + 5;
	}
}
