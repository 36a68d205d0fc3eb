// Stand-in for the app's web server, which can't be had here. On 127.0.0.1 it serves the tabletWapp/
// tree: a .php path answers JSON built from the settings file's keys that start with that path less
// ".php" (adTypes.MaxRandom=10 gives "MaxRandom":10 in adTypes.php), and MyAds/getAdsInfo.php adds
// MaxAds, the count of AdsID_n listed; a .php with no keys, like any missing file, is a 404. Every
// other path is a file from the data folder.
package webserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class WebServer {

    /**
     * Usage: WebServer port [dataFolder [settingsFile]]; port 0 takes a free one.
     */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]),
                new File(args.length > 1 ? args[1] : "stubs/webserver/tabletWapp"),
                new File(args.length > 2 ? args[2] : "stubs/webserver/settings.properties"));
        System.out.println("Serving http://127.0.0.1:" + server.getAddress().getPort() + "/tabletWapp/");
    }

    public static HttpServer start(int port, File data, File settings) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/tabletWapp/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/tabletWapp/".length());
            File file = new File(data, path);
            byte[] body = null;
            if (path.endsWith(".php")) {
                String json = json(settings, path.substring(0, path.length() - 4) + ".");
                body = json == null ? null : json.getBytes(StandardCharsets.UTF_8);
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String json(File settings, String prefix) throws IOException {
        Properties values = new Properties();
        try (Reader in = new FileReader(settings, StandardCharsets.UTF_8)) {
            values.load(in);
        }
        StringBuilder json = new StringBuilder();
        int ads = 0;
        for (String key : values.stringPropertyNames()) {
            if (!key.startsWith(prefix)) {
                continue;
            }
            String name = key.substring(prefix.length());
            String value = values.getProperty(key);
            if (name.startsWith("AdsID_")) {
                ads++;
            }
            json.append(json.length() == 0 ? "{" : ",").append(quote(name)).append(':')
                    .append(value.matches("true|false|-?\\d+") ? value : quote(value));
        }
        if (json.length() == 0) {
            return null;
        }
        if (prefix.endsWith("getAdsInfo.")) {
            json.append(",\"MaxAds\":").append(ads);
        }
        return json.append('}').toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
