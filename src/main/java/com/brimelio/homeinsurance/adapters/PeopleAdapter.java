/*
 * Renders a sectioned people list through SectioningAdapter, with one header per section and rows
 * taken from HeaderData entries in the PeopleViewModel. Sections and items are read from
 * data.getSectionActions() on every count and bind call, so updateData only swaps the model and
 * asks every section to refresh. A row tap routes by item type: 0 opens the user's own profile, 2
 * opens a trustee screen chosen by tenant rules and trustee status, and any other type opens a
 * user or invitation screen chosen by invitation status. Headers show an info icon with a help
 * dialog when the "people-help" feature is enabled.
 */
package com.brimelio.homeinsurance.adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.account.MyProfileActivity;
import com.brimelio.homeinsurance.activities.people.ManageInvitationActivity;
import com.brimelio.homeinsurance.activities.people.ManageTrusteeActivity;
import com.brimelio.homeinsurance.activities.people.ManageUserActivity;
import com.brimelio.homeinsurance.adapters.holders.PeopleItemViewHolder;
import com.brimelio.homeinsurance.adapters.holders.PeopleSectionHeaderViewHolder;
import com.brimelio.homeinsurance.data.DataBaseManager;
import com.brimelio.homeinsurance.models.HeaderData;
import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;
import com.brimelio.homeinsurance.viewmodels.PeopleSectionItemViewModel;
import com.brimelio.homeinsurance.viewmodels.PeopleViewModel;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.retail.android.R;

public class PeopleAdapter extends SectioningAdapter {

    /**
     * Every section entry is cast to HeaderData and every item to PeopleSectionItemViewModel, so
     * the model must hold those types or binding throws ClassCastException.
     */
    protected PeopleViewModel data;
    /**
     * Used by the help dialog for strings, inflation and the AlertDialog; the row clicks use the
     * clicked view's context instead.
     */
    protected Context context;
    protected TenantManager tenantManager;
    protected DataBaseManager dataBaseManager;

    public PeopleAdapter(PeopleViewModel data,
                         TenantManager tenantManager,
                         Context context,
                         DataBaseManager dataBaseManager) {
        this.data = data;
        this.tenantManager = tenantManager;
        this.context = context;
        this.dataBaseManager = dataBaseManager;
    }

    public void updateData(PeopleViewModel data) {
        this.data = data;
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getNumberOfSections() {
        return data.getSectionActions().size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // The item count of a section is the size of its HeaderData itemData list.
        HeaderData sectionData = (HeaderData) data.getSectionActions().get(sectionIndex);
        return sectionData.itemData.size();
    }

    @Override
    public PeopleItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_people_list, parent, false);

