/*
 * Chooses which ad to show. The one-argument constructor starts a fetch of own-ad info from MyAds/
 * and, if the server sets the alert dialog flag, hands the ids to ManipInfoAds_TfW. The
 * three-argument constructor rolls a random number and, by type, creates an AdmobAds_TfW or may
 * show a StartApp ad.
 */
package norlato.afor.tablet.info.tabletforwhatsapp.advertise_tabletforwapp;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.Random;

public class AdsRandControl_TfW {

    private String url_root = System.getProperty("url_main", "http://203.0.113.10/tabletWapp/") + "MyAds/";

    private AdmobAds_TfW admobAds;
    private Context context;
    private int maxRandom,randomValue;
    private ArrayList<String> adsID;

    public AdsRandControl_TfW(Context contextInput)
    {
        context = contextInput;
        getMyAdsInfo();

    }
    public AdsRandControl_TfW(Context contextInput,int maxRand,int type){

        context = contextInput;
        maxRandom = maxRand;
        Random random = new Random();
        // nextInt needs a positive bound, so maxRand must be at least 1. The roll falls in
        // 1..maxRand: maxRand 10 gives a 5 in 10 chance of the StartApp ad, and maxRand 5 or less
        // never shows it.
        randomValue = random.nextInt(maxRand) + 1;



        if (type == 1)
        {
            admobAds = new AdmobAds_TfW(context);

        }


        // StartApp ad only when the random roll lands in 6..10
        if (type == 2)
        {
            if (randomValue>=6 && randomValue <= 10)
            {
                StartAppAd.showAd(context);
            }
        }

    }

    private void getMyAdsInfo()
    {

        new AdsGetInfo_TfW(context,url_root) {
            @Override
            public void handleResult(boolean alertDialogShow,int maxAds, ArrayList<String> adsID) {
                // handleResult runs on the UI thread after parsing, so the follow-up activity is
                // started from the main thread.
                if (alertDialogShow)
                {

                    Log.d("MainActivity", "MyAds 1");
                    new ManipInfoAds_TfW(context,maxAds,adsID);
                }

            }
        }.execute();

    }
}
