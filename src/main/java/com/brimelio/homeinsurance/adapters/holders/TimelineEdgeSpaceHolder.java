/*
 * Holds a single View bound to edge_space_view. TimelineEdgeSpaceHolder_ViewBinding assigns and
 * clears it.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class TimelineEdgeSpaceHolder extends BaseViewHolder {

    @BindView(R.id.edge_space_view)
    public View space;

    /**
     * Protected, and passes null to the base constructor in place of an item view.
     */
    protected TimelineEdgeSpaceHolder() {
        super(null);
    }
}
