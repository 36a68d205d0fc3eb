/*
 * Shows a screen with a banner ad and six remote pictures. onCreate loads the AdMob banner, then
 * has Picasso fetch pics1.png through pics6.png from url_main and scale each to 1000 by 500 pixels
 * into the matching ImageView. Picasso loads asynchronously, so the layout appears before the
 * pictures do.
 */
package com.miveno.tablet;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

public class SimCardActivity extends AppCompatActivity {
    ImageView image1,image2,image3,image4,image5,image6;
    /**
     * Base folder for the pictures. File names are appended to it directly, so it must end with a
     * slash.
     */
    String url_main = "http://203.0.113.10/tabletWapp/";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_card);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        image4 = findViewById(R.id.image4);
        image5 = findViewById(R.id.image5);
        image6 = findViewById(R.id.image6);

        Picasso.with(this).load(url_main + "pics1.png").resize(1000,500).into(image1);
        Picasso.with(this).load(url_main + "pics2.png").resize(1000,500).into(image2);
        Picasso.with(this).load(url_main + "pics3.png").resize(1000,500).into(image3);
        Picasso.with(this).load(url_main + "pics4.png").resize(1000,500).into(image4);
        Picasso.with(this).load(url_main + "pics5.png").resize(1000,500).into(image5);
        Picasso.with(this).load(url_main + "pics6.png").resize(1000,500).into(image6);
    }
}
