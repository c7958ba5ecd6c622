// Stand-in for the product's backend, part "sense": a sensor's event feed (newest first, a page at a time: "before"
// is the recorded time of the last event the app has), deleting a thing, and the alert ranges a leak sensor's state
// update carries. A thing's state, its name and room and the home's rooms are AddDeviceRoutes' and
// CamSettingsRoutes'. Events are rows of the "events" table (the sensors' own reports), which the seed leaves empty.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class SenseRoutes {

    static void register(Backend b) {
        b.route("GET", "/api/customer_app/homes/{home_id}/events", Auth.USER, SenseRoutes::events);
        b.route("DELETE", "/api/customer_app/homes/{home_id}/things/{id}", Auth.USER, SenseRoutes::deleteThing);
    }

    /** The home's events, newest first: thing_id keeps one thing's, before those recorded earlier, limit caps them. */
    private static Reply events(Call c) {
        if (home(c) == null) return notFound("No such home");
        String thingId = c.query.get("thing_id");
        OffsetDateTime before = c.query.containsKey("before") ? OffsetDateTime.parse(c.query.get("before")) : null;
        int limit = c.query.containsKey("limit") ? Integer.parseInt(c.query.get("limit")) : Integer.MAX_VALUE;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject event : c.state.where("events", "home_id", c.param("home_id"))) {
            if (thingId != null && !thingId.equals(State.text(event.getAsJsonObject("metadata").get("thing_id")))) continue;
            if (before == null || recorded(event).isBefore(before)) rows.add(event);
        }
        rows.sort(Comparator.comparing(SenseRoutes::recorded).reversed());
        JsonArray page = new JsonArray();
        for (JsonObject event : rows.subList(0, Math.min(limit, rows.size()))) page.add(State.visible(event));
        return Reply.ok(page);
    }

    /** Removes a thing of the caller's home and its state. */
    private static Reply deleteThing(Call c) {
        if (home(c) == null) return notFound("No such home");
        synchronized (c.state) {
            for (JsonObject thing : c.state.where("things", "id", c.param("id"))) {
                if (!c.param("home_id").equals(State.text(thing.get("home_id")))) continue;
                c.state.remove("things", thing);
                for (JsonObject state : c.state.where("states", "thing_id", c.param("id"))) c.state.remove("states", state);
                return Reply.ok(new JsonObject());
            }
        }
        return notFound("No such thing");
    }

    /** A sensor's alert service in a state update, {"min": 20, "max": 60, ...}: sets attributes <service>_min... */
    static void setAlert(JsonObject state, String service, JsonObject fields) {
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            String id = service + "_" + field.getKey();
            JsonObject attribute = null;
            for (JsonElement a : state.getAsJsonArray("attributes")) {
                if (id.equals(State.text(a.getAsJsonObject().get("id")))) attribute = a.getAsJsonObject();
            }
            if (attribute == null) {
                attribute = new JsonObject();
                attribute.addProperty("id", id);
                state.getAsJsonArray("attributes").add(attribute);
            }
            attribute.addProperty("value", State.text(field.getValue()));
        }
    }

    private static OffsetDateTime recorded(JsonObject event) {
        return OffsetDateTime.parse(State.text(event.get("recorded")));
    }

    private static JsonObject home(Call c) {
        JsonObject home = c.state.find("homes", "id", c.param("home_id"));
        return home != null && OnboardingRoutes.isMember(home, c.user) ? home : null;
    }

    private static Reply notFound(String message) {
        return Reply.error(404, "not_found", message);
    }
}
