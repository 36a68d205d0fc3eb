/*
 * Picks the first promoted app the user has neither tapped nor installed, and opens
 * AdsActivity_TfW for it. The constructor walks the ids in server order, checking the MyPref value
 * stored by AdsActivity_TfW and the installed package list. It stops at the first match; when none
 * match, nothing is started.
 */
package com.miveno.tablet.advertise_tabletforwapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ManipInfoAds_TfW {

    private boolean adShow = false;
    private Context context;
    private Intent intent;
    private int maxAds;
    private ArrayList<String> adsID;
    private SharedPreferences sharedPreferences;
    public PackageManager pm;

    public ManipInfoAds_TfW(Context context, int totalAds, ArrayList<String> adsID) {

        this.context = context;

        //Initialize sharedPreference and its Editor
        sharedPreferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        sharedPreferences.edit();

        Log.d("PackageID", context.getPackageName());

        // adsID must hold at least totalAds entries, or get throws.
        for (int i = 0; i < totalAds; i++) {

            // 0 means never tapped, since AdsActivity_TfW stores 1. Example: with ids a, b and c,
            // where a was tapped and b is installed, the ad opens with AdID c and AdIndex 3.
            int userDecision = sharedPreferences.getInt(adsID.get(i), 0);
            boolean isInstalled = isThisAppInstalled(adsID.get(i));

            if (userDecision == 0 && isInstalled == false) {
                Log.d("Index", String.valueOf(i));
                intent = new Intent(context, AdsActivity_TfW.class);
                intent.putExtra("AdID", adsID.get(i));
                // 1-based to match the server's Ads_ folders and AdsID_ keys.
                intent.putExtra("AdIndex", (i + 1));
                adShow = true;
                break;

            }

        }

        if (adShow == true) {
            Log.d("MainActivity", "MyAds 2");
            context.startActivity(intent);
        }

    }

    /**
     * Scans every installed package for an exact name match. The full list is fetched again on
     * each call.
     */
    private boolean isThisAppInstalled (String packageName){
        boolean found = false;
        pm = context.getPackageManager();
        List<PackageInfo> list = pm.getInstalledPackages(0);
        for(PackageInfo pi : list) {
            if(pi.packageName.equals(packageName)){
                found = true;
                break;
            }
            else
            {
                found = false;
            }
        }

        return found;
    }

}
