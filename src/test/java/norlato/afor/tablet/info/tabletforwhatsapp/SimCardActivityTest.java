/*
 * Checks that SimCardActivity, fed by a local server with no settings lines, requests one banner
 * and fills each of its six picture views with a different server picture scaled to 1000 by 500.
 */
package norlato.afor.tablet.info.tabletforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SimCardActivityTest extends ServerTestBase {

    @Test
    public void loadsBannerAndEachPictureIntoItsViewAt1000x500() throws Exception {
        startServer();
        SimCardActivity activity = Robolectric.setupActivity(SimCardActivity.class);
        ImageView[] images = {activity.image1, activity.image2, activity.image3, activity.image4, activity.image5, activity.image6};
        // The pictures load asynchronously, so this waits up to 10 seconds until all six views
        // hold bitmaps.
        idleUntil(() -> Arrays.stream(images).allMatch(image -> image.getDrawable() instanceof BitmapDrawable), 10000);

        // Exactly one banner request, not one per picture.
        assertEquals(1, logCount("AdMob", "AdView.loadAd"));
        for (int i = 0; i < images.length; i++) {
            Bitmap bitmap = ((BitmapDrawable) images[i].getDrawable()).getBitmap();
            // Every picture ends up at 1000 by 500, whatever the size of its source.
            assertEquals(1000, bitmap.getWidth());
            assertEquals(500, bitmap.getHeight());
            // The shipped picsN.png is 200 + N pixels wide, which tells the pictures apart.
            assertEquals(201 + i, shadowOf(bitmap).getCreatedFromBitmap().getWidth());
        }
    }
}
