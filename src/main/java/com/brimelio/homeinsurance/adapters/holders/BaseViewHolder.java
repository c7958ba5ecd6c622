/*
 * Every holder built on this class has its annotated view fields bound by ButterKnife inside the
 * constructor, so subclasses can use those fields straight after calling super(itemView).
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Binds the annotated view fields of its subclasses.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
