// Stand-in for WiseFy 3.x (com.isupatches:wisefy, not on Maven Central): connect results.
package com.isupatches.wisefy.callbacks;

public interface ConnectToNetworkCallbacks {
    void connectedToNetwork();

    void failureConnectingToNetwork();

    void networkNotFoundToConnectTo();

    void wisefyFailure(int wisefyReturnCode);
}
