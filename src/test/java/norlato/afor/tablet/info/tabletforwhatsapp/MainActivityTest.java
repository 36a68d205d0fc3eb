/*
 * Robolectric tests of the main screen against a local server whose replies come from each test's
 * settings lines. They cover the launch ad, the house-ad choice, the back-click ad, the StartApp
 * odds, and the cases where no ad should appear. Results are read from the intents the activity
 * starts and from log lines under the AdMob and StartApp tags.
 */
package norlato.afor.tablet.info.tabletforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import norlato.afor.tablet.info.tabletforwhatsapp.advertise_tabletforwapp.AdsActivity_TfW;
import norlato.afor.tablet.info.tabletforwhatsapp.advertise_tabletforwapp.AdsRandControl_TfW;

public class MainActivityTest extends ServerTestBase {

    /**
     * These become adTypes.php fields: launch and back-click type 1, which these tests see as an
     * AdMob interstitial, a random limit of 10, and house ads on.
     */
    private static final String LAUNCH_ADMOB_AND_HOUSE_ADS =
            "adTypes.AdLaunchState=1\nadTypes.AdBackClickState=1\nadTypes.MaxRandom=10\nadTypes.AlertDialogShow=true";

    /**
     * The count is taken before launch because one test launches several times and the log keeps
     * earlier shows.
     */
    private MainActivity launchAndAwaitAd(String... settings) throws Exception {
        startServer(settings);
        long shown = logCount("AdMob", "InterstitialAd.show");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idleUntil(() -> logCount("AdMob", "InterstitialAd.show") > shown, 10000);
        // Exactly one more show means the launch ad and nothing else.
        assertEquals(shown + 1, logCount("AdMob", "InterstitialAd.show"));
        return activity;
    }

    @Test
    public void launchShowsInterstitialThenFirstHouseAdNeitherClickedNorInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Marks com.example.clicked as clicked once, under the same MyPref key the house-ad screen
        // writes.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("com.example.clicked", 1).commit();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Makes com.example.installed appear installed, so it must be skipped.
        shadowOf(app.getPackageManager()).installPackage(installed);

        // Three house ads: the first is clicked, the second is installed and the third is fresh,
        // so index 3 must be chosen.
        MainActivity activity = launchAndAwaitAd(LAUNCH_ADMOB_AND_HOUSE_ADS, "MyAds/getAdsInfo.AlertDialogShow=true",
                "MyAds/getAdsInfo.AdsID_1=com.example.clicked", "MyAds/getAdsInfo.AdsID_2=com.example.installed",
                "MyAds/getAdsInfo.AdsID_3=com.example.fresh");
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);

        Intent houseAd = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdsActivity_TfW.class.getName(), houseAd.getComponent().getClassName());
        assertEquals("com.example.fresh", houseAd.getStringExtra("AdID"));
        // AdIndex is the 1-based n of the chosen AdsID_n.
        assertEquals(3, houseAd.getIntExtra("AdIndex", 0));

        activity.findViewById(R.id.open_pictures).performClick();
        assertEquals(SimCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsBackClickAdThenCloses() throws Exception {
        MainActivity activity = launchAndAwaitAd(LAUNCH_ADMOB_AND_HOUSE_ADS);

        activity.onBackPressed();
        // One show for the launch ad plus one for back gives 2.
        assertEquals(2, logCount("AdMob", "InterstitialAd.show"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startAppShowsOnlyWhenRollLandsIn6To10AndOtherTypesShowNothing() {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            // A limit of 5 with type 2 must never show a StartApp ad, and type 3 must show nothing
            // from either SDK.
            new AdsRandControl_TfW(app, 5, 2);
            new AdsRandControl_TfW(app, 10, 3);
        }
        assertEquals(0, logCount("StartApp", "StartAppAd.showAd"));
        // An empty prefix matches every AdMob line.
        assertEquals(0, logCount("AdMob", ""));
        // Stops at the first StartApp show or after 100 tries, so a success leaves exactly one.
        for (int i = 0; i < 100 && logCount("StartApp", "StartAppAd.showAd") == 0; i++) {
            new AdsRandControl_TfW(app, 10, 2);
        }
        assertEquals(1, logCount("StartApp", "StartAppAd.showAd"));
    }

    @Test
    public void houseAdsOffMissingIdOr404OpenNothing() throws Exception {
        // The cases are: house ads off; house ads on but the ids are AdsID_1 and AdsID_3, so the
        // server reports MaxAds 2; and no MyAds keys, so getAdsInfo.php is a 404.
        String[][] cases = {
                {LAUNCH_ADMOB_AND_HOUSE_ADS, "MyAds/getAdsInfo.AlertDialogShow=false", "MyAds/getAdsInfo.AdsID_1=com.example.a"},
                {LAUNCH_ADMOB_AND_HOUSE_ADS, "MyAds/getAdsInfo.AlertDialogShow=true", "MyAds/getAdsInfo.AdsID_1=com.example.a",
                        "MyAds/getAdsInfo.AdsID_3=com.example.c"},
                {LAUNCH_ADMOB_AND_HOUSE_ADS}};
        for (String[] settings : cases) {
            MainActivity activity = launchAndAwaitAd(settings);
            // Nothing is expected, so this waits the full second before checking.
            idleUntil(null, 1000);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void serverDownShowsNothingAndBackJustCloses() throws Exception {
        // Points the app at loopback port 1, where nothing is expected to answer, so the fetch
        // fails.
        System.setProperty("url_main", "http://127.0.0.1:1/tabletWapp/");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idleUntil(null, 1000);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No AdMob call of any kind may be logged.
        assertEquals(0, logCount("AdMob", ""));
    }
}
