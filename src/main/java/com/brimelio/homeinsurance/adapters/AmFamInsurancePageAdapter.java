/*
 * Builds an expandable insurance page list on top of the library's multi-type adapter, with one
 * group row per AmFamInsuranceSection and the section's numeric type choosing both the layout and
 * the binding. Group rows of some types open other screens when tapped, and one type is styled as
 * a header. Child rows of types 3 to 6 are inflated by type, and their buttons are wired to the
 * dialer, links, the Intercom messenger or the adapter callback. The working-hours and
 * home-maintenance rows fill their text from view model LiveData observed with the supplied
 * lifecycle owner, so they update whenever new content arrives.
 */
package com.brimelio.homeinsurance.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.brimelio.homeinsurance.adapters.holders.InsurancePageDescriptionViewHolder;
import com.brimelio.homeinsurance.adapters.holders.InsurancePageHomeEmergancyViewHolder;
import com.brimelio.homeinsurance.adapters.holders.InsurancePageHomeMaintenanceViewHolder;
import com.brimelio.homeinsurance.adapters.holders.InsurancePageInsuranceViewHolder;
import com.brimelio.homeinsurance.adapters.holders.InsurancePageSectionViewHolder;
import com.brimelio.homeinsurance.adapters.holders.InsurancePageTechSupportDescriptionViewHolder;
import com.brimelio.homeinsurance.callbacks.AmfamInsuranceAdapterCallback;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.DialHelper;
import com.brimelio.homeinsurance.helpers.LinkHelper;
import com.brimelio.homeinsurance.viewmodels.AmFamInsuranceSection;
import com.brimelio.homeinsurance.viewmodels.insurance.AmFamInsuranceViewModel;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import io.intercom.android.sdk.Intercom;

import java.util.List;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity;
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity;
import uk.co.elnero.retail.android.R;

/**
 * Group rows use InsurancePageSectionViewHolder; every child holder is a subtype of
 * InsurancePageDescriptionViewHolder, so each child case can return its own holder class.
 */
public class AmFamInsurancePageAdapter extends MultiTypeExpandableRecyclerViewAdapter<InsurancePageSectionViewHolder, InsurancePageDescriptionViewHolder> {

    /**
     * Host hooks used while binding: asking for a section to be expanded and opening the messenger
     * from the reimbursement row.
     */
    AmfamInsuranceAdapterCallback amfamInsuranceAdapterCallback;
    /**
     * Used to inflate child layouts, fill string resources, start activities and open links from
     * the clickable text span.
     */
    Context context;
    /**
     * Source of the LiveData streams that fill the tech support and home maintenance rows.
     */
    private final AmFamInsuranceViewModel amFamInsuranceViewModel;
    /**
     * Owner passed to each LiveData observe call, so those observers follow its lifecycle.
     */
    private final LifecycleOwner lifecycleOwner;
    private final AnalyticsManager analyticsManager;

    public AmFamInsurancePageAdapter(List<? extends ExpandableGroup> groups, DataManager dataManager,
                                     AnalyticsManager analyticsManager, AmfamInsuranceAdapterCallback amfamInsuranceAdapterCallback, Context context, ContentRepository contentRepository, AmFamInsuranceViewModel amFamInsuranceViewModel, LifecycleOwner lifecycleOwner) {
        // The groups list goes to the library, which tracks which groups are expanded and turns
        // that into flat positions.
        super(groups);
        this.amfamInsuranceAdapterCallback = amfamInsuranceAdapterCallback;
        this.context = context;
        this.analyticsManager = analyticsManager;
        this.amFamInsuranceViewModel = amFamInsuranceViewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public InsurancePageSectionViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Every group type shares one row layout; the type only changes icon, click action or
        // header styling at bind time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.amfam_insurance_page_group_item, parent, false);
        return new InsurancePageSectionViewHolder(view);
    }

