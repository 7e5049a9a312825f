// Stand-in for StartApp's SDK, which can't be had here: there is no network to set up.
package com.startapp.android.publish;

import android.app.Activity;

public final class StartAppSDK {
    public static void init(Activity activity, String devId, String appId, boolean returnAds) {
    }
}
