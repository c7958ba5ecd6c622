/*
 * Describes one step of an install flow: a fragment, a tag that identifies it, and whether going
 * back from it is allowed, which defaults to true.
 */
package com.brimelio.homeinsurance.models;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class InstallFlowItem {

    private String tag;
    private Fragment fragmentView;
    private boolean backIsAllowed = true;

    public InstallFlowItem(Fragment fragmentView, String tag) {
        setTag(tag);
        setFragmentView(fragmentView);
    }

    /**
     * Same as the two-argument constructor but overrides the default back permission.
     */
    public InstallFlowItem(Fragment fragmentView, String tag, boolean backIsAllowed) {
        setTag(tag);
        setFragmentView(fragmentView);
        setBackIsAllowed(backIsAllowed);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Fragment getFragmentView() {
        return fragmentView;
    }

    public void setFragmentView(Fragment fragmentView) {
        this.fragmentView = fragmentView;
    }

    public boolean isBackIsAllowed() {
        return this.backIsAllowed;
    }

    public void setBackIsAllowed(boolean backIsAllowed) {
        this.backIsAllowed = backIsAllowed;
    }

    /**
     * Sets arguments on the held fragment; if no fragment was set, this throws.
     */
    public void setArgs(Bundle args) {
        this.fragmentView.setArguments(args);
    }
}
