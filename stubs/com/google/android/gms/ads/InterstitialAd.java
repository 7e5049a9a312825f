// Stand-in for AdMob's SDK, which can't be had here: no ad network is reached, and a loaded
// interstitial shows a plain placeholder dialog.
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

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        AdListener.postLoaded(() -> listener);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) new AlertDialog.Builder(context).setMessage("Interstitial ad").show();
    }
}
