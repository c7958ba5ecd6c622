// Stand-in for the product's backend, part "mainapp": what the dashboard and the arming switch of the main app
// ask for, answered from the State (things and their states); the activity feed's events are SenseRoutes'.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class MainAppRoutes {

    static void register(Backend b) {
        b.route("POST", "/api/customer_app/notification_targets", Auth.USER, MainAppRoutes::notificationTarget);
        b.route("GET", "/smart_cam/latest_thumbnail/{thing_id}", Auth.USER, MainAppRoutes::latestThumbnail);
        b.route("POST", "/api/customer_app/homes/{home_id}/test_mode", Auth.USER, MainAppRoutes::testMode);
        b.route("POST", "/api/customer_app/homes/{home_id}/app_interaction_events", Auth.USER, MainAppRoutes::interaction);
    }

    /** The user's home, or null: one the user owns or is a member of. */
    private static JsonObject home(Call c) {
        return home(c, c.param("home_id"));
    }

    private static JsonObject home(Call c, String id) {
        JsonObject home = c.state.find("homes", "id", id);
        return home != null && OnboardingRoutes.isMember(home, c.user) ? home : null;
    }

    private static Reply noHome() {
        return Reply.error(404, "not_found", "No such home");
    }

    /** The app's analytics events ({"<name>": {...}}), kept per home. */
    private static Reply interaction(Call c) {
        if (home(c) == null) return noHome();
        JsonObject row = c.json().deepCopy();
        row.addProperty("home_id", c.param("home_id"));
        return Reply.json(201, State.visible(c.state.insert("app_interaction_events", row)));
    }

    /** {"test_mode": bool} switches the home's test mode. */
    private static Reply testMode(Call c) {
        JsonObject home = home(c);
        if (home == null) return noHome();
        if (!c.json().has("test_mode")) return Reply.error(422, "invalid", "test_mode is required");
        synchronized (c.state) {
            home.addProperty("test_mode", c.json().get("test_mode").getAsBoolean());
        }
        return Reply.ok(State.visible(home));
    }

    /** The last snapshot a camera uploaded: its thing's "thumbnail_url" ("" before the first one). */
    private static Reply latestThumbnail(Call c) {
        JsonObject thing = c.state.find("things", "id", c.param("thing_id"));
        if (thing == null || home(c, State.text(thing.get("home_id"))) == null) return Reply.error(404, "not_found", "No such thing");
        JsonObject body = new JsonObject();
        String url = State.text(thing.get("thumbnail_url"));
        body.addProperty("thumbnail_url", url == null ? "" : url);
        return Reply.ok(body);
    }

    /** A device's push-notification target (transport and its attributes) kept for the user. */
    private static Reply notificationTarget(Call c) {
        JsonObject row = c.json().deepCopy();
        row.addProperty("_user_id", State.text(c.user.get("id")));
        return Reply.json(201, State.visible(c.state.insert("notification_targets", row)));
    }

    /**
     * The arming switch: {"state": {"armed": "Armed"|"Disarmed"}} on the home's alarm sets its "Armed" attribute.
     */
    static Reply arm(Call c) {
        JsonObject thing = c.state.find("things", "id", c.param("id"));
        JsonObject state = c.state.find("states", "thing_id", c.param("id"));
        if (home(c) == null || thing == null || state == null || !c.param("home_id").equals(State.text(thing.get("home_id")))) {
            return Reply.error(404, "not_found", "No such thing");
        }
        String value = State.text(c.json().getAsJsonObject("state").get("armed"));
        if (!"Armed".equals(value) && !"Disarmed".equals(value)) return Reply.error(422, "invalid_state", "armed must be Armed or Disarmed");
        synchronized (c.state) {
            for (JsonElement a : state.getAsJsonArray("attributes")) {
                JsonObject attribute = a.getAsJsonObject();
                if ("Armed".equalsIgnoreCase(State.text(attribute.get("id")))) {
                    attribute.addProperty("value", value);
                    attribute.addProperty("human", value);
                }
            }
        }
        return Reply.ok(State.visible(state));
    }
}
