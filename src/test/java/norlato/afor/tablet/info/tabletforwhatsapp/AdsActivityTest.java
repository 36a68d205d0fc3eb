/*
 * Robolectric tests of the house-ad screen, opened with AdID com.example.houseapp and AdIndex 1
 * against a local server that has no settings lines. One test checks that the ad image and cancel
 * icon load and that cancel finishes the screen. The other checks that a tap records a click and
 * opens the store page.
 */
package norlato.afor.tablet.info.tabletforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import norlato.afor.tablet.info.tabletforwhatsapp.advertise_tabletforwapp.AdsActivity_TfW;

public class AdsActivityTest extends ServerTestBase {

    private AdsActivity_TfW activity;
    private ImageView background, cancel;

    @Before
    public void open() throws Exception {
        // With no settings, only plain files are served and every .php path answers 404.
        startServer();
        Intent intent = new Intent().putExtra("AdID", "com.example.houseapp").putExtra("AdIndex", 1);
        activity = Robolectric.buildActivity(AdsActivity_TfW.class, intent).setup().get();
        background = activity.findViewById(R.id.ads_background);
        cancel = activity.findViewById(R.id.ads_cancel);
    }

    @Test
    public void loadsAdAndCancelIconAndCancelCloses() throws Exception {
        // The pictures arrive asynchronously, so this runs the main looper for up to 10 seconds
        // until both views hold a drawable.
        idleUntil(() -> background.getDrawable() != null && cancel.getDrawable() != null, 10000);
        // The shipped Ads_1/ads_image.png is 120 pixels wide, cancel_icon.png 48.
        assertEquals(120, ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth());
        // The widths tell which file landed in which view.
        assertEquals(48, ((BitmapDrawable) cancel.getDrawable()).getBitmap().getWidth());

        cancel.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapStoresClickAndOpensStore() {
        background.performClick();

        // The click count is stored under the package name, and 0 means absent, so 1 is exactly
        // one recorded click.
        assertEquals(1, activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("com.example.houseapp", 0));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the AdID extra.
        assertEquals("market://details?id=com.example.houseapp", store.getDataString());
    }
}
