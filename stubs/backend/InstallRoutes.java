// Stand-in for the product's backend, part "installs": registering the devices the install flows set up.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class InstallRoutes {

    static void register(Backend b) {
        // Leakbot and Roost
        b.route("POST", "/leakbot/register", Auth.USER, InstallRoutes::registerLeakbot);
        b.route("POST", "/roost/register", Auth.USER, InstallRoutes::registerRoost);
        b.route("POST", "/roost/devices/{obid}/online", Auth.NONE, InstallRoutes::roostOnline);
        b.route("GET", "/statuspage/summary.json", Auth.NONE, c -> Reply.ok(JsonParser.parseString(
                "{\"page\": {\"id\": \"backend\", \"name\": \"Backend\"}, \"incidents\": []}")));
        // SmartCam and hub
        b.route("POST", "/smart_cam/register", Auth.USER, InstallRoutes::registerCamera);
        b.route("POST", "/api/customer_app/homes/{home_id}/hubs", Auth.USER, InstallRoutes::registerHub);
    }

    // ---- a SmartCam bound at the camera cloud is registered by its MAC (once); a hub by the uuid it
    // tells the app, and it is then connected. Z-Wave devices come from the hub (devices.HubDevice.include).

    private static Reply registerCamera(Call c) {
        JsonObject home = c.state.find("homes", "id", State.text(c.json().get("home_id")));
        if (home == null || !OnboardingRoutes.isMember(home, c.user)) return Reply.error(404, "not_found", "No such home");
        String mac = State.text(c.json().get("mac_address"));
        if (c.state.find("things", "mac_address", mac) != null) return Reply.error(422, "invalid", "Camera already registered");
        JsonObject thing = thing(c.state, home, "neos.smartcam", "Neos SmartCam", "SmartCam", new JsonArray());
        thing.addProperty("mac_address", mac);
        thing.addProperty("hardware_id", mac);
        JsonObject reply = new JsonObject();
        reply.addProperty("thing_id", State.text(thing.get("id")));
        return Reply.json(201, reply);
    }

    private static Reply registerHub(Call c) {
        JsonObject home = c.state.find("homes", "id", c.param("home_id"));
        if (home == null || !OnboardingRoutes.isMember(home, c.user)) return Reply.error(404, "not_found", "No such home");
        String uuid = State.text(c.json().getAsJsonObject("hub").get("uuid"));
        if (uuid == null || c.state.find("things", "uuid", uuid) != null) return Reply.error(422, "invalid", "Hub already registered");
        JsonArray attributes = JsonParser.parseString("[{\"id\": \"connected\", \"name\": \"Connected\", \"type\": \"boolean\", \"value\": \"true\"}]").getAsJsonArray();
        JsonObject thing = thing(c.state, home, "neos.hub", "hub", "Hub", attributes);
        thing.addProperty("uuid", uuid);
        return Reply.json(201, State.visible(thing));
    }

    private static JsonObject thing(State state, JsonObject home, String type, String genericType, String name, JsonArray attributes) {
        JsonObject thing = new JsonObject();
        thing.add("home_id", home.get("id"));
        thing.addProperty("uuid", UUID.randomUUID().toString());
        thing.addProperty("thing_type", type);
        thing.addProperty("generic_type", genericType);
        thing.addProperty("category", genericType.equals("hub") ? "Hub" : "Cameras");
        thing.addProperty("name", name);
        thing.addProperty("health", "ok");
        thing.addProperty("hidden", false);
        state.insert("things", thing);
        state.insertState(thing, attributes);
        return thing;
    }

    // ---- a Leakbot is registered by its code once it is on the home Wi-Fi; a Roost gets an id
    // (obid) here, is handed it with the home Wi-Fi, and becomes a thing of the home when it checks in with it.
    // The status page (/statuspage/summary.json) tells the Leakbot install that the phone is back online.

    private static Reply registerLeakbot(Call c) {
        JsonObject home = c.state.find("homes", "id", State.text(c.json().get("home_id")));
        if (home == null || !OnboardingRoutes.isMember(home, c.user)) return Reply.error(404, "not_found", "No such home");
        String code = State.text(c.json().get("leakbot_code"));
        if (c.state.find("things", "external_id", code) != null) {
            return Reply.error(422, "1007", "This Leakbot is already attached to a home");
        }
        newThing(c.state, home, "homeserve.leakbot_wifi", "Leak sensor", "Leakbot", code);
        return Reply.json(201, new JsonObject());
    }

    private static Reply registerRoost(Call c) {
        JsonObject home = c.state.find("homes", "id", State.text(c.json().get("home_id")));
        if (home == null || !OnboardingRoutes.isMember(home, c.user)) return Reply.error(404, "not_found", "No such home");
        JsonObject registration = new JsonObject();
        registration.addProperty("device_id", UUID.randomUUID().toString());
        registration.add("thing_type", c.json().get("thing_type"));
        registration.add("home_id", home.get("id"));
        c.state.insert("roost_registrations", registration);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ok");
        reply.add("device_id", registration.get("device_id"));
        return Reply.ok(reply);
    }

    private static Reply roostOnline(Call c) {
        JsonObject registration = c.state.find("roost_registrations", "device_id", c.param("obid"));
        if (registration == null) return Reply.error(404, "not_found", "No such device");
        if (c.state.find("things", "external_id", c.param("obid")) == null) {
            JsonObject home = c.state.find("homes", "id", State.text(registration.get("home_id")));
            newThing(c.state, home, State.text(registration.get("thing_type")), "Roost", "", c.param("obid"));
        }
        return Reply.ok(new JsonObject());
    }

    private static void newThing(State state, JsonObject home, String type, String genericType, String name, String externalId) {
        JsonObject thing = new JsonObject();
        thing.add("home_id", home.get("id"));
        thing.addProperty("thing_type", type);
        thing.addProperty("generic_type", genericType);
        thing.addProperty("category", "sensor");
        thing.addProperty("name", name);
        thing.addProperty("external_id", externalId);
        thing.addProperty("battery_level", "100");
        thing.addProperty("health", "ok");
        thing.addProperty("hidden", false);
        state.insert("things", thing);
        state.insertState(thing, new JsonArray());
    }
}