        return new PeopleItemViewHolder(itemView);
    }

    @Override
    public PeopleSectionHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.lists_header, parent, false);

        return new PeopleSectionHeaderViewHolder(view);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header is a bare full-width view with wrap-content height and no content of
        // its own.
        View wrapper = new View(parent.getContext());
        wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new GhostHeaderViewHolder(wrapper);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(ItemViewHolder itemHolder, int sectionIndex, int itemIndex, int itemType) {
        PeopleSectionItemViewModel item = (PeopleSectionItemViewModel) ((HeaderData) data.getSectionActions()
                .get(sectionIndex)).itemData.get(itemIndex);
        PeopleItemViewHolder holder = (PeopleItemViewHolder) itemHolder;
        String itemText = item.getTitleText();

        // A visible status is appended in brackets; e.g. title "Owner" with status "pending" shows
        // "Owner (pending)".
        if (item.isStatusVisible()) {
            itemText += " (" + item.getStatus() + ")";
        }

        holder.tv_person.setText(itemText);
        // A new listener is set on each bind so the click acts on this bind's item.
        setOnItemClick(holder.mainView, item);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        HeaderData headerData = (HeaderData) data.getSectionActions().get(sectionIndex);
        PeopleSectionHeaderViewHolder headerHolder = (PeopleSectionHeaderViewHolder) viewHolder;

        headerHolder.titleTextView.setText(headerData.titleText);

        // Only the enabled case touches the icon; when the feature is off its visibility stays as
        // the layout or the holder already has it.
        if (dataBaseManager.isFeatureEnabled("people-help")) {
            headerHolder.infoIcon.setVisibility(View.VISIBLE);
            headerHolder.infoIcon.setOnClickListener(v -> displayDialogInfo(headerData.titleText));
        }
    }

    private void setOnItemClick(View view, PeopleSectionItemViewModel item) {
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (item.getType() == 0) {
                    Intent changeProfile = new Intent(view.getContext(), MyProfileActivity.class);
                    view.getContext().startActivity(changeProfile);
                } else if (item.getType() == 2) {
                    handleTrusteeOnClick(view, v, item);
                } else {
                    openUserDetailsActivity(view.getContext(), item);
                }
            }
        });
    }

    private void handleTrusteeOnClick(View rootView, View view, PeopleSectionItemViewModel item) {
        // The pending-invitation screen opens only when the tenant requires trustees to accept and
        // this trustee's status is false; otherwise, including whenever acceptance is not
        // required, the manage screen opens.
        if (tenantManager.shouldTrusteeInvitationBeAccepted() && !item.getTrusteeStatus()) {
            openTrusteeInvitationPendingActivity(view.getContext(), item);
        } else {
            openManageTrusteeActivity(rootView, item);
        }
    }

    private void openTrusteeInvitationPendingActivity(Context context, PeopleSectionItemViewModel item) {
        Intent geInvitationDetailsActivity = new Intent(context, ManageInvitationActivity.class);
        // Passes the trustee object under "trustee_data"; openManageTrusteeActivity puts
        // getThingToPut under the same key, plus "trustee_id".
        geInvitationDetailsActivity.putExtra("trustee_data", item.getTrustee());
        context.startActivity(geInvitationDetailsActivity);
    }

    private void openManageTrusteeActivity(View view, PeopleSectionItemViewModel item) {
        Intent intent = new Intent(view.getContext(), ManageTrusteeActivity.class);
        intent.putExtra("trustee_data", item.getThingToPut());
        intent.putExtra("trustee_id", item.getDataId());
        view.getContext().startActivity(intent);
    }

    private void openUserDetailsActivity(Context context, PeopleSectionItemViewModel item) {
        Intent intent;

        // The status is compared ignoring case, so "Accepted" also opens the manage-user screen;
        // any other status, including null, opens the invitation screen. Both screens receive the
        // invitation data under "user_data".
        if ("accepted".equalsIgnoreCase(item.getInvitationData().getStatus())) {
            intent = new Intent(context, ManageUserActivity.class);
        } else {
            intent = new Intent(context, ManageInvitationActivity.class);
        }

        intent.putExtra("user_data", item.getInvitationData());
        context.startActivity(intent);
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Returns true for every index, so each section always gets a header view.
        return true;
    }

    private void displayDialogInfo(String titleHeader) {

        // Title and content are picked by comparing the header text to the users section title;
        // any other header gets the emergency-contact title and content.
        String dialogTitle = titleHeader.equals(context.getString(R.string.people_list_section_user_title))
                ? context.getString(R.string.people_users_info_title)
                : context.getString(R.string.people_emergency_contact_info_title);
        String dialogContent = titleHeader.equals(context.getString(R.string.people_list_section_user_title))
                ? context.getString(R.string.people_users_info_content)
                : context.getString(R.string.people_emergency_contact_info_content);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the AlertDialog provides the container through
        // setView.
        View dialogView = inflater.inflate(R.layout.help_dialog, null);
        TextView titleTextView = dialogView.findViewById(R.id.settingsInfoBannerTitle);
        titleTextView.setText(dialogTitle);
        TextView textTextView = dialogView.findViewById(R.id.settingsInfoBannerText);
        textTextView.setText(dialogContent);

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .show();


        // The window is read after show(), and its background is made transparent so only the
        // inflated layout's own background shows.
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button closeDialog = dialogView.findViewById(R.id.settingsInfoBannerButton);
        closeDialog.setText(context.getString(R.string.people_info_button));
        // The builder adds no buttons, so the layout's own button is what closes the dialog.
        closeDialog.setOnClickListener(v -> alertDialog.dismiss());
    }
}
