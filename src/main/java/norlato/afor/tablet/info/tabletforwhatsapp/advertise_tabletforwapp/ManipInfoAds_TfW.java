/*
 * Decides whether to show one of the promoted apps and opens AdsActivity_TfW for it. The
 * constructor walks the ids in server order and skips any whose package id has a nonzero MyPref
 * entry, which is set when the ad is clicked, or that is installed on the device. It launches the
 * first remaining id with its 1-based index, and if every id is skipped nothing is shown.
 */
package norlato.afor.tablet.info.tabletforwhatsapp.advertise_tabletforwapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ManipInfoAds_TfW {

    private Context context;
    private SharedPreferences sharedPreferences;
    private boolean adShow = false;
    public PackageManager pm;
    private ArrayList<String> adsID;
    private Intent intent;
    private int maxAds;

    public ManipInfoAds_TfW(Context contextInput, int maxAds,ArrayList<String> adsID)
    {
        context = contextInput;
        sharedPreferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        Log.d("PackageID",context.getPackageName());


        // Pick the first ad that was neither clicked before nor already installed
        for(int i=0;i<maxAds;i++) {

            // adsID must hold at least maxAds entries, or get throws IndexOutOfBoundsException.
            int check = sharedPreferences.getInt(adsID.get(i), 0);
            boolean isAppInstalled = isThisAppInstalled(adsID.get(i));

            if (check == 0 && !isAppInstalled) {

                Log.d("Index", String.valueOf(i));
                intent = new Intent(context, AdsActivity_TfW.class);
                intent.putExtra("AdID", adsID.get(i));
                // Index i + 1 matches the AdsID_ numbering and the Ads_ asset folder, so the third
                // id uses Ads_3.
                intent.putExtra("AdIndex", i + 1);
                adShow = true;
                break;
            }

        }

        if (adShow)
        {
            Log.d("MainActivity","MyAds 2");
            context.startActivity(intent);

        }

    }

    /**
     * Scans the full installed package list for an exact name match; it is called once per
     * candidate, so each check queries the package manager again.
     */
    private boolean isThisAppInstalled(String packageName) {
        boolean isAppInstalled = false;
        pm = context.getPackageManager();
        // Flag 0 requests only basic package info.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) {
                isAppInstalled = true;
                break;
            }
        }
        return isAppInstalled;
    }

}
