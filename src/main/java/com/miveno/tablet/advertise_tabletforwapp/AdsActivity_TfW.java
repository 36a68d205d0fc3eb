/*
 * Full-screen promotion for another app, launched with the app's package name and its 1-based
 * position in the server's ad list. The position picks the image folder on the server, and the
 * cancel icon closes the screen. A tap on the image records the choice in the MyPref preferences
 * under that package name, then opens its store page. ManipInfoAds_TfW reads the same preference
 * key to skip ads already tapped.
 */
package com.miveno.tablet.advertise_tabletforwapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.miveno.tablet.R;
import com.squareup.picasso.Picasso;

public class AdsActivity_TfW extends AppCompatActivity {

    private ImageView background, ignoreIcon;
    private SharedPreferences sharedPreferences;
    private String adID;
    private int adIndex;
    private String url_root = "http://203.0.113.10/tabletWapp/MyAds/Ads_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_tfw);
        Log.d("MainActivity", "MyAds 3");

        ignoreIcon = findViewById(R.id.ads_cancel);
        background = findViewById(R.id.ads_background);

        //Get ad information from the launching intent
        Intent intent = getIntent();
        adID = intent.getStringExtra("AdID");
        // Defaults to 0 when the extra is missing. The index names the folder: AdIndex 3 loads
        // MyAds/Ads_3/ads_image.png.
        adIndex = intent.getIntExtra("AdIndex",0);

        //Initialize sharedPreference and its Editor
        sharedPreferences=getSharedPreferences("MyPref", MODE_PRIVATE);
        // Final so the click listener below can capture it.
        final SharedPreferences.Editor prefEditor=sharedPreferences.edit();


        Picasso.with(this).load(url_root + adIndex + "/ads_image.png").into(background);
        Picasso.with(this).load(url_root + adIndex + "/cancel_icon.png").into(ignoreIcon);

        Log.d("link", adID);



        ignoreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Value 1 marks the ad as tapped. commit writes it synchronously before the store
                // page opens, so a later ManipInfoAds_TfW run sees it.
                prefEditor.putInt(adID, 1);
                prefEditor.commit();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ adID)));

            }
        });

    }

}
