// Stand-in for AdMob's SDK, which can't be had here: only the banner size that the app names.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
