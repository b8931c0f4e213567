/*
 * Follows the app's chain of screens from the launcher intent. Each intent names an Activity
 * class, which is built through setup, printed and drawn, and the loop then waits for the next
 * intent that screen starts on its own. A null result from the wait ends the run, so the last
 * screen printed is the one left waiting for input.
 */
package com.evratia.environmentglossary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the app, with Robolectric as its Android host; not a test, so plain `mvn test`
 * leaves it out: run it with `mvn -q test -Dtest=Launch`. Like Android it starts the launcher
 * activity from the manifest, then each activity that the app starts by itself, until a screen
 * waits for the user. For each screen it prints the activity's name and the texts shown, and
 * writes a picture of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null if the manifest declares no launcher activity, and then the loop never
        // runs.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The path is relative to the working directory, and show's FileOutputStream would fail if
        // this folder were missing.
        new File("target/screens").mkdirs();
        while (next != null) {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the create, start, resume and visible steps, so the window has a laid-out
            // decor view for show to draw.
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            show(activity);
            next = null;
            // A screen that opens no other within 5 s waits for the user.
            for (int i = 0; i < 50 && next == null; i++) {
                Thread.sleep(100);
                // Runs the work queued on the main looper, so anything the screen posted gets a
                // chance to start the next activity.
                shadowOf(Looper.getMainLooper()).idle();
                // Returns and removes the oldest intent the activity started, or null if it has
                // started none yet.
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<String>();
        collect(decor, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println(name + ": " + texts);
        // The bitmap is sized from the decor view's laid-out dimensions, and createBitmap throws
        // if either of them is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file is named by the simple class name, so a second visit to the same activity
        // overwrites its earlier picture.
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // Walks the view tree depth first. Buttons are included because Button extends TextView,
        // while views that are not shown and empty texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
