/*
 * Chooses the one-line message for an empty word list. It shows the favorite text only when
 * clas_id equals "favorite" exactly, and the history text otherwise, so a missing or unrecognized
 * clas_id gets the history message.
 */
package com.evratia.environmentglossary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Opened instead of History or Favorite when that list has no words; clas_id says which.
 */
public class Empty extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty);
        TextView text = findViewById(R.id.empty_text);
        if ("favorite".equals(getIntent().getStringExtra("clas_id"))) {
            text.setText(R.string.empty_favorite);
        } else {
            text.setText(R.string.empty_history);
        }
    }
}
