// Stand-in for MobileCore's SDK, which can't be had here: no ad network is reached, and the
// offer wall is a plain placeholder dialog.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.app.AlertDialog;

public final class MobileCore {
    public enum LOG_TYPE { DEBUG }

    public enum AD_UNITS { ALL_UNITS }

    /**
     * Sets nothing up here, whereas the real SDK initialises its ad units.
     */
    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS units) {
    }

    public static void showOfferWall(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Offer wall").show();
    }
}
