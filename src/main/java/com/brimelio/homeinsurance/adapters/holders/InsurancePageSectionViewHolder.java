/*
 * Group row of an expandable list whose chevron turns to show whether the group is open. The
 * constructor caches the icon, chevron and container views once, and the other methods restyle the
 * row from them. The expand and collapse overrides swing the chevron after the group holder's own
 * handling.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class InsurancePageSectionViewHolder extends GroupViewHolder {

    /**
     * These three can be null if the row layout lacks the id, which is why the styling methods
     * check them first.
     */
    ImageView buttonIcon;
    ImageView chevronIcon;
    LinearLayout mainLayout;

    public InsurancePageSectionViewHolder(View itemView) {
        super(itemView);
        buttonIcon = itemView.findViewById(R.id.section_icon);
        chevronIcon = itemView.findViewById(R.id.chevron);
        mainLayout = itemView.findViewById(R.id.section);
    }

    public void setTitle(String title) {
        ((CustomTextView) itemView.findViewById(R.id.insurance_page_item_title)).setText(title);
    }

    public void setSectionIcon(int resourceId) {
        if (buttonIcon != null) {
            buttonIcon.setImageResource(resourceId);
            buttonIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE removes the views from layout, and this state stays on the holder until setSectionIcon
     * shows the icon again.
     */
    public void displayAsHeader(Context context) {
        if (buttonIcon != null) {
            buttonIcon.setVisibility(View.GONE);
        }
        if (chevronIcon != null) {
            chevronIcon.setVisibility(View.GONE);
        }
        if (mainLayout != null) {
            mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.header_background));
        }
    }

    @Override
    public void expand() {
        super.expand();
        // animate() turns the chevron to an absolute 90 degrees, so repeated calls stay at 90.
        chevronIcon.animate().rotation(90);
    }

    @Override
    public void collapse() {
        super.collapse();
        chevronIcon.animate().rotation(0);
    }
}
