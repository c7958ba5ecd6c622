package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Attachment tile with title, preview image, remove icon and main view.
 */
public class InsuranceAttachmentViewHolder extends BaseViewHolder {

    @BindView
    public TextView textViewTitle;
    @BindView
    public ImageView imageView;
    @BindView
    public ImageView removeIcon;
    @BindView
    public View mainView;

    public InsuranceAttachmentViewHolder(View itemView) {
        super(itemView);
    }
}
