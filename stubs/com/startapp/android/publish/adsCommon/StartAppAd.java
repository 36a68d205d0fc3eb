// Stand-in for StartApp's ad SDK (none can be had here): it shows nothing and logs each request.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartApp", "StartAppAd.showAd");
    }
}
