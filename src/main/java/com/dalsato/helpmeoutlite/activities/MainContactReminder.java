/*
 * Shows a reminder screen whose button and header use a font loaded from the app assets. Tapping
 * the button or pressing Back closes the screen with a fade-in/fade-out transition.
 */
package com.dalsato.helpmeoutlite.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.dalsato.helpmeoutlite.R;

public class MainContactReminder extends SherlockActivity {

    // GUI Elements
    private Button bloodTypeButton;
    private TextView headerView;

    /**
     * Close the activity with a fading effect.
     */
    final void closeWithFade() {
        // Sets the fade animation pair for the exit that finish triggers. The button click and the
        // Back key both close the screen through this method.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeWithFade();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_contact_reminder);

        // Font setup
        Typeface reminderFont = Typeface.createFromAsset(this.getAssets(), "fonts/GEMELLI.TTF");

        // GUI elements
        bloodTypeButton = (Button) findViewById(R.id.tvBloodTypeValue);
        // The button is looked up by a value-style id, so the cast relies on the layout declaring
        // a Button under that id.
        headerView = (TextView) findViewById(R.id.header_testing_acc);

        // Click Listener for closing the activity
        bloodTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWithFade();
            }

        });

        // Set the font
        bloodTypeButton.setTypeface(reminderFont);
        // One Typeface instance is shared by the button and the header, so the font asset is read
        // once per onCreate.
        headerView.setTypeface(reminderFont);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
