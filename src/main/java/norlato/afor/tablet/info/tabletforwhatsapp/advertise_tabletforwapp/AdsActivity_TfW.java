/*
 * Full-screen promotion for one app, opened by ManipInfoAds_TfW with the extras AdID and AdIndex.
 * The index picks the server folder holding the ad image and cancel icon. Tapping the icon closes
 * the screen, while tapping the ad records it in the MyPref preferences and opens the store page
 * for the AdID package.
 */
package norlato.afor.tablet.info.tabletforwhatsapp.advertise_tabletforwapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import norlato.afor.tablet.info.tabletforwhatsapp.R;

public class AdsActivity_TfW extends AppCompatActivity {

    private ImageView ignoreIcon,background;
    private String adID;
    private int adIndex;
    /**
     * Ad assets live under MyAds/Ads_ followed by the index, so index 2 gives
     * MyAds/Ads_2/ads_image.png.
     */
    private String url_root = System.getProperty("url_main", "http://203.0.113.10/tabletWapp/") + "MyAds/Ads_";
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_tfw);

        Log.d("MainActivity","MyAds 3");

        ignoreIcon = findViewById(R.id.ads_cancel);
        background = findViewById(R.id.ads_background);

        Intent intent = getIntent();
        adID = intent.getStringExtra("AdID");
        // AdIndex defaults to 0 when absent; ManipInfoAds_TfW sends a 1-based index.
        adIndex = intent.getIntExtra("AdIndex",0);


        sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        final SharedPreferences.Editor prefEditor = sharedPreferences.edit();

        Picasso.with(this).load(url_root +adIndex+"/ads_image.png").into(background);
        Picasso.with(this).load(url_root+adIndex+"/cancel_icon.png").into(ignoreIcon);
        Log.d("link",adID);

        ignoreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remember the ad as clicked so it is not shown again
                prefEditor.putInt(adID,1);
                // commit writes synchronously, so the flag is stored before the store opens;
                // ManipInfoAds_TfW reads this same key to skip the ad.
                prefEditor.commit();
                // This activity is not finished here, so returning from the store shows the ad
                // screen again.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + adID)));
            }
        });


    }

}
