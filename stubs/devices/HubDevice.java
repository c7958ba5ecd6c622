// Stand-in for the home hub's local set-up service: UDP on the loopback, where the app's broadcasts arrive when
// the system property hub.udp.address names address() (the app's UDPHelper reads it). Every message ends in ":"
// and the CRC32 of its text; answers go, as the hub's broadcast would, to the sender on the app's port 6367.
// It hears the phone only on a network it is on (its access point while that is up, or the home network it
// joined), as the phone's radio says (phoneNetwork). It answers Identify with its identity and ListSSIDs with the
// Wi-Fi networks in its range, takes the Wi-Fi credentials (JSON) and joins that network only with its password,
// and stops its access point on DisconnectFromAP. Once registered with a home it includes Z-Wave devices: the
// backend then has their things.
package devices;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;

public final class HubDevice {

    private static final int APP_PORT = 6367;

    public final String uuid;
    /** The Wi-Fi networks in range: SSID to password. */
    private final Map<String, String> networks;
    private final DatagramSocket socket;
    /** The home network it is on (null: only its own access point). */
    public volatile String joined;
    public volatile boolean accessPoint = true;
    /** The network the phone is on. */
    public volatile String phoneNetwork;

    public HubDevice(String uuid, Map<String, String> networks) throws IOException {
        this.uuid = uuid;
        this.networks = networks;
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "hub " + uuid);
        thread.setDaemon(true);
        thread.start();
    }

    /** Its access point's name, as the phone sees it in a scan. */
    public String accessPointName() {
        return "Neos-" + uuid.substring(0, 4);
    }

    public String address() {
        return socket.getLocalAddress().getHostAddress() + ":" + socket.getLocalPort();
    }

    public void stop() {
        socket.close();
    }

    /** Includes a Z-Wave device: the backend adds its thing to the home the hub is registered with. */
    public JsonObject include(String thingType, String name) {
        JsonObject hub = Backend.state.find("things", "uuid", uuid);
        if (hub == null) throw new IllegalStateException("hub " + uuid + " is not registered");
        JsonObject thing = new JsonObject();
        thing.add("home_id", hub.get("home_id"));
        thing.addProperty("uuid", java.util.UUID.randomUUID().toString());
        thing.addProperty("name", name);
        thing.addProperty("thing_type", thingType);
        thing.addProperty("generic_type", thingType);
        // Every included device gets the sensor category and ok health here, whatever its thing
        // type.
        thing.addProperty("category", "sensor");
        thing.addProperty("health", "ok");
        thing.addProperty("hidden", false);
        Backend.state.insert("things", thing);
        Backend.state.insertState(thing, new JsonArray());
        return thing;
    }

    private void serve() {
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(new byte[15000], 15000);
                socket.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                int colon = text.lastIndexOf(':');
                String phone = phoneNetwork;
                boolean hears = phone != null && (phone.equals(joined) || accessPoint && phone.equals(accessPointName()));
                if (!hears || colon < 0 || !text.substring(colon + 1).equals(String.valueOf(crc(text.substring(0, colon))))) {
                    continue;
                }
                String reply = answer(text.substring(0, colon));
                if (reply != null) {
                    byte[] bytes = (reply + ":" + crc(reply)).getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(bytes, bytes.length, packet.getAddress(), APP_PORT));
                }
            }
        } catch (IOException closed) {
            // stop()
        }
    }

    private String answer(String message) {
        if (message.equals("Identify")) {
            return "Identity:" + uuid;
        }
        if (message.equals("ListSSIDs")) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> network : networks.entrySet()) {
                JsonObject ssid = new JsonObject();
                ssid.addProperty("ssid", network.getKey());
                ssid.addProperty("encryption", !network.getValue().isEmpty());
                // Every network reports the same signal level here, unlike a real scan.
                ssid.addProperty("level", 0.8);
                list.add(ssid);
            }
            return "ssid_list:" + list;
        }
        if (message.equals("DisconnectFromAP")) {
            accessPoint = false;
        } else if (message.startsWith("{")) {
            JsonObject credentials = JsonParser.parseString(message).getAsJsonObject().getAsJsonObject("wifi_credentials");
            String ssid = credentials.get("ssid").getAsString();
            if (credentials.get("password").getAsString().equals(networks.get(ssid))) {
                joined = ssid;
                accessPoint = false;
            }
        }
        return null;
    }

    private static long crc(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }
}
