// Stand-in for WiseFy 3.x (com.isupatches:wisefy, not on Maven Central): remove-network results.
package com.isupatches.wisefy.callbacks;

public interface RemoveNetworkCallbacks {
    void failureRemovingNetwork();

    void networkNotFoundToRemove();

    void networkRemoved();

    void wisefyFailure(int wisefyReturnCode);
}
