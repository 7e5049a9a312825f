/*
 * Robolectric tests of the Glasssmasher activity: window setup, banner placement, the startup ad
 * fallback, the interstitial, lifecycle calls and the back key. Its launch, tap and openDialogs
 * helpers are reused by SurfaceTest and Launch. The ad loads post their callbacks to the main
 * looper, which runs them only when a test idles it, as startAppFailureFallsBackToTheInterstitial
 * shows. launch idles once, and the dialog counts below depend on that.
 */
package com.dalsator.zombiesoundfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GlasssmasherTest {
    /** Builds the activity through create, start, resume and visible, and lets the ads' callbacks arrive. */
    static ActivityController<Glasssmasher> launch() {
        ActivityController<Glasssmasher> controller = Robolectric.buildActivity(Glasssmasher.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** A tap at a fraction of the surface's width and height. */
    static void tap(Surface surface, float fx, float fy) {
        long t = SystemClock.uptimeMillis();
        float x = fx * surface.getWidth(), y = fy * surface.getHeight();
        // A down then an up at the same time and spot: Surface acts on the down, and the up closes
        // the gesture. With fx 0.5 and fy 0.3, a 480 x 800 surface is tapped at (240, 240).
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The dialogs shown so far that are still open, the top one last. */
    static List<Dialog> openDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).collect(Collectors.toList());
    }

    @Test
    public void startsFullScreenInPortraitWithTheSurface() {
        Glasssmasher activity = launch().get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.layout, content.getChildAt(0));
        assertSame(activity.view, activity.layout.getChildAt(0));
    }

    @Test
    public void bannerIsPinnedBottomLeftOnceAcrossReloads() {
        Glasssmasher activity = launch().get();
        assertSame(activity.layout, activity.adView.getParent());
        int[] rules = ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
        activity.adView.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        // Still two children, surface and banner, after a second load and its onAdLoaded have run,
        // so a reload doesn't add the banner again.
        assertEquals(2, activity.layout.getChildCount());
    }

    @Test
    public void startAppFailureFallsBackToTheInterstitial() {
        Robolectric.buildActivity(Glasssmasher.class).create();
        // Nothing is open yet, because create has run but the failing StartApp load is only
        // posted; idling delivers the failure, and the single dialog that follows is the fallback
        // interstitial.
        assertEquals(0, openDialogs().size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, openDialogs().size());
    }

    @Test
    public void openAdShowsTheLoadedInterstitial() {
        Glasssmasher activity = launch().get();
        activity.openAd();
        // launch already left the startup fallback dialog open, so openAd makes it two.
        assertEquals(2, openDialogs().size());
    }

    @Test
    public void lifecycleReachesTheAdsAndTheSurface() {
        ActivityController<Glasssmasher> controller = launch();
        Surface surface = controller.get().view;
        // y 0.3 falls in the first of the four select rows (0.2 to 0.4), which opens Gentle.
        tap(surface, 0.5f, 0.3f);
        controller.pause().stop().restart().start().resume();
        // After the pause-to-resume round, (0.2, 0.3) is button 0 of the 3 x 3 grid, so gentle1
        // must have played through the resumed pool.
        tap(surface, 0.2f, 0.3f);
        assertTrue(shadowOf(surface.pool).wasResourcePlayed(R.raw.gentle1));
        controller.pause().stop().destroy();
    }

    @Test
    public void backClosesMoreAppsBeforeFinishing() {
        Glasssmasher activity = launch().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // (0.1, 0.05) is the more-games quarter, whose page is added over the content as a second
        // child; the first back only removes it.
        tap(activity.view, 0.1f, 0.05f);
        assertEquals(2, content.getChildCount());
        activity.onBackPressed();
        assertEquals(1, content.getChildCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
