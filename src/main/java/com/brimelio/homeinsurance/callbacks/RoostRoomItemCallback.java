/*
 * Reports a clicked room item with its name, id and whether it is deleted.
 */
package com.brimelio.homeinsurance.callbacks;

public interface RoostRoomItemCallback {
    void onItemClick(String roomName, int roomId, boolean isDeletedRoom);
}
