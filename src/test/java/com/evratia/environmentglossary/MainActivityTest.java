/*
 * Checks MainActivity's word list and the AppRater prompt it triggers, by launching the activity
 * again and again within one test. The prompt's state carries over between launches in the
 * apprater shared preferences. press is package-visible so ScreensTest can reuse it on other
 * dialogs.
 */
package com.evratia.environmentglossary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void press(Dialog dialog, String label) {
        // Assumes the dialog's content view holds one layout whose direct children are the
        // buttons; buttons nested any deeper are not found.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            // Every matching button is clicked, and a label with no match clicks nothing and
            // raises nothing, so the caller must assert the outcome.
            if (child instanceof Button && label.equals(((Button) child).getText().toString())) {
                child.performClick();
            }
        }
    }

    @Test
    public void listsEveryWordAndOpensTheTappedOne() {
        MainActivity activity = launch();
        ListView list = (ListView) activity.findViewById(R.id.list);
        // The list holds thirteen words in database order, from Acid rain to Watershed.
        assertEquals(13, list.getAdapter().getCount());
        assertEquals("Acid rain", list.getAdapter().getItem(0));
        assertEquals("Watershed", list.getAdapter().getItem(12));

        // Position 2 of the full list is Biome, and DICTIONARY_ID carries that same 2.
        list.performItemClick(null, 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DictionaryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Biome", intent.getStringExtra("Word"));
        assertEquals(2, intent.getIntExtra("DICTIONARY_ID", -1));
    }

    @Test
    public void ratingPromptComesFromTheSeventhLaunchThreeDaysAfterTheFirst() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        // Seven launches on the day of the first launch bring no prompt, so the launch count alone
        // is not enough.
        for (int i = 1; i <= 7; i++) {
            launch();
        }
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // Clearing the preferences restarts the count. The next launch records the first-launch
        // date, which is then moved four days back.
        prefs.edit().clear().commit();
        launch();
        long fourDaysAgo = System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L;
        prefs.edit().putLong("date_firstlaunch", fourDaysAgo).commit();
        for (int i = 2; i <= 6; i++) {
            launch();
        }
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        // Counting the launch after the clear as the first, this seventh launch is the first to
        // show the dialog.
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        press(dialog, "Remind me later");
        assertFalse(dialog.isShowing());

        // Remind me later only dismissed the dialog, so this eighth launch prompts again.
        MainActivity eighth = launch();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Rating must start a view intent for the app's store page and dismiss the dialog.
        press(dialog, "Rate Geography Terms");
        assertEquals("https://play.google.com/store/apps/details?id=com.evratia.environmentglossary",
                shadowOf(eighth).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        launch();
        press(ShadowDialog.getLatestDialog(), "No, thanks");
        // After No, thanks, the next launch adds no dialog to the shown list, so the prompt stays
        // off.
        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
