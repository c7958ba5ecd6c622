/*
 * Opens an add-user way chooser and reads back two selected ids.
 */
package com.brimelio.homeinsurance.interfaces.addUser;

public interface AddUserWayChooserCallback {
    void showAddWayChooser(int typeToSet);
    int getAddUserUserSelectedId();
    int getAddUserContactSelectedId();
}
