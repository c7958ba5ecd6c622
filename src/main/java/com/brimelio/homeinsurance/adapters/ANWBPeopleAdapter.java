/*
 * Extends PeopleAdapter into a sectioned list with a users section and, if enabled, a trustee
 * section at index 1. Every section shows at least one item row; when its data is empty, that row
 * is bound but hidden. Every section also ends with a footer button. Button visibility, the info
 * view and the selected menu id come from the section index, the constructor flags and
 * addUserCallback. A button click passes that id to addUserCallback.showAddWayChooser.
 */
package com.brimelio.homeinsurance.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimelio.homeinsurance.adapters.holders.PeopleItemViewHolder;
import com.brimelio.homeinsurance.adapters.holders.PeopleListButtonViewHolder;
import com.brimelio.homeinsurance.data.DataBaseManager;
import com.brimelio.homeinsurance.interfaces.addUser.AddUserWayChooserCallback;
import com.brimelio.homeinsurance.viewmodels.PeopleViewModel;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.retail.android.R;

public class ANWBPeopleAdapter extends PeopleAdapter {

    /**
     * Supplies the last selected menu ids and opens the add-way chooser from the footer buttons.
     */
    AddUserWayChooserCallback addUserCallback;
    /**
     * Controls only the users section's footer button; the trustee button is always shown.
     */
    boolean isAddUserVisible;
    boolean isTrusteeSectionVisible;

    public ANWBPeopleAdapter(PeopleViewModel peopleViewModel, AddUserWayChooserCallback addUserCallback, boolean isTrusteeSectionVisible, boolean isAddUserVisible, TenantManager tenantManager, Context context, DataBaseManager dataBaseManager) {
        super(peopleViewModel, tenantManager, context, dataBaseManager);
        this.addUserCallback = addUserCallback;
        this.isTrusteeSectionVisible = isTrusteeSectionVisible;
        this.isAddUserVisible = isAddUserVisible;
    }

    @Override
    public int getNumberOfSections() {
        // The flag is fixed at construction, so the adapter has either one section or two for its
        // whole life.
        if (isTrusteeSectionVisible) return 2;
        else return 1;
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        // A section missing from the data or holding no items still counts one row. For example,
        // section 1 with only one section entry gives size 0 and then 1 row, while a section with
        // 3 items gives 3.
        int subDataSize = data.getSectionActions().size() > section ? data.getSectionActions().get(section).itemData.size() : 0;
        return subDataSize == 0 ? 1 : subDataSize;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemIndexOverall) {
        PeopleItemViewHolder holder = (PeopleItemViewHolder) viewHolder;
        // This check matches getNumberOfItemsInSection, so the placeholder row for an empty or
        // missing section is hidden with GONE and only real rows reach the parent binding.
        if (data.getSectionActions().size() > sectionIndex &&
                data.getSectionActions().get(sectionIndex).itemData.size() > 0) {
            holder.mainView.setVisibility(View.VISIBLE);
            super.onBindItemViewHolder(viewHolder, sectionIndex, itemIndex, itemIndexOverall);
        } else {
            holder.mainView.setVisibility(View.GONE);
        }
    }

    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        // A fresh footer layout is inflated for each footer holder, even though the local name
        // calls it a header.
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_list_bottom_button, parent, false);
        return new PeopleListButtonViewHolder(headerView);
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        // Every section ends with the add-person button footer, whether or not it has items.
        return true;
    }

    @Override
    public void onBindFooterViewHolder(FooterViewHolder holder, int sectionIndex, int viewType) {
        PeopleListButtonViewHolder peopleListButtonViewHolder = (PeopleListButtonViewHolder) holder;
        String buttonText;
        Resources r = peopleListButtonViewHolder.itemView.getContext().getResources();
        int isButtonEnabled;
        int lastSelectedMenuItem;
        // Section 1 is the trustee section; any other section is the users section
        if (sectionIndex == 1) {
            buttonText = r.getString(R.string.people_list_section_trustee_button);
            isButtonEnabled = View.VISIBLE;
            // The selected id is read when the footer is bound and kept by the click listener, so
            // a click uses the value from the latest bind.
            lastSelectedMenuItem = addUserCallback.getAddUserContactSelectedId();
            peopleListButtonViewHolder.info.setVisibility(View.VISIBLE);
        } else {
            peopleListButtonViewHolder.info.setVisibility(View.GONE);
            buttonText = r.getString(R.string.people_list_section_user_button);
            isButtonEnabled = isAddUserVisible ? View.VISIBLE : View.GONE;
            lastSelectedMenuItem = addUserCallback.getAddUserUserSelectedId();
        }
        peopleListButtonViewHolder.button.setVisibility(isButtonEnabled);
        // A hidden button gets no new listener; when it is visible, each click opens the chooser
        // with this section's last selected id.
        if (isButtonEnabled == View.VISIBLE)
            peopleListButtonViewHolder.button.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    addUserCallback.showAddWayChooser(lastSelectedMenuItem);
                }
            });
        // The label is set for both sections, even when the button itself is hidden.
        peopleListButtonViewHolder.buttonLabel.setText(buttonText);
    }
}
