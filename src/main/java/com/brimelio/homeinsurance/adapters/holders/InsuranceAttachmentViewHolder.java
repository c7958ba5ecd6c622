/*
 * Holds the title, image, remove icon and main container views of one attachment list item.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class InsuranceAttachmentViewHolder extends BaseViewHolder {

    @BindView(R.id.item_attachment_text)
    public TextView textViewTitle;
    @BindView(R.id.item_attachment_image)
    public ImageView imageView;
    @BindView(R.id.item_attachment_remove_icon)
    public ImageView removeIcon;
    /**
     * Bound from main_view, the same id EventItemViewHolder binds as linearLayout.
     */
    @BindView(R.id.main_view)
    public View mainView;

    public InsuranceAttachmentViewHolder(View itemView) {
        super(itemView);
    }
}
