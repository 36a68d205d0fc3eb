package norlato.afor.tablet.info.tabletforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import norlato.afor.tablet.info.tabletforwhatsapp.advertise_tabletforwapp.AdsActivity_TfW;

/**
 * Not a test: starts the app under Robolectric, its host here, against the server replacement with
 * its shipped data, and prints what the app and the ad stand-ins log (mvn test -Dtest=AppRun).
 */
public class AppRun extends ServerTestBase {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        startServer(Files.readAllLines(Path.of("stubs/webserver/settings.properties")).toArray(new String[0]));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        Intent houseAd = shadowOf(main).getNextStartedActivity();
        if (houseAd != null) {
            System.out.println("House ad opened for " + houseAd.getStringExtra("AdID"));
            Robolectric.buildActivity(AdsActivity_TfW.class, houseAd).setup();
        }
        main.findViewById(R.id.open_pictures).performClick();
        System.out.println("Guide opened");
        SimCardActivity guide = Robolectric.buildActivity(SimCardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idleUntil(() -> guide.image6.getDrawable() != null, 5000);
        System.out.println("Back pressed");
        main.onBackPressed();
        System.out.println("Main screen finishing: " + main.isFinishing());
    }
}
