// Stand-in for Chartboost's SDK, which can't be had here: no ad network is reached, and the
// more-apps page is a plain placeholder view over the activity's content.
package com.chartboost.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class Chartboost {
    private static Activity activity;
    private static TextView moreApps;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Chartboost.activity = activity;
        moreApps = null;
    }

    public static void onStart(Activity activity) {
        Chartboost.activity = activity;
    }

    /**
     * Caches nothing here, unlike the real SDK, which fetches the page ahead; showMoreApps builds
     * its view on the spot.
     */
    public static void cacheMoreApps(String location) {
    }

    public static void showMoreApps(String location) {
        if (activity == null || moreApps != null) return;
        moreApps = new TextView(activity);
        moreApps.setText("More apps");
        moreApps.setTextSize(32);
        moreApps.setGravity(Gravity.CENTER);
        moreApps.setTextColor(Color.WHITE);
        moreApps.setBackgroundColor(Color.DKGRAY);
        moreApps.setClickable(true);
        activity.addContentView(moreApps, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        if (Chartboost.activity == activity) Chartboost.activity = null;
    }

    /** Closes the more-apps view when one is open: true then, false when none is. */
    public static boolean onBackPressed() {
        if (moreApps == null) return false;
        ((ViewGroup) moreApps.getParent()).removeView(moreApps);
        moreApps = null;
        return true;
    }
}
