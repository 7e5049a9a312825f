// Stand-in for StartApp's SDK, which can't be had here: no StartApp ad can be loaded, so each
// load fails when the main thread next runs, and nothing is ever shown.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    /** Touches no window content: the activity requests its window features after this. */
    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public void loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    /** No ad is ever loaded, so there is nothing to show. */
    public boolean showAd(AdDisplayListener listener) {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
