// Stand-in for a Leakbot leak sensor's local HTTP API, which the app reaches at http://192.168.7.1/ once the
// phone is on the Leakbot's own Wi-Fi (tests point that address here with the system property
// device.192.168.7.1:80). It lists the Wi-Fi networks in its range (SSIDs in Base64), takes the home Wi-Fi with
// Pair, joins it only with that network's password, then logs in to its cloud. Plain HTTP on the loopback.
package devices;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class LeakbotDevice {

    private final String id;
    /** The Wi-Fi networks in range: SSID to password. */
    private final Map<String, String> networks;
    private final HttpServer server;
    private volatile String joined;
    private volatile boolean loggedIn;

    public LeakbotDevice(String id, Map<String, String> networks) throws IOException {
        this.id = id;
        this.networks = networks;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** host:port where it listens. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        JsonObject reply = new JsonObject();
        switch (exchange.getRequestURI().getPath()) {
            case "/deviceping":
                reply.addProperty("lb_id", id);
                reply.addProperty("ver", "1.0");
                break;
            case "/NetList": {
                JsonArray list = new JsonArray();
                for (String ssid : networks.keySet()) {
                    JsonObject network = new JsonObject();
                    network.addProperty("ssid", Base64.getEncoder().encodeToString(ssid.getBytes(StandardCharsets.UTF_8)));
                    list.add(network);
                }
                reply.addProperty("num", list.size());
                reply.add("networks", list);
                break;
            }
            case "/Pair": {
                String ssid = new String(Base64.getDecoder().decode(query.getOrDefault("ssid", "")), StandardCharsets.UTF_8);
                String password = networks.get(ssid);
                joined = password != null && password.equals(query.get("password")) ? ssid : null;
                loggedIn = false;
                reply.addProperty("status", "paired");
                break;
            }
            case "/Ping":
                reply.addProperty("status", joined != null ? "connected" : "no-wifi");
                break;
            case "/Login":
                // Login succeeds at once whenever a network was joined; nothing is sent to any
                // cloud here.
                loggedIn = joined != null;
                reply.addProperty("status", loggedIn ? "logging-in" : "no-wifi");
                break;
            case "/LoginStatus":
                reply.addProperty("status", loggedIn ? "logged" : "offline");
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
