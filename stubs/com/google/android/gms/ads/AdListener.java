// Stand-in for AdMob's ad listener (no ad SDK can be had here).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
