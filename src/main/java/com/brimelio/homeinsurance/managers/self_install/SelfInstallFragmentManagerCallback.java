/*
 * Receives the fragment, tag and index of each step shown.
 */
package com.brimelio.homeinsurance.managers.self_install;

import androidx.fragment.app.Fragment;

public interface SelfInstallFragmentManagerCallback {
    void onFragmentChange(Fragment fragment, String tag, int currentItemId);
}
