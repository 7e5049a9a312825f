// Stand-in for AdMob's SDK, which can't be had here: hears that a placeholder ad has loaded.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    /** Tells the listener that the holder has when the main thread next runs. */
    static void postLoaded(java.util.function.Supplier<AdListener> holder) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = holder.get();
            if (listener != null) listener.onAdLoaded();
        });
    }
}