    @Override
    public InsurancePageDescriptionViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // 3: tech support, 4: home emergency, 5: home maintenance, 6: insurance
        switch (viewType) {
            case 3: {
                View view = LayoutInflater.from(context).inflate(R.layout.amfam_insurance_section_tech_support, parent, false);
                return new InsurancePageTechSupportDescriptionViewHolder(view);
            }
            case 4: {
                View view = LayoutInflater.from(context).inflate(R.layout.amfam_insurance_section_home_emergency, parent, false);
                return new InsurancePageHomeEmergancyViewHolder(view);
            }

            case 5: {
                View view = LayoutInflater.from(context).inflate(R.layout.amfam_insurance_section_home_maintenance, parent, false);
                return new InsurancePageHomeMaintenanceViewHolder(view);
            }

            case 6: {
                View view = LayoutInflater.from(context).inflate(R.layout.amfam_insurance_section_insurance, parent, false);
                return new InsurancePageInsuranceViewHolder(view);
            }


            // A child type outside 3 to 6 still gets the insurance layout and holder, so a view is
            // always created.
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.amfam_insurance_section_insurance, parent, false);
                return new InsurancePageInsuranceViewHolder(view);
            }
        }
    }

    @Override
    public void onBindChildViewHolder(InsurancePageDescriptionViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {

        // The holder cast in each case matches because getChildViewType returned this same group
        // type when the holder was created; for example a type 5 group was given an
        // InsurancePageHomeMaintenanceViewHolder. Any other type leaves the holder unbound.
        switch (((AmFamInsuranceSection) group).getType()) {
            case 3:
                bindTechSupportSectionViewHolder((InsurancePageTechSupportDescriptionViewHolder) holder, group);
                break;
            case 4:
                bindHomeEmergencySectionViewHolder((InsurancePageHomeEmergancyViewHolder) holder, group);
                break;
            case 5:
                bindHomeMaintenanceSectionViewHolder((InsurancePageHomeMaintenanceViewHolder) holder, group);
                break;
            case 6:
                bindInsuranceSectionViewHolder((InsurancePageInsuranceViewHolder) holder, group);
                break;
        }
    }

    @Override
    public void onBindGroupViewHolder(InsurancePageSectionViewHolder holder, int flatPosition, ExpandableGroup group) {
        // The title is set for every group type; the branches below add only the extras for types
        // 7, 8, 9 and 10.
        holder.setTitle(group.getTitle());
        // 7: in-app shop, 9: order history, 8: header, 10: subscription offer
        if (((AmFamInsuranceSection) group).getType() == 7) {
            holder.setSectionIcon(R.drawable.icon_shopping_basket_wheels);
            // Returning true from the group click listener hands the tap to the shop screen
            // instead of the default expand behaviour.
            holder.setOnGroupClickListener(flatPosition1 -> {
                openShopPage();

                return true;
            });
        } else if (((AmFamInsuranceSection) group).getType() == 9) {
            holder.setSectionIcon(R.drawable.icon_32_px_circle_time);
            holder.setOnGroupClickListener(flatPosition1 -> {
                openOrderHistoryPage();

                return true;
            });
        } else if (((AmFamInsuranceSection) group).getType() == 8) {
            // Header styling needs a context for its resources, so the adapter's stored context is
            // passed in.
            holder.displayAsHeader(context);
        } else if (((AmFamInsuranceSection) group).getType() == 10) {
            holder.setSectionIcon(R.drawable.icon_32_px_camera_plus_video);
            holder.setOnGroupClickListener(flatPosition1 -> {
                openSubscriptionOfferPage();

                return true;
            });
        }
        // None of the branches resets an icon, listener or header styling set for another type, so
        // this holder is kept from being recycled and reused for a different group.
        holder.setIsRecyclable(false);
    }

    private void openSubscriptionOfferPage() {
        Intent i = new Intent(context, SubscriptionActivity.class);
        context.startActivity(i);
    }

    private void openShopPage() {
        // Only the shop entry logs an analytics event before starting its activity; the order
        // history and subscription entries do not.
        analyticsManager.logEvent(AnalyticsManager.Page.Companion.getECommerceServices(), AnalyticsManager.Action.Companion.getECommerceShopButton(), null);
        Intent i = new Intent(context, InappShopActivity.class);
        context.startActivity(i);
    }

    private void openOrderHistoryPage() {
        Intent i = new Intent(context, InappShopActivity.class);
        // The extra makes the shop activity open on its order history screen rather than its
        // default start screen.
        i.putExtra(InappShopActivity.startScreen, InappShopActivity.showOrderHistory);
        context.startActivity(i);
    }


    @Override
    public int getChildViewType(int flatPosition, ExpandableGroup group, int childIndex) {
        // A child's view type is its parent group's type, so every child in one group uses the
        // same layout.
        return ((AmFamInsuranceSection) group).getType();
    }

    @Override
    public boolean isChild(int viewType) {
        // Must list the same values handled by onCreateChildViewHolder and onBindChildViewHolder;
        // any value not listed here is treated as a group view type.
        return viewType == 3 ||
                viewType == 4 ||
                viewType == 5 ||
                viewType == 6;
    }


    private void bindTechSupportSectionViewHolder(InsurancePageTechSupportDescriptionViewHolder holder, ExpandableGroup group) {

        holder.chatButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens the Intercom messenger for chat support.
                Intercom.client().displayMessenger();
            }
        });


        holder.callButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The helper is given the clicked view's context and a fixed support number.
                DialHelper.dial(view.getContext(), "+1 555-0100001");
            }
        });

        // Each emitted working-hours value fills a string resource with its three lines, so the
        // text follows the view model.
        amFamInsuranceViewModel.supportWorkingHoursMutableLiveData.observe(lifecycleOwner, supportWorkingHours -> holder.supportWorkingHours.setText(
                context.getString(R.string.insurance_amfam_tech_support_description_pattern,
                        supportWorkingHours.getLine1(),
                        supportWorkingHours.getLine2(),
                        supportWorkingHours.getLine3())));
    }

    private void bindHomeEmergencySectionViewHolder(InsurancePageHomeEmergancyViewHolder holder, ExpandableGroup group) {
        // This local context shadows the adapter field inside this method; only the span built by
        // prepareTextLink still uses the field.
        final Context context = holder.itemView.getContext();
        holder.getHelpButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                DialHelper.dial(context, "+1 555-0100002");
            }
        });
        // Binding this row asks the host to expand the section.
        amfamInsuranceAdapterCallback.expandReadyHomeAssistSection();
        // The span's own click opens the details link, and the movement method set on the next
        // line is what lets a TextView deliver taps to a ClickableSpan.
        holder.insuranceDetailsButton.setText(prepareTextLink(context.getString(R.string.insurance_amfam_click_here_for_details), "https://help.example/faqs/en"));
        holder.insuranceDetailsButton.setMovementMethod(LinkMovementMethod.getInstance());

        // This row gets a span but no link movement method, so a tap reaches the plain click
        // listener below and opens the messenger through the callback.
        holder.insuranceReimbursementClaimButton.setText(prepareTextLink(context.getString(R.string.insurance_amfam_start_a_reimbursement_claim), "https://www.google.com"));
        holder.insuranceReimbursementClaimButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                amfamInsuranceAdapterCallback.openIntercom();
            }
        });
    }

    private void bindHomeMaintenanceSectionViewHolder(InsurancePageHomeMaintenanceViewHolder holder, ExpandableGroup group) {
        // On each emission the header, description, button label and button target are all
        // replaced, so the button opens the URL from the latest value.
        amFamInsuranceViewModel.homeMaintenanceServicesMutableLiveData.observe(lifecycleOwner, homeMaintenanceServices -> {
            holder.header.setText(homeMaintenanceServices.getHeader());
            holder.description.setText(homeMaintenanceServices.getDescription());
            holder.notifyMeButton.setText(homeMaintenanceServices.getButton_label());
            holder.notifyMeButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    LinkHelper.openLink(view.getContext(), homeMaintenanceServices.getButton_url());
                }
            });
        });

        // As with the emergency row, binding this row asks the host to expand the section.
        amfamInsuranceAdapterCallback.expandHomeMaintanceSection();
    }

    private void bindInsuranceSectionViewHolder(InsurancePageInsuranceViewHolder holder, ExpandableGroup group) {

        holder.myAmfamButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The store helper is given an app identifier string, not a web link.
                LinkHelper.openLinkToAppInStore(view.getContext(), "com.amfam.myamfam&hl=en_GB");
            }
        });

        holder.callButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                DialHelper.dial(view.getContext(), "+1 555-0100003");
            }
        });
        holder.learnMoreButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                LinkHelper.openLink(view.getContext(), "https://insurer.example/about");
            }
        });
    }

    /**
     * Returns the whole string underlined and clickable, so a tap anywhere in the text opens the
     * link through the adapter's context; an empty string gives zero-length spans.
     */
    private Spannable prepareTextLink(String textToUnderline, final String clickableLink) {

        int spanEnd = textToUnderline.length();

        Spannable sb = new SpannableString(textToUnderline);
        // The underline is what marks the text as a link; the ClickableSpan added below covers the
        // same range.
        sb.setSpan(new UnderlineSpan(), 0, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                LinkHelper.openLink(context, clickableLink);
            }
        };

        // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the clickable range, while text
        // appended at the end stays outside it.
        sb.setSpan(clickable, 0, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return sb;
    }
}
