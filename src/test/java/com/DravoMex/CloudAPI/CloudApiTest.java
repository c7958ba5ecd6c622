package com.DravoMex.CloudAPI;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.DravoMex.DRAVOMEX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {

    /** Set up as the app sets it up, the camera cloud takes a gateway's sub-device list request. */
    @Test
    public void aGatewaysSubDeviceListIsRequestedOnceTheCloudIsSetUp() {
        DRAVOMEX.init(ApplicationProvider.getApplicationContext(), new Intent(), false);
        assertTrue(CloudApi.instance().getSubDeviceList(new ControlHandler(), "2CAA8E000009", "2CAA8E000010", "2CAA8E000011", 1));
    }
}
