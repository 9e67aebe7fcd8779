/*
 * Launches the chosen activity through its full create, start and resume setup. It then walks the
 * decor view tree depth first to print every visible non-empty text, does the same for the latest
 * dialog if it is still showing, and renders the screen into a PNG.
 */
package com.dalsato.helpmeoutlite;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The host's part, not the app's: starts one activity of the manifest in Robolectric (by default
 * the launcher MyWelcomePage), prints the texts its screen shows and the dialog on top, and draws
 * the screen to target/NAME.png. Run: mvn -q test -Dtest=Start [-Dactivity=NAME]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		String name = System.getProperty("activity", "MyWelcomePage");
		// An unknown name fails in Class.forName, and a class that is not an Activity fails in
		// asSubclass, before anything is printed.
		Activity activity = Robolectric.buildActivity(Class.forName("com.dalsato.helpmeoutlite.activities." + name)
				.asSubclass(Activity.class)).setup().get();
		System.out.println("== " + name + ": " + activity.getTitle());
		View screen = activity.getWindow().getDecorView();
		printTexts(screen);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog");
			printTexts(dialog.getWindow().getDecorView());
		}

		Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		// The decor view is laid out to exactly the bitmap's 320 by 470 pixels so the drawing
		// fills the image. The target directory must already exist for the file to open.
		screen.layout(0, 0, 320, 470);
		screen.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== drawn to target/" + name + ".png");
	}

	private static void printTexts(View view) {
		// A view that is not VISIBLE hides its whole subtree, so nothing inside a GONE or
		// INVISIBLE group is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and edit texts are TextViews too, so their labels and contents print as well.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
