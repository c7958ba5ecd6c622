// Stand-in for WiseFy 3.x (com.isupatches:wisefy, not on Maven Central): add-network results.
package com.isupatches.wisefy.callbacks;

import android.net.wifi.WifiConfiguration;

public interface AddNetworkCallbacks {
    void failureAddingNetwork(int wifiManagerReturn);

    void networkAdded(int newNetworkId, WifiConfiguration networkConfig);

    void wisefyFailure(int wisefyReturnCode);
}
