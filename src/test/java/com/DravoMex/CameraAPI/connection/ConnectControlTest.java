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
            await(21002);
            await(10030);
            assertEquals("4.9.1.60", control.getFirmwareVersion());
            assertEquals(1, control.getNightVisionStatus());

            control.func_setNightVision(3);
            await(10005);
            assertEquals("3", camera.params.get(2));
            control.setNightVisionStatus(0);
            ui.clear();
            control.func_getAllCamParam();
            await(10030);
            assertEquals(3, control.getNightVisionStatus());
        } finally {
            control.stopCurrentCamera("test");
        }
    }

    private void await(int what) throws InterruptedException {
        for (int i = 0; i < 500 && !ui.contains(what); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no message " + what + " in " + ui, ui.contains(what));
    }
}
