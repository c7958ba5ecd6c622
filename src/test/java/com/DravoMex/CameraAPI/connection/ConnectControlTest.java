/*
 * Drives ConnectControl through a full connection to a camera registered with CameraState, whose
 * params map each test seeds or reads. Each test initialises a control with a main-looper Handler
 * that records every message code in ui. It then starts the connection and waits for particular
 * codes before checking getters and camera params. await alternates running the Robolectric main
 * looper with short sleeps, so work on other threads can post its messages. The camera is stopped
 * in finally, so a failed assertion does not leave a connection running.
 */
package com.DravoMex.CameraAPI.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.DravoMex.Obj.CameraInfo;
import com.tutk.IOTC.CameraState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ConnectControlTest {
    /**
     * Every message code the control sends to the Handler, in arrival order. await polls this
     * list, and a test clears it when it needs to wait for a code to arrive again.
     */
    private final List<Integer> ui = new CopyOnWriteArrayList<>();

    /** Connects over P2P (challenge answered, camera info read), sets night vision, reads it back. */
    @Test
    public void settingSetOnTheCameraIsReadBack() throws Exception {
        CameraState camera = CameraState.add("HLTEST0000000000000001", "2CAA8E000001");
        CameraInfo info = new CameraInfo();
        info.setMac(camera.mac);
        info.setP2pID(camera.uid);
        ConnectControl control = ConnectControl.instance(camera.mac);
        control.init(new Handler(Looper.getMainLooper(), m -> ui.add(m.what)), info, "test");
        try {
            control.startConnectCamera();
            // Both 21002 and 10030 must arrive before the firmware version and night vision
            // getters are read.
            await(21002);
            await(10030);
            assertEquals("4.9.1.60", control.getFirmwareVersion());
            assertEquals(1, control.getNightVisionStatus());

            // Sends 3 to the camera. The test waits for 10005 and then checks that the camera's
            // param 2 holds "3".
            control.func_setNightVision(3);
            await(10005);
            assertEquals("3", camera.params.get(2));
            // The local value is reset to 0 and ui is cleared. The next 10030, and the value 3,
            // can then only come from a fresh read of the camera's settings.
            control.setNightVisionStatus(0);
            ui.clear();
            control.func_getAllCamParam();
            await(10030);
            assertEquals(3, control.getNightVisionStatus());
        } finally {
            control.stopCurrentCamera("test");
        }
    }

    /**
     * The alarm zone read with the camera info keeps its own start Y (taken as the info arrives, before the
     * settings read that follows it sets the zone again).
     */
    @Test
    public void theAlarmZoneReadWithTheCameraInfoKeepsItsStartY() throws Exception {
        CameraState camera = CameraState.add("HLTEST0000000000000002", "2CAA8E000002");
        // Seeds params 29 and 30 with the X and Y values, 10 and 40, that the test expects the
        // Handler to capture.
        camera.params.put(29, "10");
        camera.params.put(30, "40");
        CameraInfo info = new CameraInfo();
        info.setMac(camera.mac);
        info.setP2pID(camera.uid);
        ConnectControl control = ConnectControl.instance(camera.mac);
        // This is an array because the lambda can only capture effectively final variables, but it
        // can still write into an array's elements.
        int[] zone = new int[2];
        control.init(new Handler(Looper.getMainLooper(), m -> {
            if (m.what == 21002) {
                zone[0] = control.getAlarmZoneX();
                zone[1] = control.getAlarmZoneY();
            }
            // ui.add always returns true for a list, so the Handler callback reports every message
            // as handled.
            return ui.add(m.what);
        }), info, "test");
        try {
            control.startConnectCamera();
            await(21002);
            assertEquals(10, zone[0]);
            assertEquals(40, zone[1]);
        } finally {
            control.stopCurrentCamera("test");
        }
    }

    private void await(int what) throws InterruptedException {
        // Up to 500 rounds of looper idling plus a 20 ms sleep, about 10 s in all, for a code to
        // show up.
        for (int i = 0; i < 500 && !ui.contains(what); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // On timeout, the failure message lists every code seen so far, which shows how far the
        // connection got.
        assertTrue("no message " + what + " in " + ui, ui.contains(what));
    }
}
