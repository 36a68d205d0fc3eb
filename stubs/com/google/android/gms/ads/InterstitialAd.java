// Stand-in for AdMob's interstitial (no ad SDK can be had here): there is no ad to fetch, so loadAd
// reports it loaded at once; show displays nothing. Each call is logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdMob", "InterstitialAd.loadAd " + adUnitId);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void show() {
        Log.i("AdMob", "InterstitialAd.show " + adUnitId);
    }
}
