// Stand-in for a Roost sensor (water, smoke battery, garage) on its own access point, which the app reaches with
// POST http://192.168.1.1:81 (tests point that address here with the system property device.192.168.1.1:81).
// {"cmd": "scan"} lists the Wi-Fi networks in its range; {"cmd": "provision"} hands it the home Wi-Fi and the id
// (obid) the backend gave it: with that network's password it joins and checks in with its cloud (the backend
// stand-in, POST /roost/devices/{obid}/online), as the device does; with a wrong one it never shows up.
package devices;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class RoostDevice {

    /** The Wi-Fi networks in range: SSID to password. */
    private final Map<String, String> networks;
    private final HttpServer server;

    public RoostDevice(Map<String, String> networks) throws IOException {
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
        JsonObject command = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.add("cmd", command.get("cmd"));
        if ("scan".equals(command.get("cmd").getAsString())) {
            JsonArray scan = new JsonArray();
            for (String ssid : networks.keySet()) {
                JsonArray network = new JsonArray();
                network.add(ssid);
                // Every network reports the same fixed signal and security values here, unlike a
                // real scan.
                network.add("-50");
                network.add("4");
                scan.add(network);
            }
            reply.add("scanList", scan);
            reply.addProperty("enc", "0");
            reply.addProperty("log", "");
        } else {
            String password = networks.get(command.get("ssid").getAsString());
            if (password != null && password.equals(command.get("pwd").getAsString())) {
                checkIn(command.get("obid").getAsString());
            }
            reply.addProperty("result", "ok");
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** On the home Wi-Fi: tells its cloud it is online. */
    private void checkIn(String obid) throws IOException {
        HttpURLConnection cloud = (HttpURLConnection) new URL("https://" + backend.Backend.HOST + "/roost/devices/" + obid + "/online").openConnection();
        cloud.setRequestMethod("POST");
        cloud.getResponseCode();
        cloud.disconnect();
    }
}
