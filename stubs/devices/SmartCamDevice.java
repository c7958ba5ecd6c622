// Stand-in for a SmartCam out of its box, in set-up mode: its lens reads the set-up QR code the app shows
// (b=<binding token>&s=<Wi-Fi name in Base64>&p=<password as the camera SDK scrambles it>&t=&r=&ty=1), it joins
// that Wi-Fi network only with its password, then tells the camera cloud (stubs/backend, table cloud_bindings)
// that it takes the binding token: the cloud lists it among the user's devices, and it comes online for P2P
// (com.tutk.IOTC.CameraState).
package devices;

import backend.Backend;

import com.DravoMex.utils.CommonMethod;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tutk.IOTC.CameraState;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class SmartCamDevice {

    public final String mac;
    public final String p2pId;
    /** The Wi-Fi networks in range: SSID to password ("" for an open one). */
    private final Map<String, String> networks;
    public volatile String joined;

    public SmartCamDevice(String mac, String p2pId, Map<String, String> networks) {
        this.mac = mac;
        this.p2pId = p2pId;
        this.networks = networks;
    }

    /** Shows it a picture (ARGB pixels row by row); true when it read a set-up code, joined the Wi-Fi and bound. */
    public boolean look(int width, int height, int[] pixels) throws Exception {
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
        Map<String, String> fields = new HashMap<>();
        for (String pair : code.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String ssid = new String(Base64.getDecoder().decode(fields.get("s")), StandardCharsets.UTF_8);
        String password = CommonMethod.decrypt(fields.get("p"));
        if (!password.equals(networks.get(ssid))) {
            return false;
        }
        joined = ssid;
        return bind(fields.get("b"), ssid);
    }

    private boolean bind(String token, String ssid) {
        JsonObject binding = Backend.state.find("cloud_bindings", "binding_token", token);
        if (binding == null) {
            return false;
        }
        JsonObject device = new JsonObject();
        device.addProperty("mac", mac);
        device.addProperty("p2p_id", p2pId);
        // Every camera binds with the same fixed enr, model, type, hardware and firmware values
        // here, whatever the device.
        device.addProperty("enr", "FFFFFFFFFFFFFFFF");
        device.addProperty("product_model", "HL5N");
        device.addProperty("product_type", "1");
        device.addProperty("hardware_ver", "1.0");
        device.addProperty("firmware_ver", "4.9.1.60");
        device.addProperty("role", 1);
        device.addProperty("nickname", "");
        device.addProperty("device_logo", "");
        device.addProperty("binding_user_nickname", "");
        device.addProperty("ssid", ssid);
        device.addProperty("ip", "");
        device.add("_user_id", binding.get("_user_id"));
        Backend.state.insert("cloud_devices", device);
        binding.addProperty("device_mac", mac);
        CameraState.add(p2pId, mac);
        return true;
    }
}
