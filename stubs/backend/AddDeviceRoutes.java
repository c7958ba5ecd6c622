// Stand-in for the product's backend, part "add device": the device catalogue of a home, the SmartCams that can
// bridge a sensor (/smart_cam/cameras), the binding of a sensor to a SmartCam (/smart_cam/.../bindings), and the
// thing, room and room-type endpoints the install flow uses to read the new thing and give it a name and a room.
// The catalogue ("device_types") and the room types come from seed.json; bindings, new things and rooms are rows
// of the state. The SmartCam is a device: a binding it was asked for pairs the sensor the first time the app polls
// it, and the server then creates the sensor's thing (and its state) in the camera's home.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class AddDeviceRoutes {

    static void register(Backend b) {
        b.route("GET", "/api/customer_app/homes/{home_id}/devices", Auth.USER, AddDeviceRoutes::devices);
        b.route("GET", "/smart_cam/cameras", Auth.USER, AddDeviceRoutes::cameras);
        b.route("POST", "/smart_cam/cameras/{mac}/bindings", Auth.USER, AddDeviceRoutes::createBinding);
        b.route("GET", "/smart_cam/cameras/{mac}/bindings/{token}", Auth.USER, AddDeviceRoutes::binding);
        b.route("GET", "/api/customer_app/homes/{home_id}/things/{id}", Auth.USER, c -> thingRow(c, "things", "id"));
        b.route("GET", "/api/customer_app/homes/{home_id}/things/{id}/state", Auth.USER, c -> thingRow(c, "states", "thing_id"));
        b.route("PUT", "/api/customer_app/homes/{home_id}/things/{id}", Auth.USER, AddDeviceRoutes::updateThing);
        b.route("GET", "/api/customer_app/homes/{home_id}/rooms", Auth.USER, AddDeviceRoutes::rooms);
        b.route("POST", "/api/customer_app/homes/{home_id}/rooms", Auth.USER, AddDeviceRoutes::createRoom);
        b.route("GET", "/api/customer_app/room_types", Auth.USER, c -> Reply.ok(rows(c.state, "room_types")));
    }

    private static Reply devices(Call c) {
        if (home(c) == null) return notFound("No such home");
        return Reply.ok(rows(c.state, "device_types"));
    }

    /** The SmartCams of a home as bridges: only those with a sensor dongle and online, when asked so. */
    private static Reply cameras(Call c) {
        JsonObject home = c.state.find("homes", "id", c.query.get("by_home_id"));
        if (home == null || !OnboardingRoutes.isMember(home, c.user)) return notFound("No such home");
        JsonArray bridges = new JsonArray();
        for (JsonObject thing : c.state.where("things", "home_id", c.query.get("by_home_id"))) {
            if (!"neos.smartcam".equals(State.text(thing.get("thing_type")))) continue;
            if ("true".equals(c.query.get("with_dongle")) && !flag(thing, "dongle")) continue;
            if ("true".equals(c.query.get("by_online")) && !flag(thing, "online")) continue;
            JsonObject bridge = new JsonObject();
            bridge.addProperty("thing_id", State.text(thing.get("id")));
            bridge.add("mac_address", thing.get("mac_address"));
            bridge.addProperty("online", flag(thing, "online"));
            bridge.add("location", thing.get("room_name"));
            bridges.add(bridge);
        }
        return Reply.ok(bridges);
    }

    private static Reply createBinding(Call c) {
        JsonObject camera = camera(c);
        if (camera == null) return notFound("No such camera");
        JsonObject binding = new JsonObject();
        binding.addProperty("binding_token", UUID.randomUUID().toString());
        binding.addProperty("mac_address", c.param("mac"));
        binding.add("thing_type", c.json().get("thing_type"));
        binding.addProperty("status", "pending");
        c.state.insert("bindings", binding);
        JsonObject reply = new JsonObject();
        reply.add("binding_token", binding.get("binding_token"));
        return Reply.json(201, reply);
    }

    private static Reply binding(Call c) {
        JsonObject camera = camera(c);
        JsonObject binding = c.state.find("bindings", "binding_token", c.param("token"));
        if (camera == null || binding == null || !c.param("mac").equals(State.text(binding.get("mac_address")))) {
            return notFound("No such binding");
        }
        synchronized (c.state) {
            if ("pending".equals(State.text(binding.get("status")))) {
                // the camera has paired the sensor: the server creates its thing in the camera's home
                JsonObject thing = new JsonObject();
                thing.add("home_id", camera.get("home_id"));
                thing.add("thing_type", binding.get("thing_type"));
                thing.addProperty("generic_type", State.text(binding.get("thing_type")));
                thing.addProperty("category", "sensor");
                thing.addProperty("name", "");
                thing.addProperty("battery_level", "100");
                thing.addProperty("health", "ok");
                thing.addProperty("hidden", false);
                c.state.insert("things", thing);
                c.state.insertState(thing, new JsonArray());
                binding.addProperty("status", "installed");
                binding.add("thing_id", thing.get("id"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("status", binding.get("status"));
        reply.add("thing_id", binding.get("thing_id"));
        reply.add("thing_type", binding.get("thing_type"));
        return Reply.ok(reply);
    }

    private static Reply thingRow(Call c, String table, String idField) {
        if (home(c) == null) return notFound("No such home");
        for (JsonObject row : c.state.where(table, idField, c.param("id"))) {
            if (c.param("home_id").equals(State.text(row.get("home_id")))) return Reply.ok(State.visible(row));
        }
        return notFound("No such thing");
    }

    /** Renames a thing and puts it in a room of its home. */
    private static Reply updateThing(Call c) {
        if (home(c) == null) return notFound("No such home");
        JsonObject thing = null;
        for (JsonObject row : c.state.where("things", "id", c.param("id"))) {
            if (c.param("home_id").equals(State.text(row.get("home_id")))) thing = row;
        }
        if (thing == null) return notFound("No such thing");
        JsonObject changes = c.json();
        synchronized (c.state) {
            if (changes.has("name")) thing.add("name", changes.get("name"));
            if (changes.has("notifications")) thing.add("notifications", changes.get("notifications"));
            if (changes.has("room_id")) {
                JsonObject room = c.state.find("rooms", "id", State.text(changes.get("room_id")));
                if (room == null || !c.param("home_id").equals(State.text(room.get("home_id")))) {
                    return Reply.error(422, "invalid_room", "No such room in this home");
                }
                thing.add("room_id", room.get("id"));
                thing.add("room_name", room.get("name"));
            }
        }
        return Reply.ok(State.visible(thing));
    }

    private static Reply rooms(Call c) {
        if (home(c) == null) return notFound("No such home");
        JsonArray rooms = new JsonArray();
        for (JsonObject room : c.state.where("rooms", "home_id", c.param("home_id"))) rooms.add(State.visible(room));
        return Reply.ok(rooms);
    }

    private static Reply createRoom(Call c) {
        if (home(c) == null) return notFound("No such home");
        String name = State.text(c.json().get("name"));
        if (name == null || name.trim().isEmpty()) return Reply.error(422, "invalid_room", "A room needs a name");
        JsonObject room = new JsonObject();
        room.addProperty("home_id", c.param("home_id"));
        room.addProperty("name", name);
        room.add("room_type", c.json().get("room_type"));
        c.state.insert("rooms", room);
        return Reply.json(201, State.visible(room));
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    private static JsonObject home(Call c) {
        JsonObject home = c.state.find("homes", "id", c.param("home_id"));
        return home != null && OnboardingRoutes.isMember(home, c.user) ? home : null;
    }

    /** A SmartCam of one of the caller's homes, by its MAC address. */
    private static JsonObject camera(Call c) {
        JsonObject camera = c.state.find("things", "mac_address", c.param("mac"));
        if (camera == null) return null;
        JsonObject home = c.state.find("homes", "id", State.text(camera.get("home_id")));
        return home != null && OnboardingRoutes.isMember(home, c.user) ? camera : null;
    }

    private static JsonArray rows(State state, String table) {
        JsonArray rows = new JsonArray();
        synchronized (state) {
            for (JsonObject row : state.table(table)) rows.add(State.visible(row));
        }
        return rows;
    }

    private static boolean flag(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsBoolean();
    }

    private static Reply notFound(String message) {
        return Reply.error(404, "not_found", message);
    }
}
