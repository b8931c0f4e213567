/*
 * Shows a progress bar for about a second and a half, then opens Splash2 and finishes. A
 * background thread sleeps in 200 ms steps and feeds the elapsed time to updateProgress, so the
 * wait never blocks the UI thread.
 */
package com.evratia.environmentglossary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

public class Splash extends Activity {
    // Set the duration of the splash screen
    protected static final int TIMER_RUNTIME = 1500;
    protected ProgressBar prs;
    // Flag to keep waiting thread alive
    protected boolean mbActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        prs = findViewById(R.id.progressBar);
        // Thread to show splash screen progress, then open the next screen
        Thread splashTread = new Thread() {
            public void run() {
                // Flag to keep thread alive
                mbActive = true;
                try {
                    int waited = 0;
                    // With 200 ms steps the loop runs eight times: waited reaches 1400, which is
                    // still under 1500, then 1600, so the real wait is 1600 ms.
                    while (mbActive && (waited < TIMER_RUNTIME)) {
                        sleep(200);
                        if (mbActive) {
                            waited += 200;
                            updateProgress(waited);
                        }
                    }
                    Intent createIntent = new Intent(Splash.this, Splash2.class);
                    startActivity(createIntent);
                    finish();
                } catch (Exception e) {
                } finally {
                    // onContinue runs after the handoff or after an exception, and does nothing
                    // here.
                    onContinue();
                }
            }
        };
        splashTread.start();
    }
    public void updateProgress(final int timePassed) {
        if (null != prs) {
            // Multiplying before dividing keeps integer precision. With a max of 100, 200 ms gives
            // 100*200/1500 = 13. The last step gives 106, which ProgressBar clamps to its max.
            final int progress = prs.getMax() * timePassed / TIMER_RUNTIME;
            prs.setProgress(progress);
        }
    }
    public void onContinue() {

    }

}
