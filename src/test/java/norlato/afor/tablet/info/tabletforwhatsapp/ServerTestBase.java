package norlato.afor.tablet.info.tabletforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import webserver.WebServer;

/**
 * Starts the server replacement with the shipped pictures and settings lines that each test writes,
 * and points the app at it through url_main.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    private HttpServer server;

    void startServer(String... settings) throws Exception {
        stopServer();
        File file = File.createTempFile("settings", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), String.join("\n", settings).getBytes());
        server = WebServer.start(0, new File("stubs/webserver/tabletWapp"), file);
        System.setProperty("url_main", "http://127.0.0.1:" + server.getAddress().getPort() + "/tabletWapp/");
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty("url_main");
    }

    /**
     * Runs the main looper until done holds, or for the whole time when done is null.
     */
    static void idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while ((done == null || !done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    static long logCount(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(start)).count();
    }
}
