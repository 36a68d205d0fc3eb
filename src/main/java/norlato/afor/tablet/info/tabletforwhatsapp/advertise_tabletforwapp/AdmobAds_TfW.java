/*
 * Requests an AdMob interstitial for the unit id in R.string.interstitial_ad_unit_id and shows it
 * from the load callback, so nothing appears unless loading completes.
 */
package norlato.afor.tablet.info.tabletforwhatsapp.advertise_tabletforwapp;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import norlato.afor.tablet.info.tabletforwhatsapp.R;

/**
 * Loads an AdMob interstitial and shows it as soon as it has loaded.
 */
public class AdmobAds_TfW {

    /**
     * Kept in a field so that the listener can show this same ad.
     */
    private InterstitialAd interstitialAd;

    public AdmobAds_TfW(Context context)
    {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        // The listener is attached first, so a load that completes at once still reaches
        // onAdLoaded.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
