// Stand-in for StartApp's SDK, which can't be had here: an ad that listeners are told of.
package com.startapp.android.publish;

public class Ad {
}
