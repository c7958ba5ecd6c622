// Stand-in for the product's backend, part "cameras": a SmartCam's metadata (its MAC and model, from the thing and
// the camera cloud's device), its event clips (the "clips" table: mac_address, type, created_at, video_url,
// thumbnail_url) by day and page, a clip's details and its deletion, and the newest firmware release for the home's
// cameras (the time zone set on a camera is SettingsRoutes'). A camera belongs to the user through a thing of one of the user's homes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class CameraRoutes {

    private static final int CLIPS_PER_PAGE = 10;

    static void register(Backend b) {
        b.route("GET", "/smart_cam/cameras/{home_id}/{thing_id}", Auth.USER, CameraRoutes::metadata);
        b.route("GET", "/smart_cam/clip_dates/{mac}", Auth.USER, CameraRoutes::clipDates);
        b.route("GET", "/smart_cam/clips/{mac}", Auth.USER, CameraRoutes::clips);
        b.route("GET", "/smart_cam/clip_details/{id}", Auth.USER, c -> clip(c) == null ? noClip() : Reply.ok(State.visible(clip(c))));
        b.route("DELETE", "/smart_cam/delete_clip/{id}", Auth.USER, CameraRoutes::deleteClip);
        b.route("GET", "/smart_cam/latest_firmware_version/{home_id}", Auth.USER, CameraRoutes::latestFirmware);
    }

    /** The camera thing's MAC, hardware and model (the model and hardware as the camera cloud knows the device). */
    private static Reply metadata(Call c) {
        JsonObject thing = c.state.find("things", "id", c.param("thing_id"));
        if (thing == null || !c.param("home_id").equals(State.text(thing.get("home_id"))) || camera(c, State.text(thing.get("mac_address"))) == null) {
            return Reply.error(404, "not_found", "No such camera");
        }
        JsonObject device = c.state.find("cloud_devices", "mac", State.text(thing.get("mac_address")));
        JsonObject body = new JsonObject();
        body.add("mac_address", thing.get("mac_address"));
        body.add("home_id", thing.get("home_id"));
        body.add("hardware_version", device != null ? device.get("hardware_ver") : null);
        body.add("product_model", device != null ? device.get("product_model") : null);
        return Reply.ok(body);
    }

    /** The days (yyyy-MM-dd of created_at) on which the camera has clips. */
    private static Reply clipDates(Call c) {
        if (camera(c, c.param("mac")) == null) return noCamera();
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject clip : c.state.where("clips", "mac_address", c.param("mac"))) days.add(State.text(clip.get("created_at")).substring(0, 10));
        JsonArray dates = new JsonArray();
        days.forEach(dates::add);
        JsonObject body = new JsonObject();
        body.add("dates", dates);
        return Reply.ok(body);
    }

    /** A page (from 1) of the camera's clips, newest first, of one day when "date" is given. */
    private static Reply clips(Call c) {
        if (camera(c, c.param("mac")) == null) return noCamera();
        String date = c.query.get("date");
        int page = c.query.containsKey("page") ? Integer.parseInt(c.query.get("page")) : 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject clip : c.state.where("clips", "mac_address", c.param("mac"))) {
            if (date == null || State.text(clip.get("created_at")).startsWith(date)) rows.add(clip);
        }
        rows.sort(Comparator.comparing((JsonObject clip) -> State.text(clip.get("created_at"))).reversed());
        JsonArray clips = new JsonArray();
        for (int i = (page - 1) * CLIPS_PER_PAGE; i >= 0 && i < Math.min(rows.size(), page * CLIPS_PER_PAGE); i++) {
            clips.add(State.visible(rows.get(i)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_pages", (rows.size() + CLIPS_PER_PAGE - 1) / CLIPS_PER_PAGE);
        body.add("clips", clips);
        return Reply.ok(body);
    }

    private static Reply deleteClip(Call c) {
        JsonObject clip = clip(c);
        if (clip == null) return noClip();
        c.state.remove("clips", clip);
        return Reply.ok(new JsonObject());
    }

    /** The newest release (official channel) of the models of the home's cameras. */
    private static Reply latestFirmware(Call c) {
        JsonObject home = c.state.find("homes", "id", c.param("home_id"));
        if (home == null || !OnboardingRoutes.isMember(home, c.user)) return Reply.error(404, "not_found", "No such home");
        String latest = null;
        for (JsonObject thing : c.state.where("things", "home_id", c.param("home_id"))) {
            JsonObject device = c.state.find("cloud_devices", "mac", State.text(thing.get("mac_address")));
            if (device == null) continue;
            for (JsonObject release : c.state.where("cloud_firmware", "product_model", State.text(device.get("product_model")))) {
                String version = State.text(release.get("version"));
                if ("Official Version".equals(State.text(release.get("testcode"))) && (latest == null || CameraCloudRoutes.newer(version, latest))) latest = version;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("to_be_determined", latest);
        return Reply.ok(body);
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    /** The camera thing with this MAC in one of the caller's homes, or null. */
    private static JsonObject camera(Call c, String mac) {
        for (JsonObject thing : c.state.where("things", "mac_address", mac)) {
            JsonObject home = c.state.find("homes", "id", State.text(thing.get("home_id")));
            if (home != null && OnboardingRoutes.isMember(home, c.user)) return thing;
        }
        return null;
    }

    /** The clip with the path's id, of one of the caller's cameras, or null. */
    private static JsonObject clip(Call c) {
        JsonObject clip = c.state.find("clips", "id", c.param("id"));
        return clip != null && camera(c, State.text(clip.get("mac_address"))) != null ? clip : null;
    }

    private static Reply noCamera() {
        return Reply.error(404, "not_found", "No such camera");
    }

    private static Reply noClip() {
        return Reply.error(404, "not_found", "No such clip");
    }
}
