/*
 * Shows a static page bundled with the app in a WebView, under a toolbar titled "Permissions". The
 * toolbar's up arrow acts like the back button and closes the screen.
 */
package com.evratia.environmentglossary;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class Privacy extends AppCompatActivity {
    Toolbar toolbar;
    ImageView img_privacy,img_permission;
    private WebView webvw;
    Context context;
    private static final String TAG = "Privacy";
    private ProgressDialog progress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_privacy);
        toolbar = findViewById(R.id.toolbar_priv);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Permissions");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }});
        webvw=findViewById(R.id.webview);

        webvw.loadUrl("file:///android_asset/new2.html");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
