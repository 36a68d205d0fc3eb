/*
 * Main screen: a button opens SimCardActivity, while a background fetch of ad settings from
 * url_main decides, once it returns, which launch ad to request and whether to start the house-ad
 * check. The back-click type and random limit from that reply are kept in fields so that
 * onBackPressed can request a back-click ad before it finishes. Until the reply arrives, those
 * fields stay unset and back only closes.
 */
package norlato.afor.tablet.info.tabletforwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import norlato.afor.tablet.info.tabletforwhatsapp.advertise_tabletforwapp.AdsRandControl_TfW;

/**
 * Launcher: shows the launch ad and starts the house-ad check from the server's ad settings, opens
 * the guide, and shows the back-click ad before closing.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Read once, when the activity is built, so tests must set the system property before creating
     * it.
     */
    String url_main = System.getProperty("url_main", "http://203.0.113.10/tabletWapp/");
    /**
     * Null until the server's settings arrive; back then just closes.
     */
    private Integer adBackClickState;
    /**
     * Stays 0 until the settings arrive, but it is read only when adBackClickState is set, so 0
     * never reaches AdsRandControl_TfW.
     */
    private int maxRandom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.open_pictures).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SimCardActivity.class));
            }
        });

        new GetAdsInfoFromServer(this, url_main) {
            @Override
            public void handleResult(String AdLaunchState, String AdBackClickState, int maxRandom, boolean alertDialogShow) {
                MainActivity.this.maxRandom = maxRandom;
                // Integer.valueOf throws on text that is not a whole number.
                adBackClickState = Integer.valueOf(AdBackClickState);
                new AdsRandControl_TfW(MainActivity.this, maxRandom, Integer.parseInt(AdLaunchState));
                if (alertDialogShow)
                {
                    new AdsRandControl_TfW(MainActivity.this);
                }
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        // Stays null if the server never answers, as in serverDownShowsNothingAndBackJustCloses.
        if (adBackClickState != null)
        {
            new AdsRandControl_TfW(this, maxRandom, adBackClickState);
        }
        // Runs right after the ad request, so the screen finishes whether or not an ad appears.
        super.onBackPressed();
    }
}
