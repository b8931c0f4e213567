/*
 * Runs a click twice and checks the intent each run starts. The first run uses Robolectric's
 * default of accepting any intent; the second turns on activity checking, where the only handler
 * is a fake browser registered for the web address.
 */
package com.evratia.environmentglossary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Checks a store link: the market: page while a store app takes it, else the web page.
 */
class Store {
    static void opensPage(Activity activity, Runnable click, String pkg) {
        click.run();
        // By default Robolectric records the started intent even though no store app is installed.
        assertEquals("market://details?id=" + pkg, shadowOf(activity).getNextStartedActivity().getDataString());

        // No store app: only a browser takes the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // With checking on, the market intent has no handler, so the second check passes only if
        // the click falls back to an intent equal to web.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        click.run();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
