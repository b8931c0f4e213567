/*
 * A one-button screen that opens a dialog built from the native_ad_dialog layout. In the dialog,
 * the image button opens another package's store listing, trying the market scheme first and
 * falling back to the web listing. The exit area starts MainActivity and closes the dialog. Each
 * press of the button builds a new dialog.
 */
package com.evratia.environmentglossary;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class Splash2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash2);
        Button mbutton = findViewById(R.id.loaded);
        mbutton.setOnClickListener(new PromoListener());
    }
    public class PromoListener implements View.OnClickListener {
        PromoListener() {
        }

        @Override
        public void onClick(View v)
        {
            final Dialog dialog = new Dialog(Splash2.this);
            // This must come before setContentView, because requesting a window feature after the
            // content is set throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.native_ad_dialog);
            LinearLayout exit = dialog.findViewById(R.id.exit_layout);
            ImageButton nativeadView= dialog.findViewById(R.id.nativeadView);
            nativeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + "com.evratia.geoterms")));
                    } catch (ActivityNotFoundException exception) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("http://play.google.com/store/apps/details?id="
                                        + "com.evratia.geoterms")));
                    }
                }
            });
            exit.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // Splash2 is not finished here, so it stays on the back stack behind
                    // MainActivity.
                    Intent i = new Intent(Splash2.this, MainActivity.class);
                    startActivity(i);
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
        }

    }
