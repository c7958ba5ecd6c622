// Stand-in for the product's backend, part "notifications": Pusher's channel authorization, which signs a home's
// private channel as Pusher's servers check it (HMAC-SHA256 of "socket_id:channel_name" with the home's
// "_pusher_secret"). Its path is the app's encrypted setting, so the route takes any POST path that no other route
// takes and answers only a form naming a channel_name and a socket_id (anything else stays 404; no token is asked,
// so that other unknown POSTs are not turned into 401s).
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

public final class NotificationRoutes {

    static void register(Backend b) {
        b.route("POST", "/.*", Auth.NONE, NotificationRoutes::pusherAuth);
    }

    private static Reply pusherAuth(Call c) {
        String channel = State.text(c.json().get("channel_name"));
        String socket = State.text(c.json().get("socket_id"));
        if (channel == null || socket == null) return Reply.error(404, "not_found", "POST");
        JsonObject home = c.state.find("homes", "pusher_channel", channel);
        if (home == null) return Reply.error(403, "forbidden", "No such channel");
        JsonObject body = new JsonObject();
        body.addProperty("auth", State.text(home.get("pusher_key")) + ":" + sign(State.text(home.get("_pusher_secret")), socket + ":" + channel));
        return Reply.ok(body);
    }

    /** Hex HMAC-SHA256, as Pusher signs a channel subscription. */
    public static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
