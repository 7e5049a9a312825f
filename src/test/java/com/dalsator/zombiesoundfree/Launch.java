/*
 * Drives the activity through the same helpers as the tests and prints one line of state per step.
 * A step's pixels are turned into the fractions tap takes, and the main looper is idled after each
 * step so that posted ad callbacks land before the report. The report reads the sound pool's
 * shadow and then clears it, so each line names only that step's sound. The native graphics mode
 * lets the final draw of the decor view produce real pixels.
 */
package com.dalsator.zombiesoundfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The app's start: runs Glasssmasher in Robolectric, performs the steps of -Dsteps ("x,y" taps
 * the game surface at that pixel, "back" is the back key), prints what the app shows after each
 * and writes target/screen.png. Not named like a test, so the test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void run() throws Exception {
        Glasssmasher activity = GlasssmasherTest.launch().get();
        Surface surface = activity.view;
        System.out.println("start: surface " + surface.getWidth() + "x" + surface.getHeight() + ", " + shows(activity));
        // An empty or missing property splits into one empty step, which the next line skips;
        // "240,300 back" gives a tap and then a back.
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (step.isEmpty()) continue;
            if (step.equals("back")) {
                // back first closes the top open dialog, as the back key would, and reaches the
                // activity only when no dialog is open.
                Dialog dialog = onTop();
                if (dialog != null) dialog.cancel();
                else activity.onBackPressed();
            } else {
                String[] xy = step.split(",");
                // Pixels become fractions because tap multiplies by the size again: "240,240" on a
                // 480 x 800 surface becomes 0.5 and 0.3.
                GlasssmasherTest.tap(surface, Float.parseFloat(xy[0]) / surface.getWidth(),
                        Float.parseFloat(xy[1]) / surface.getHeight());
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(step + ": " + shows(activity));
        }
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Dialog onTop() {
        List<Dialog> open = GlasssmasherTest.openDialogs();
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    private static String shows(Glasssmasher activity) {
        Surface surface = activity.view;
        String sound = "none";
        ShadowSoundPool pool = shadowOf(surface.pool);
        // The last played ID in this range wins, so when one step played several sounds, only the
        // highest ID is named.
        for (int id = R.raw.extreme1; id <= R.raw.toast9; id++)
            if (pool.wasResourcePlayed(id)) sound = activity.getResources().getResourceEntryName(id);
        pool.clearPlayed();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        Dialog dialog = onTop();
        String top = dialog != null ? "dialog \"" + shadowOf((AlertDialog) dialog).getMessage() + "\""
                : last instanceof TextView ? "view \"" + ((TextView) last).getText() + "\"" : "none";
        return "screen " + (surface.set < 0 ? "select" : Surface.SETS[surface.set]) + ", sound "
                + (surface.soundOn ? "on" : "off") + ", played " + sound + ", on top " + top
                + ", finishing " + activity.isFinishing();
    }
}
