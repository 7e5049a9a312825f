/*
 * Tests Surface's screens, sound, mute and ad count on a freshly launched activity each time. The
 * taps use fractions that mirror Surface's layout: bars in the top fifth, then four select rows or
 * a 3 x 3 grid in the rest. The pool's shadow records which raw resources played.
 */
package com.dalsator.zombiesoundfree;

import static com.dalsator.zombiesoundfree.GlasssmasherTest.launch;
import static com.dalsator.zombiesoundfree.GlasssmasherTest.openDialogs;
import static com.dalsator.zombiesoundfree.GlasssmasherTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SurfaceTest {
    private Glasssmasher activity;
    private Surface surface;
    private ShadowSoundPool sounds;

    @Before
    public void start() {
        activity = launch().get();
        surface = activity.view;
        sounds = shadowOf(surface.pool);
    }

    /** Taps select button s of the four, one under another below the bars. */
    private void choose(int s) {
        // Taps the centre of row s: s = 2 taps y = 0.2 + 2.5 * 0.2 = 0.7.
        tap(surface, 0.5f, 0.2f + (s + 0.5f) * 0.2f);
    }

    /** Taps button n (0 to 8) of the open set's 3x3 grid. */
    private void press(int n) {
        // Taps the centre of cell n: n = 4 taps (0.5, 0.6).
        tap(surface, (n % 3 + 0.5f) / 3, 0.2f + (n / 3 + 0.5f) * 0.8f / 3);
    }

    private void toggleSound() {
        // (0.9, 0.15) lies in the right quarter of the volume bar.
        tap(surface, 0.9f, 0.15f);
    }

    @Test
    public void selectButtonOpensItsSet() {
        choose(2);
        assertEquals(2, surface.set);
    }

    @Test
    public void buttonPlaysItsSetsSound() {
        choose(1);
        press(4);
        assertTrue(sounds.wasResourcePlayed(R.raw.extreme5));
        assertFalse(sounds.wasResourcePlayed(R.raw.extreme4));
    }

    @Test
    public void mutedTapsPlayNothing() {
        choose(3);
        toggleSound();
        press(0);
        assertFalse(sounds.wasResourcePlayed(R.raw.toast1));
        toggleSound();
        press(0);
        assertTrue(sounds.wasResourcePlayed(R.raw.toast1));
    }

    @Test
    public void backReturnsToTheSelectScreen() {
        choose(0);
        tap(surface, 0.1f, 0.15f);
        assertEquals(-1, surface.set);
    }

    @Test
    public void everyNthPlayedSoundShowsTheInterstitial() {
        int before = openDialogs().size();
        int every = activity.getResources().getInteger(R.integer.ad_shows_every_X_clicks);
        choose(0);
        toggleSound();
        press(0);
        toggleSound();
        // The muted press(0) added nothing to the count, so presses 1 to every - 1 are plays 1 to
        // every - 1, and the final press(0) is play number every. every must be 9 or less to keep
        // n on the grid.
        for (int i = 1; i < every; i++) press(i);
        assertEquals(before, openDialogs().size());
        press(0);
        assertEquals(before + 1, openDialogs().size());
    }

    @Test
    public void moreGamesAndFreeGamesOpenTheirPlaceholders() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = openDialogs().size();
        // tap dispatches straight to the surface, so the more-apps view that now covers it doesn't
        // stop the free-games tap.
        tap(surface, 0.1f, 0.05f);
        assertEquals(2, content.getChildCount());
        tap(surface, 0.9f, 0.05f);
        assertEquals(before + 1, openDialogs().size());
    }
}
