// Stand-in for the camera maker's cloud (the camera SDK's CloudApi): the device list and device info of the cameras
// bound to a user (a new one binds itself with a token: cloud_bindings), and the update server's latest firmware
// version. Its address is the asset HL_ADDR; the app calls it with the user's access token (CloudApiManager), which
// it checks against the tokens of this backend. Cameras and firmware releases are the "cloud_devices" and
// "cloud_firmware" tables of seed.json; a camera's firmware version is the one the camera itself reports while it
// is online (com.tutk.IOTC.CameraState). The seed's cameras are put online when the backend starts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tutk.IOTC.CameraState;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class CameraCloudRoutes {

    static void register(Backend b) {
        for (JsonObject device : Backend.state.table("cloud_devices")) {
            CameraState.add(State.text(device.get("p2p_id")), State.text(device.get("mac")));
        }
        b.route("POST", "/get_device_list", Auth.NONE, CameraCloudRoutes::deviceList);
        b.route("POST", "/get_device_info", Auth.NONE, CameraCloudRoutes::deviceInfo);
        b.route("POST", "/get_latest_firm_ver", Auth.NONE, CameraCloudRoutes::latestFirmware);
        b.route("POST", "/get_binding_token", Auth.NONE, CameraCloudRoutes::bindingToken);
        b.route("POST", "/get_binding_result", Auth.NONE, CameraCloudRoutes::bindingResult);
        b.route("POST", "/delete_device", Auth.NONE, CameraCloudRoutes::deleteDevice);
    }

    /** A token a camera in set-up mode takes to bind itself to the user (devices.SmartCamDevice). */
    private static Reply bindingToken(Call c) {
        JsonObject user = user(c);
        if (user == null) return answer("2001", new JsonObject());
        JsonObject binding = new JsonObject();
        binding.addProperty("binding_token", java.util.UUID.randomUUID().toString());
        binding.add("_user_id", user.get("id"));
        c.state.insert("cloud_bindings", binding);
        JsonObject data = new JsonObject();
        data.add("binding_token", binding.get("binding_token"));
        return answer("1", data);
    }

    /** binding_result 1 with the camera's MAC once a camera took the token, else 0. */
    private static Reply bindingResult(Call c) {
        JsonObject user = user(c);
        JsonObject binding = c.state.find("cloud_bindings", "binding_token", State.text(c.json().get("binding_token")));
        if (user == null || binding == null || !State.text(binding.get("_user_id")).equals(State.text(user.get("id")))) {
            return answer("2001", new JsonObject());
        }
        JsonObject data = new JsonObject();
        data.addProperty("binding_result", binding.has("device_mac") ? 1 : 0);
        if (binding.has("device_mac")) data.add("device_mac", binding.get("device_mac"));
        return answer("1", data);
    }

    /** Unbinds one of the user's cameras. */
    private static Reply deleteDevice(Call c) {
        JsonObject user = user(c);
        if (user == null) return answer("2001", new JsonObject());
        for (JsonObject device : c.state.where("cloud_devices", "mac", State.text(c.json().get("device_mac")))) {
            if (State.text(device.get("_user_id")).equals(State.text(user.get("id")))) c.state.remove("cloud_devices", device);
        }
        return answer("1", new JsonObject());
    }

    private static Reply deviceList(Call c) {
        JsonObject user = user(c);
        if (user == null) return answer("2001", new JsonObject());
        JsonArray list = new JsonArray();
        for (JsonObject device : c.state.where("cloud_devices", "_user_id", State.text(user.get("id")))) {
            list.add(device(device));
        }
        JsonObject data = new JsonObject();
        data.add("device_info_list", list);
        return answer("1", data);
    }

    private static Reply deviceInfo(Call c) {
        JsonObject user = user(c);
        if (user == null) return answer("2001", new JsonObject());
        for (JsonObject device : c.state.where("cloud_devices", "mac", State.text(c.json().get("device_mac")))) {
            if (State.text(device.get("_user_id")).equals(State.text(user.get("id")))) return answer("1", device(device));
        }
        return answer("2003", new JsonObject());
    }

    /** The update server's form answer: the newest release of the model on the asked channel. */
    private static Reply latestFirmware(Call c) {
        JsonObject form = c.json();
        String current = State.text(form.get("version"));
        JsonObject latest = null;
        for (JsonObject release : c.state.where("cloud_firmware", "product_model", State.text(form.get("productmodel")))) {
            if (State.text(release.get("testcode")).equals(State.text(form.get("testcode")))
                    && (latest == null || newer(State.text(release.get("version")), State.text(latest.get("version"))))) {
                latest = release;
            }
        }
        String version = latest != null ? State.text(latest.get("version")) : current;
        boolean upgrade = latest != null && newer(version, current);
        return Reply.text("latestversion=" + version + "&url=" + (latest != null ? State.text(latest.get("url")) : "")
                + "&fileInfo=" + (latest != null ? State.text(latest.get("file_info")) : "")
                + "&upgrade=" + (upgrade ? 1 : 0) + "&mandatoryupgrade=0");
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    /** The live token's user, or null. */
    private static JsonObject user(Call c) {
        JsonObject token = c.state.find("tokens", "access_token", State.text(c.json().get("access_token")));
        return token == null || Backend.expired(token) ? null : c.state.find("users", "id", State.text(token.get("_user_id")));
    }

    /** The device as the cloud sends it, with the firmware its camera reports while online. */
    private static JsonObject device(JsonObject row) {
        JsonObject device = State.visible(row);
        CameraState camera = CameraState.find(State.text(row.get("p2p_id")));
        if (camera != null) device.addProperty("firmware_ver", camera.firmware);
        return device;
    }

    private static Reply answer(String code, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("ts", System.currentTimeMillis());
        body.addProperty("code", code);
        body.addProperty("msg", code.equals("1") ? "" : "refused");
        body.add("data", data);
        return Reply.ok(body);
    }

    /** Dotted versions compared number by number: 4.9.10 is newer than 4.9.2. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}
