/*
 * Tracks the position in an ordered list of InstallFlowItem steps. The navigation methods move
 * currentItemId, and loadFragment passes the item's fragment, tag and index to the callback only
 * when that index is in range. setCallback must be called before navigating, since the callback
 * field starts null.
 */
package com.brimelio.homeinsurance.managers.self_install;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brimelio.homeinsurance.models.InstallFlowItem;

import java.util.ArrayList;
import java.util.List;

public class SelfInstallFragmentManager {

    private SelfInstallFragmentManagerCallback callback;

    /**
     * Not clamped when updateFragments swaps in a shorter list; the getters check bounds
     * themselves.
     */
    private int currentItemId;

    private List<InstallFlowItem> fragmentsData = new ArrayList<>();

    public void setCallback(SelfInstallFragmentManagerCallback callback) {
        if (callback == null) {
            initDefaultCallback();
        } else {
            this.callback = callback;
        }
    }

    /**
     * Keeps the given list itself rather than a copy, and leaves the current index unchanged.
     */
    public void updateFragments(List<InstallFlowItem> data) {
        this.fragmentsData = data;
    }

    public void reloadFlow() {
        currentItemId = 0;
        loadFragment();
    }

    /**
     * Out-of-range indexes are ignored, leaving the position unchanged.
     */
    public void setCurrentFragment(int itemId) {
        if (itemId < 0 || itemId >= getFragmentsSize()) {
            return;
        }
        currentItemId = itemId;
        loadFragment();
    }

    /**
     * Jumps to the first step whose tag matches case-insensitively; an unknown tag does nothing,
     * and a null tag restarts at step 0.
     */
    public void nextPageByTag(String tag) {
        if (fragmentsData == null || fragmentsData.size() <= 0) {
            return;
        }
        if (tag != null) {
            for (int i = 0; i < fragmentsData.size(); i++) {
                if (tag.equalsIgnoreCase(fragmentsData.get(i).getTag())) {
                    currentItemId = i;
                    loadFragment();
                    break;
                }
            }

        } else {
            currentItemId = 0;
            loadFragment();
        }
    }

    public void nextFragment() {
        if (currentItemId + 1 < fragmentsData.size()) {
            currentItemId++;
            loadFragment();
        }
    }

    public void previousFragment() {
        // The back permission is read from the current step, not the target; e.g. at step 2, step
        // 2's flag decides the move to step 1.
        if (currentItemId - 1 >= 0 && fragmentsData.get(currentItemId).isBackIsAllowed()) {
            currentItemId--;
            loadFragment();
        }
    }

    public InstallFlowItem getCurrentFragmentData() {
        // Only the upper bound is checked; the navigation methods never make the index negative.
        if (currentItemId >= getFragmentsSize()){
            return null;
        }
        return fragmentsData.get(currentItemId);
    }

    public InstallFlowItem getFragmentByTag(String tag) {
        for (InstallFlowItem item : fragmentsData) {
            // Matches case-sensitively, unlike nextPageByTag.
            if (item.getTag().equals(tag)) {
                return item;
            }
        }
        return null;
    }

    public boolean isBackAllowed() {
        // A missing current step, past the end or in an empty list, counts as allowing back.
        return getCurrentFragmentData() == null || getCurrentFragmentData().isBackIsAllowed();
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public String getCurrentItemTag() {
        if (getFragmentsSize() > currentItemId && currentItemId >= 0) {
            return fragmentsData.get(currentItemId).getTag();
        } else {
            return "";
        }
    }

    public Fragment getCurrentFragment() {
        if (getFragmentsSize() > currentItemId && currentItemId >= 0) {
            return fragmentsData.get(currentItemId).getFragmentView();
        } else {
            return null;
        }
    }

    public int getFragmentsSize() {
        return fragmentsData.size();
    }

    private void loadFragment() {
        loadFragment(null);
    }

    private void loadFragment(Bundle args) {
        if (getFragmentsSize() > currentItemId && currentItemId >= 0) {
            InstallFlowItem item = fragmentsData.get(currentItemId);
            // The no-argument overload passes null, so arguments are only set when a caller
            // supplies them.
            if (args != null) {
                item.setArgs(args);
            }
            callback.onFragmentChange(item.getFragmentView(), item.getTag(), currentItemId);
        }
    }

    private void initDefaultCallback() {
        // A no-op that setCallback(null) installs, so that navigation has a callback to call.
        this.callback = (fragment, tag, currentItemId1) -> {
        };
    }
}
