/*
 * Checks the smaller screens by what they visibly do. It covers the History and Favorite lists
 * after words are opened and starred in DictionaryActivity, Empty's two messages, the rating
 * dialog from Settings, and the Privacy page with its back arrow.
 */
package com.evratia.environmentglossary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Builds the screen, requires exactly these words in this order, then taps the last one and
     * checks that DictionaryActivity opens for it. words must not be empty, since the tapped index
     * would then be -1.
     */
    private static void assertLists(Class<? extends WordList> screen, String... words) {
        WordList activity = Robolectric.buildActivity(screen).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals(words.length, list.getAdapter().getCount());
        for (int i = 0; i < words.length; i++) {
            assertEquals(words[i], list.getAdapter().getItem(i));
        }
        list.performItemClick(null, words.length - 1, words.length - 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DictionaryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(words[words.length - 1], intent.getStringExtra("Word"));
    }

    private static String emptyText(String clasId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Empty.class).putExtra("clas_id", clasId);
        Empty empty = Robolectric.buildActivity(Empty.class, intent).setup().get();
        return ((TextView) empty.findViewById(R.id.empty_text)).getText().toString();
    }

    @Test
    public void historyAndFavoriteListTheVisitedAndStarredWords() {
        // Watershed is opened and starred first and Ecosystem is opened after it, so history lists
        // Ecosystem first while favorites hold only Watershed.
        DictionaryActivityTest.open("Watershed").findViewById(R.id.star_bt).performClick();
        DictionaryActivityTest.open("Ecosystem");
        assertLists(History.class, "Ecosystem", "Watershed");
        assertLists(Favorite.class, "Watershed");
    }

    @Test
    public void emptySaysWhichListIsEmpty() {
        // Each call builds Empty with only clas_id set and reads the message back from empty_text.
        assertEquals("No words in your history yet.", emptyText("history"));
        assertEquals("No favorite words yet.", emptyText("favorite"));
    }

    @Test
    public void settingsButtonShowsTheRatingDialog() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.rate).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No, thanks alone must close the dialog that Settings opened.
        MainActivityTest.press(ShadowDialog.getLatestDialog(), "No, thanks");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacyShowsTheBundledPageAndItsArrowGoesBack() throws Exception {
        Privacy privacy = Robolectric.buildActivity(Privacy.class).setup().get();
        assertEquals("Permissions", privacy.getSupportActionBar().getTitle());
        // The WebView must have loaded the bundled asset page. Opening the asset then shows the
        // file is really packaged, since open throws if it is missing.
        assertEquals("file:///android_asset/new2.html", shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
        privacy.getAssets().open("new2.html").close();

        Toolbar toolbar = (Toolbar) privacy.findViewById(R.id.toolbar_priv);
        // Clicks every ImageButton child of the toolbar, which is how the navigation arrow appears
        // in it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The arrow must finish Privacy rather than start another screen.
        assertTrue(privacy.isFinishing());
    }
}
