/*
 * Drives DictionaryActivity under Robolectric with intents that carry only the Word extra. It
 * checks what the screen shows, what it writes through DbBackend and the Adniid application, what
 * the star and speak buttons do, and which screen each menu item starts. Results are read back
 * through fresh DbBackend instances and Robolectric shadows, and each test expects to start with
 * no history and no favorites.
 */
package com.evratia.environmentglossary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds, creates, starts and resumes a DictionaryActivity for word. It is package-visible so
     * ScreensTest can reuse it to record history and stars.
     */
    static DictionaryActivity open(String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DictionaryActivity.class);
        return Robolectric.buildActivity(DictionaryActivity.class, intent.putExtra("Word", word)).setup().get();
    }

    private static String text(DictionaryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a menu item and returns the class name of the activity it started.
     * getNextStartedActivity also removes that intent, so each later call sees only its own click.
     */
    private static String next(DictionaryActivity activity, int item) {
        shadowOf(activity).clickMenuItem(item);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheWordAndItsMeaningAndMarksItVisited() {
        DictionaryActivity activity = open("Biome");
        assertEquals("Biome", text(activity, R.id.word));
        assertEquals("A large region with a typical climate, plants and animals, such as a desert, a tundra"
                + " or a rainforest.", text(activity, R.id.word_dec));
        // Opening the word is enough to put it in history; nothing else is clicked.
        assertArrayEquals(new String[]{"Biome"}, new DbBackend(app).dictionaryhistory());
    }

    @Test
    public void opensCycleTheCounterFromZeroToSix() {
        // Each open raises getinit by one, from 1 up to 6, and the seventh open resets it to 0.
        Adniid counter = (Adniid) app;
        for (int open = 1; open <= 6; open++) {
            open("Biome");
            assertEquals(open, counter.getinit());
        }
        open("Biome");
        assertEquals(0, counter.getinit());
    }

    @Test
    public void starMarksAndUnmarksTheWord() {
        ImageButton star = (ImageButton) open("Erosion").findViewById(R.id.star_bt);
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(star.getDrawable()).getCreatedFromResId());

        // One click must change the toast, the drawable and the stored favorites together.
        star.performClick();
        assertEquals("Word is marked!", ShadowToast.getTextOfLatestToast());
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertArrayEquals(new String[]{"Erosion"}, new DbBackend(app).dictionaryfavorit());
        // A second screen for the same word reads the mark back from the database, so the star
        // survives reopening.
        ImageButton reopened = (ImageButton) open("Erosion").findViewById(R.id.star_bt);
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(reopened.getDrawable()).getCreatedFromResId());

        // The first screen's button still works after a second screen was opened, and this click
        // empties the favorite list again.
        star.performClick();
        assertEquals("Word is unmarked! Press Star again to Mark", ShadowToast.getTextOfLatestToast());
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(0, new DbBackend(app).dictionaryfavorit().length);
    }

    @Test
    public void speakReadsTheMeaningAloud() {
        DictionaryActivity activity = open("Habitat");
        activity.findViewById(R.id.button).performClick();
        // The engine reports that it is ready.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The spoken text must equal the shown meaning exactly, so the meaning is read aloud
        // rather than the word.
        assertEquals(text(activity, R.id.word_dec), engine.getLastSpokenText());
    }

    @Test
    public void menuOpensEachScreen() {
        DictionaryActivity activity = open("Compost");
        assertEquals(MainActivity.class.getName(), next(activity, R.id.action_home));
        assertEquals(Settings.class.getName(), next(activity, R.id.action_settings));
        assertEquals(Privacy.class.getName(), next(activity, R.id.priv_pol));
        // History opens directly because opening Compost already recorded it, while the favorite
        // list is still empty here.
        assertEquals(History.class.getName(), next(activity, R.id.action_history));

        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        Intent empty = shadowOf(activity).getNextStartedActivity();
        assertEquals(Empty.class.getName(), empty.getComponent().getClassName());
        // With no starred word, the favorite item goes to Empty, tagged favorite so Empty picks
        // its favorite message.
        assertEquals("favorite", empty.getStringExtra("clas_id"));
        // Starring Compost makes the same menu item open Favorite instead.
        activity.findViewById(R.id.star_bt).performClick();
        assertEquals(Favorite.class.getName(), next(activity, R.id.action_favorite));
    }

    @Test
    public void rateOpensTheStorePage() {
        final DictionaryActivity activity = open("Compost");
        // Store clicks the rate item twice: once while any intent can start, and once with only a
        // browser available.
        Store.opensPage(activity, new Runnable() {
            public void run() {
                shadowOf(activity).clickMenuItem(R.id.action_rate);
            }
        }, "com.evratia.environmentglossary");
    }
}
