// Stand-in for AdMob's SDK, which can't be had here: no ad network is reached, and a loaded
// banner shows a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here: loadAd works without a size or unit ID, whereas the real AdView throws unless
     * both are set first.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.YELLOW);
        setPadding(24, 8, 24, 8);
        AdListener.postLoaded(() -> listener);
    }

    /** Drops the listener, so that no load ends in it after the activity is gone. */
    public void destroy() {
        listener = null;
    }
}
