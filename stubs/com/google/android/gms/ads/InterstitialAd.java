// Stand-in for AdMob's SDK, which can't be had here: no ad network is reached, and an
// interstitial loads on the main thread's next turn and shows a plain placeholder dialog.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Ignored here, so loadAd works without a unit ID; the real InterstitialAd throws unless one
     * is set first.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The load ends when the main thread next runs: then the ad is loaded and the listener hears it. */
    public void loadAd(AdRequest request) {
        AdListener.postLoaded(() -> {
            loaded = true;
            return listener;
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) new AlertDialog.Builder(context).setMessage("Interstitial ad").show();
    }
}
