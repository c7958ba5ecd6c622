// Stand-in for the product's backend, part "incidents": a home's incidents (all, or only those still waiting for
// a response with ?active=true), the responses a user may give (seed.json "incident_responses") and giving one:
// POST .../incidents/{id}/{action} moves the incident to the state the action leads to and records who responded
// and when in the "incident_actions" table.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class IncidentsRoutes {

    /** action -> {state, human_state} the incident moves to */
    private static final Map<String, String[]> ACTIONS = Map.of(
            "acknowledge", new String[]{"acknowledged", "Acknowledged"},
            "confirm", new String[]{"confirmed", "Confirmed"},
            "dismiss", new String[]{"dismissed", "Dismissed"});

    static void register(Backend b) {
        b.route("GET", "/api/customer_app/homes/{home_id}/incidents", Auth.USER, IncidentsRoutes::incidents);
        b.route("GET", "/api/customer_app/incident_responses", Auth.USER, IncidentsRoutes::responses);
        b.route("POST", "/api/customer_app/homes/{home_id}/incidents/{id}/{action}", Auth.USER, IncidentsRoutes::respond);
    }

    private static Reply incidents(Call c) {
        if (home(c) == null) return Reply.error(404, "not_found", "No such home");
        String active = c.query.get("active");
        JsonArray rows = new JsonArray();
        for (JsonObject incident : c.state.where("incidents", "home_id", c.param("home_id"))) {
            if (active == null || Boolean.parseBoolean(active) == waiting(incident)) rows.add(State.visible(incident));
        }
        return Reply.ok(rows);
    }

    private static Reply responses(Call c) {
        JsonArray rows = new JsonArray();
        synchronized (c.state) {
            for (JsonObject row : c.state.table("incident_responses")) rows.add(State.visible(row));
        }
        JsonObject body = new JsonObject();
        body.add("incident_responses", rows);
        return Reply.ok(body);
    }

    private static Reply respond(Call c) {
        if (home(c) == null) return Reply.error(404, "not_found", "No such home");
        JsonObject incident = null;
        for (JsonObject row : c.state.where("incidents", "id", c.param("id"))) {
            if (c.param("home_id").equals(State.text(row.get("home_id")))) incident = row;
        }
        if (incident == null) return Reply.error(404, "not_found", "No such incident");
        String[] next = ACTIONS.get(c.param("action"));
        if (next == null) return Reply.error(422, "invalid_action", "Unknown action " + c.param("action"));
        String now = OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
        synchronized (c.state) {
            incident.addProperty("state", next[0]);
            incident.addProperty("human_state", next[1]);
            incident.addProperty("updated_at", now);
            incident.add("handler_id", c.user.get("id"));
            JsonObject action = new JsonObject();
            action.add("incident_id", incident.get("id"));
            action.addProperty("action", c.param("action"));
            action.add("user_id", c.user.get("id"));
            action.addProperty("created_at", now);
            c.state.insert("incident_actions", action);
        }
        return Reply.ok(new JsonObject());
    }

    /** Still waiting for a response: not yet confirmed or dismissed. */
    private static boolean waiting(JsonObject incident) {
        String state = State.text(incident.get("state"));
        return "unconfirmed".equals(state) || "acknowledged".equals(state);
    }

    private static JsonObject home(Call c) {
        JsonObject home = c.state.find("homes", "id", c.param("home_id"));
        return home != null && OnboardingRoutes.isMember(home, c.user) ? home : null;
    }
}
