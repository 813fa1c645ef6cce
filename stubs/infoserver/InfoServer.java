// Stand-in for the remote info server that InfoNetwork posts to. Run: java stubs/infoserver/InfoServer.java PORT SETTINGS_FILE
// It answers the POST's {"appKey": ...} with the values the settings file holds for that key
// (KEY.o, KEY.p, KEY.slot11), and an error answer for an unknown key or a body it can't read.
package infoserver;

import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InfoServer {
    private static final Pattern APP_KEY = Pattern.compile("\"appKey\"\\s*:\\s*\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        Properties settings = new Properties();
        try (Reader reader = new FileReader(args[1])) {
            settings.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Matcher matcher = APP_KEY.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String key = matcher.find() ? matcher.group(1) : null;
            String answer = "{\"status\":\"error\",\"message\":\"unknown app key or unreadable request\"}";
            if (key != null && settings.containsKey(key + ".o")) {
                answer = "{\"status\":\"ok\",\"o\":" + settings.getProperty(key + ".o") + ",\"p\":" + settings.getProperty(key + ".p")
                        + ",\"slot11\":" + settings.getProperty(key + ".slot11") + "}";
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
