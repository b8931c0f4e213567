/*
 * Checks the two opening screens. Splash must wait at least TIMER_RUNTIME, fill its progress bar
 * and then start Splash2, and Splash2's dialog must link to another app's store page and leave for
 * the word list.
 */
package com.evratia.environmentglossary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashFillsItsBarThenOpensSplash2() throws Exception {
        long started = System.currentTimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Nothing may start right after setup, before the timer has run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = null;
        // Polls every 50 ms of real time for up to 5 s. If nothing starts, next stays null and the
        // class check below fails with a NullPointerException.
        while (next == null && System.currentTimeMillis() - started < 5000) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The time is measured from before setup, so this only shows the wait was not shorter than
        // TIMER_RUNTIME.
        assertTrue(System.currentTimeMillis() - started >= Splash.TIMER_RUNTIME);
        assertEquals(Splash2.class.getName(), next.getComponent().getClassName());
        // prs must already be at its maximum when Splash2 is started.
        assertEquals(splash.prs.getMax(), splash.prs.getProgress());
    }

    @Test
    public void splash2DialogLinksTheOtherAppAndExitsToTheWordList() {
        final Splash2 splash2 = Robolectric.buildActivity(Splash2.class).setup().get();
        splash2.findViewById(R.id.loaded).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The ad view in the dialog must open the other package's store page, including the
        // browser fallback.
        Store.opensPage(splash2, new Runnable() {
            public void run() {
                dialog.findViewById(R.id.nativeadView).performClick();
            }
        }, "com.evratia.geoterms");

        // Exit must both start MainActivity and dismiss the dialog.
        dialog.findViewById(R.id.exit_layout).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash2).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }
}
