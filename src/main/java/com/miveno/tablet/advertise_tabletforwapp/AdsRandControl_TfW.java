/*
 * Decides which ads to show from a setting code and a random draw. The three-argument constructor
 * draws a number from 1 to maxRandom. It creates AdmobAds_TfW when showAdState is 1, and shows a
 * StartApp ad when showAdState is 2 and the draw falls between 6 and 10. getMyAdsInfo starts
 * AdsGetInfo_TfW on the MyAds folder. When the server sets AlertDialogShow, it hands the ad list
 * to ManipInfoAds_TfW.
 */
package com.miveno.tablet.advertise_tabletforwapp;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;

import norlato.afor.tablet.info.tabletforwhatsapp.advertise_tabletforwapp.AdmobAds_TfW;

import java.util.ArrayList;
import java.util.Random;

public class AdsRandControl_TfW {

    private int maxRandom,randomValue;
    private ArrayList<String> adsID;
    private AdmobAds_TfW admobAds;
    private Context context;
    private String url_root = "http://203.0.113.10/tabletWapp/MyAds/";

    public AdsRandControl_TfW(Context context) {

        this.context = context;

    }


    public AdsRandControl_TfW(Context context, int maxRandom, int showAdState) {

        this.context = context;
        this.maxRandom = maxRandom;

        //Random generator
        Random gen = new Random();
        // nextInt throws for a maxRandom of 0 or less. With maxRandom 10 the draw is 1 to 10, so
        // state 2 shows an ad half the time; with maxRandom 5 it never does.
        randomValue = gen.nextInt(maxRandom) + 1;

        if (showAdState == 1) {
            admobAds = new AdmobAds_TfW(context);
        }

        if (showAdState == 2 && randomValue >= 6 && randomValue <= 10) {
            StartAppAd.showAd(context);
        }

    }

    private void getMyAdsInfo() {

        new AdsGetInfo_TfW(context, url_root) {
            @Override
            public void handleResult(boolean alertDialogShow, int totalAds, ArrayList<String> adsID) {
                if (alertDialogShow) {
                    Log.d("MainActivity", "MyAds 1");
                    new ManipInfoAds_TfW(context, totalAds, adsID);
                }
            }
        }.execute();

    }

}
