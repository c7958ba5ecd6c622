// Stand-in for the product's backend, part "camsettings": a thing's state update (the camera's motion and sound
// detection services; rooms and a thing's name and room are AddDeviceRoutes') and the extended video storage
// subscription. Google Play receipts are checked against the "play_purchases" table, Google's own records of paid
// purchases, which the seed leaves empty: only a test's own rows make a receipt valid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class CamSettingsRoutes {

    static void register(Backend b) {
        b.route("PUT", "/api/customer_app/homes/{home_id}/things/{id}/state", Auth.USER, CamSettingsRoutes::updateState);
        b.route("GET", "/subscriptions/active_subscriptions/{home_id}", Auth.USER, CamSettingsRoutes::subscriptions);
        b.route("POST", "/subscriptions/subscribe_google", Auth.USER, CamSettingsRoutes::subscribe);
    }

    // ---- thing state ------------------------------------------------------------------------------------------

    /** {"state": {"services": {"<attribute id>": {"value": v}}}}: sets each attribute of the thing's state. */
    private static Reply updateState(Call c) {
        if (c.json().has("state") && c.json().getAsJsonObject("state").has("armed")) return MainAppRoutes.arm(c);
        if (thing(c) == null) return noThing();
        JsonObject state = c.state.find("states", "thing_id", c.param("id"));
        JsonObject services = c.json().has("state") ? c.json().getAsJsonObject("state").getAsJsonObject("services") : null;
        if (state == null || services == null) return Reply.error(422, "invalid_state", "state.services is required");
        synchronized (c.state) {
            for (Map.Entry<String, JsonElement> service : services.entrySet()) {
                JsonObject fields = service.getValue().getAsJsonObject();
                if (!fields.has("value")) { SenseRoutes.setAlert(state, service.getKey(), fields); continue; }
                String value = State.text(service.getValue().getAsJsonObject().get("value"));
                JsonObject attribute = attribute(state, service.getKey());
                if (attribute == null) {
                    attribute = new JsonObject();
                    attribute.addProperty("id", service.getKey());
                    state.getAsJsonArray("attributes").add(attribute);
                }
                attribute.addProperty("value", value);
            }
        }
        return Reply.ok(State.visible(state));
    }

    // ---- subscriptions ----------------------------------------------------------------------------------------

    /** The home's subscriptions that have not expired. */
    private static Reply subscriptions(Call c) {
        if (home(c, c.param("home_id")) == null) return noHome();
        JsonArray rows = new JsonArray();
        for (JsonObject s : c.state.where("subscriptions", "home_id", c.param("home_id"))) {
            if (OffsetDateTime.parse(State.text(s.get("expires_at"))).isAfter(OffsetDateTime.now())) rows.add(State.visible(s));
        }
        JsonObject body = new JsonObject();
        body.add("subscriptions", rows);
        return Reply.ok(body);
    }

    /**
     * A Google Play receipt for a home: valid only when Google's records (play_purchases) hold its purchase token;
     * a token already subscribing another home is refused with "another-home-subscribed". A valid one makes the
     * home's extended video storage active until the purchase's expiry.
     */
    private static Reply subscribe(Call c) {
        JsonObject home = home(c, State.text(c.json().get("home_id")));
        if (home == null) return noHome();
        JsonObject receipt;
        try {
            receipt = JsonParser.parseString(State.text(c.json().get("payload_json"))).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.error(422, "invalid_receipt", "payload_json is not a Google Play receipt");
        }
        String token = State.text(receipt.get("purchaseToken"));
        JsonObject paid = c.state.find("play_purchases", "purchase_token", token);
        if (paid == null || !State.text(paid.get("product_id")).equals(State.text(receipt.get("productId")))) {
            return Reply.error(422, "invalid_receipt", "Google Play has no such purchase");
        }
        JsonObject existing = c.state.find("subscriptions", "_purchase_token", token);
        if (existing != null && !State.text(existing.get("home_id")).equals(State.text(home.get("id")))) {
            return Reply.error(422, "another-home-subscribed", "This purchase already subscribes another home");
        }
        if (existing == null) {
            existing = new JsonObject();
            existing.add("home_id", home.get("id"));
            existing.addProperty("_purchase_token", token);
            existing.addProperty("subscription_provider", "google");
            c.state.insert("subscriptions", existing);
        }
        existing.add("subscription_id", receipt.get("productId"));
        existing.addProperty("expires_at", OffsetDateTime.now(ZoneOffset.UTC).plusDays(paid.get("days").getAsLong())
                .withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        existing.addProperty("will_auto_renew", State.text(receipt.get("autoRenewing")));
        existing.add("price", c.json().get("price"));
        existing.add("currency_code", c.json().get("currency_code"));
        synchronized (c.state) {
            JsonArray features = home.getAsJsonArray("active_features");
            if (!features.contains(new JsonPrimitive("extended_video_storage"))) features.add("extended_video_storage");
        }
        return Reply.json(201, State.visible(existing));
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    /** The caller's home with this id, or null. */
    private static JsonObject home(Call c, String homeId) {
        JsonObject home = c.state.find("homes", "id", homeId);
        return home != null && OnboardingRoutes.isMember(home, c.user) ? home : null;
    }

    private static JsonObject thing(Call c) {
        if (home(c, c.param("home_id")) == null) return null;
        JsonObject thing = c.state.find("things", "id", c.param("id"));
        return thing != null && c.param("home_id").equals(State.text(thing.get("home_id"))) ? thing : null;
    }

    private static JsonObject attribute(JsonObject state, String id) {
        for (JsonElement a : state.getAsJsonArray("attributes")) {
            if (id.equals(State.text(a.getAsJsonObject().get("id")))) return a.getAsJsonObject();
        }
        return null;
    }

    private static Reply noHome() {
        return Reply.error(404, "not_found", "No such home");
    }

    private static Reply noThing() {
        return Reply.error(404, "not_found", "No such thing");
    }
}
