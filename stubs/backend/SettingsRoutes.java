// Stand-in for the product's backend, part "settings": a home's scheduled arming configurations (list, add,
// change, delete) and the camera cloud's time zone of a camera (set from the home's time zone).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class SettingsRoutes {

    private static final String SCHEDULES = "/api/customer_app/homes/{home_id}/scheduled_arming_configurations";
    private static final String[] SCHEDULE_FIELDS = {"days", "start_time", "end_time", "arm_mode"};

    static void register(Backend b) {
        b.route("GET", SCHEDULES, Auth.USER, SettingsRoutes::schedules);
        b.route("POST", SCHEDULES, Auth.USER, c -> saveSchedule(c, null));
        b.route("PUT", SCHEDULES + "/{id}", Auth.USER, c -> saveSchedule(c, c.param("id")));
        b.route("DELETE", SCHEDULES + "/{id}", Auth.USER, SettingsRoutes::deleteSchedule);
        b.route("PUT", "/smart_cam/timezone", Auth.USER, SettingsRoutes::cameraTimeZone);
    }

    private static Reply schedules(Call c) {
        if (!member(c)) return noHome();
        JsonArray rows = new JsonArray();
        for (JsonObject row : c.state.where("schedules", "home_id", c.param("home_id"))) rows.add(State.visible(row));
        return Reply.ok(rows);
    }

    /** Adds a schedule (id null) or changes the home's schedule of that id; times are "HH:mm". */
    private static Reply saveSchedule(Call c, String id) {
        if (!member(c)) return noHome();
        JsonObject body = c.json();
        for (String time : new String[]{"start_time", "end_time"}) {
            String value = State.text(body.get(time));
            if (value == null || !value.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                return Reply.error(422, "invalid_schedule", time + " must be HH:mm");
            }
        }
        JsonObject row = id == null ? new JsonObject() : schedule(c, id);
        if (row == null) return Reply.error(404, "not_found", "No such schedule");
        for (String field : SCHEDULE_FIELDS) if (body.has(field)) row.add(field, body.get(field));
        if (id == null) {
            row.addProperty("home_id", c.param("home_id"));
            c.state.insert("schedules", row);
        }
        return Reply.json(id == null ? 201 : 200, State.visible(row));
    }

    private static Reply deleteSchedule(Call c) {
        if (!member(c)) return noHome();
        JsonObject row = schedule(c, c.param("id"));
        if (row == null) return Reply.error(404, "not_found", "No such schedule");
        c.state.remove("schedules", row);
        return Reply.ok(new JsonObject());
    }

    /** The camera of that MAC, bound to the caller, takes the time zone. */
    private static Reply cameraTimeZone(Call c) {
        JsonObject body = c.json();
        JsonObject camera = c.state.find("cloud_devices", "mac", State.text(body.get("mac_address")));
        String zone = State.text(body.get("timezone"));
        if (camera == null || !State.text(camera.get("_user_id")).equals(State.text(c.user.get("id")))) {
            return Reply.error(404, "not_found", "No such camera");
        }
        if (zone == null || java.time.ZoneId.getAvailableZoneIds().stream().noneMatch(zone::equals)) {
            return Reply.error(422, "invalid_timezone", "Unknown time zone");
        }
        camera.addProperty("device_timezone", zone);
        return Reply.ok(State.visible(camera));
    }

    private static JsonObject schedule(Call c, String id) {
        JsonObject row = c.state.find("schedules", "id", id);
        return row != null && State.text(row.get("home_id")).equals(c.param("home_id")) ? row : null;
    }

    private static boolean member(Call c) {
        JsonObject home = c.state.find("homes", "id", c.param("home_id"));
        return home != null && OnboardingRoutes.isMember(home, c.user);
    }

    private static Reply noHome() {
        return Reply.error(404, "not_found", "No such home");
    }
}
