/*
 * Shows the settings layout, whose rate button opens AppRater's rating dialog on every tap. This
 * lets the user rate at once instead of waiting for the launch-based prompt.
 */
package com.evratia.environmentglossary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Settings extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No editor: "No, thanks" here only closes the dialog.
                AppRater.showRateDialog(Settings.this, null);
            }
        });
    }
}
