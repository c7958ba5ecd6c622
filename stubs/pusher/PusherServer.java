// Stand-in for Pusher's websocket server (protocol 7, as com.pusher:pusher-java-client speaks it), on the loopback:
// it opens a connection for an app key some home of the backend stand-in holds ("pusher_key"), subscribes a home's
// private channel ("pusher_channel") when the signature the backend stand-in gave is right (HMAC-SHA256 with the
// home's "_pusher_secret", see backend.NotificationRoutes), answers pings, and sends the home's channel an "incident"
// event whenever a row of the backend stand-in's "incidents" table is added or changed, and a "thing-state" event (the
// state as JSON text under "state") whenever a row of its "states" table is.
// startOnce() points the app at it through the settings PusherReceiver reads: -Dpusher.host and -Dpusher.port.
package pusher;

import backend.Backend;
import backend.NotificationRoutes;
import backend.State;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class PusherServer extends WebSocketServer {

    private static PusherServer running;

    private final CountDownLatch started = new CountDownLatch(1);
    private final AtomicLong nextSocket = new AtomicLong(1);
    private final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();

    private PusherServer() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
    }

    /** Starts the server once per JVM (its threads are daemons) and sets -Dpusher.host/-Dpusher.port to it. */
    public static synchronized void startOnce() throws Exception {
        if (running != null) return;
        PusherServer server = new PusherServer();
        Thread starter = new Thread(() -> {
            server.start();
            server.watchRows();
        }, "pusher");
        starter.setDaemon(true); // the threads it starts are daemons too
        starter.start();
        server.started.await();
        System.setProperty("pusher.host", server.getAddress().getAddress().getHostAddress());
        System.setProperty("pusher.port", String.valueOf(server.getPort()));
        running = server;
    }

    /** Whether some connection has subscribed the channel (for a run or a test to wait on). */
    public static boolean subscribed(String channel) {
        return running != null && running.channels.values().stream().anyMatch(c -> c.contains(channel));
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor(); // /app/<key>?client=...&protocol=7
        // Only the key is taken from the path; the protocol and client parameters go unchecked,
        // where Pusher closes a connection speaking a protocol version it does not support.
        String key = path.replaceFirst("^/app/([^?]*).*$", "$1");
        if (Backend.state.find("homes", "pusher_key", key) == null) {
            conn.close(4001, "App key " + key + " not in this cluster");
            return;
        }
        String socket = nextSocket.getAndIncrement() + "." + System.identityHashCode(conn);
        sockets.put(conn, socket);
        channels.put(conn, ConcurrentHashMap.newKeySet());
        send(conn, "pusher:connection_established", null, "{\"socket_id\":\"" + socket + "\",\"activity_timeout\":120}");
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject msg = JsonParser.parseString(message).getAsJsonObject();
        String event = State.text(msg.get("event"));
        JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
        String channel = State.text(data.get("channel"));
        if ("pusher:ping".equals(event)) {
            send(conn, "pusher:pong", null, "{}");
        } else if ("pusher:subscribe".equals(event)) {
            JsonObject home = Backend.state.find("homes", "pusher_channel", channel);
            // Every channel needs the signature here, and only a home's channel can be joined;
            // Pusher subscribes a channel whose name has no private- or presence- prefix without
            // any auth.
            if (home != null && expectedAuth(home, sockets.get(conn), channel).equals(State.text(data.get("auth")))) {
                channels.get(conn).add(channel);
                send(conn, "pusher_internal:subscription_succeeded", channel, "{}");
            } else {
                send(conn, "pusher:error", null, "{\"code\":null,\"message\":\"Invalid signature for " + channel + "\"}");
            }
        } else if ("pusher:unsubscribe".equals(event)) {
            channels.get(conn).remove(channel);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        sockets.remove(conn);
        channels.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    private static String expectedAuth(JsonObject home, String socket, String channel) {
        return State.text(home.get("pusher_key")) + ":" + NotificationRoutes.sign(State.text(home.get("_pusher_secret")), socket + ":" + channel);
    }

    /** Every 200 ms: an event to the home's channel for each incident and each thing's state added or changed since. */
    private void watchRows() {
        Map<String, String> seen = new HashMap<>();
        State watched = null;
        while (true) {
            State state = Backend.state;
            if (state != watched) { // Backend.reset(): a new state, whose rows are all new
                watched = state;
                seen.clear();
            }
            synchronized (state) {
                watch(state, seen, "incidents", "incident", row -> "{\"type\":\"incident\",\"id\":\"" + State.text(row.get("id")) + "\"}");
                watch(state, seen, "states", "thing-state", row -> {
                    JsonObject data = new JsonObject();
                    data.addProperty("state", State.visible(row).toString());
                    return data.toString();
                });
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The event (its data made from the row) to the home's channel for each row of the table added or changed since. */
    private void watch(State state, Map<String, String> seen, String table, String event, Function<JsonObject, String> data) {
        for (JsonObject row : state.table(table)) {
            if (row.toString().equals(seen.put(table + "/" + State.text(row.get("id")), row.toString()))) continue;
            JsonObject home = state.find("homes", "id", State.text(row.get("home_id")));
            String channel = home == null ? null : State.text(home.get("pusher_channel"));
            for (Map.Entry<WebSocket, Set<String>> subscriber : channels.entrySet()) {
                if (channel != null && subscriber.getValue().contains(channel)) {
                    send(subscriber.getKey(), event, channel, data.apply(row));
                }
            }
        }
    }

    /** A Pusher message: its data is a JSON text inside the JSON. */
    private static void send(WebSocket conn, String event, String channel, String data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("event", event);
        if (channel != null) msg.addProperty("channel", channel);
        msg.addProperty("data", data);
        if (conn.isOpen()) conn.send(msg.toString());
    }
}
