// Stand-in for the product's backend, part "autoarming": the geofences of the user's homes (seed.json "geofences"),
// a change of a geofence's radius or centre, a home's auto_arming flag, and the transitions a phone reports:
// "entered" adds the user to the geofence's people_at_home, "exited" takes them out; each report is kept in the
// "geofence_transitions" table.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class AutoArmingRoutes {

    static void register(Backend b) {
        b.route("GET", "/api/customer_app/geofences", Auth.USER, AutoArmingRoutes::geofences);
        b.route("PUT", "/api/customer_app/geofences/{id}", Auth.USER, AutoArmingRoutes::updateGeofence);
        b.route("POST", "/api/customer_app/geofences/{id}/transition", Auth.USER, AutoArmingRoutes::transition);
        b.route("POST", "/api/customer_app/homes/{home_id}/auto_arming", Auth.USER, AutoArmingRoutes::autoArming);
    }

    private static Reply geofences(Call c) {
        JsonArray rows = new JsonArray();
        synchronized (c.state) {
            for (JsonObject geofence : c.state.table("geofences")) {
                if (home(c, State.text(geofence.get("home_id"))) != null) rows.add(State.visible(geofence));
            }
        }
        return Reply.ok(rows);
    }

    /** Only the fields sent change: a new radius, or a new centre. */
    private static Reply updateGeofence(Call c) {
        JsonObject geofence = geofence(c);
        if (geofence == null) return Reply.error(404, "not_found", "No such geofence");
        synchronized (c.state) {
            for (String field : new String[]{"radius", "latitude", "longitude"}) {
                JsonElement value = c.json().get(field);
                if (value != null && !value.isJsonNull()) geofence.add(field, value);
            }
        }
        return Reply.ok(State.visible(geofence));
    }

    private static Reply transition(Call c) {
        JsonObject geofence = geofence(c);
        if (geofence == null) return Reply.error(404, "not_found", "No such geofence");
        String transition = State.text(c.json().get("transition"));
        if (!"entered".equals(transition) && !"exited".equals(transition)) {
            return Reply.error(422, "invalid_transition", "Unknown transition " + transition);
        }
        synchronized (c.state) {
            JsonArray people = geofence.has("people_at_home") ? geofence.getAsJsonArray("people_at_home") : new JsonArray();
            JsonPrimitive userId = new JsonPrimitive(c.user.get("id").getAsInt());
            people.remove(userId);
            if ("entered".equals(transition)) people.add(userId);
            geofence.add("people_at_home", people);
            JsonObject row = new JsonObject();
            row.add("geofence_id", geofence.get("id"));
            row.add("user_id", c.user.get("id"));
            row.addProperty("transition", transition);
            row.addProperty("created_at", OffsetDateTime.now(ZoneOffset.UTC).toString());
            c.state.insert("geofence_transitions", row);
        }
        return Reply.ok(new JsonObject());
    }

    private static Reply autoArming(Call c) {
        JsonObject home = home(c, c.param("home_id"));
        if (home == null) return Reply.error(404, "not_found", "No such home");
        JsonElement flag = c.json().get("auto_arming");
        if (flag == null || !flag.isJsonPrimitive() || !flag.getAsJsonPrimitive().isBoolean()) {
            return Reply.error(422, "invalid_value", "auto_arming must be true or false");
        }
        synchronized (c.state) {
            home.add("auto_arming", flag);
        }
        return Reply.ok(State.visible(home));
    }

    /** The geofence named in the path, when its home is one of the user's. */
    private static JsonObject geofence(Call c) {
        JsonObject geofence = c.state.find("geofences", "id", c.param("id"));
        return geofence != null && home(c, State.text(geofence.get("home_id"))) != null ? geofence : null;
    }

    private static JsonObject home(Call c, String homeId) {
        JsonObject home = c.state.find("homes", "id", homeId);
        return home != null && OnboardingRoutes.isMember(home, c.user) ? home : null;
    }
}
