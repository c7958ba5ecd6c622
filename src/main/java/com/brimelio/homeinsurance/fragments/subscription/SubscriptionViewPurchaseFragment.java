/*
 * Shows a subscription offer and runs its purchase through a BillingManager built in
 * onFragmentReady, with this fragment passed in as the SubscriptionPriceInterface callback.
 * Tapping the subscribe view asks the manager to show the subscription flow and raises a progress
 * indicator. The manager then reports the localized price through setSubscriptionPrice and the
 * purchase outcome through getResponseCode. Purchased items are acknowledged, and the
 * acknowledgement callback hands a cleaned price, the currency code and the purchase JSON to the
 * hosting SubscriptionOfferActivity. The fragment casts its activity to that type for the web,
 * fail and done screens, and a spannable terms text links to both documents.
 */
package com.brimelio.homeinsurance.fragments.subscription;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.Constants;
import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.feature_subscription.billing.BillingManager;
import uk.co.elnero.android.feature_subscription.billing.SubscriptionPriceInterface;
import uk.co.elnero.retail.android.R;

/**
 * Subscription purchase fragment.
 */

public class SubscriptionViewPurchaseFragment extends BaseFragment implements SubscriptionPriceInterface {

    public static String TAG = SubscriptionViewPurchaseFragment.class.getSimpleName();

    @BindView(R.id.show_subscription)
    protected TextView subscription;

    @BindView(R.id.boost_subcription_info_price)
    protected TextView titlePriceText;

    @BindView(R.id.expandable_button)
    ImageView expandableButton;

    @BindView(R.id.expandable_text_view)
    ExpandableTextView expandableTextView;

    private BillingManager billingManager;
    /**
     * Tracks whether the expandable text is open so the arrow icon matches it; it starts collapsed
     * and flips on each button click.
     */
    private boolean isTextExpanded = false;

    /**
     * The terms address is opened in an outside viewer through openPdf, while the policy address
     * is shown in the activity's own web screen.
     */
    private static String termsUrl = "https://homecover.example/wp-content/uploads/2019/07/Boost-Terms-and-Conditions-.pdf";
    private static String policyUrl = "https://homecover.example/privacy-policy/";

    public static SubscriptionViewPurchaseFragment newInstance() {
        return new SubscriptionViewPurchaseFragment();
    }

    @Override
    protected void onFragmentReady() {

        // The manager must exist before initButton runs, since the click listener and every later
        // callback read billingManager; passing this routes price and result callbacks back here.
        billingManager = new BillingManager(getContext(), getActivity(), Constants.getSubscriptionItem(getContext()), this);
        initButton();
        setTextFormat();
    }

    private void initButton() {
        subscription.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                billingManager.showSubscription();
                // The progress indicator stays up until getResponseCode or the acknowledgement
                // listener in confirmPurchase hides it.
                getProgressHelper().showProgress();
            }
        });
    }

    private void setTextFormat() {
        // The same text is built twice: sb carries the spans, while fullMessage is the plain copy
        // searched for the link phrases, so indexes found in one match offsets in the other.
        Spannable sb = new SpannableString(String.format(getString(R.string.subscription_offer_terms_and_conditions)));
        String fullMessage = String.format(getString(R.string.subscription_offer_terms_and_conditions));

        // Each link covers the exact substring of a phrase resource; a phrase found at index 40
        // with length 14 gets spans from 40 to 54, the end being exclusive.
        int privacyStartPosition = fullMessage.indexOf(getString(R.string.subscription_privacy_policy));
        int privacyEndPosition = privacyStartPosition + getString(R.string.subscription_privacy_policy).length();
        // Click handling, underline and white colour are three separate spans laid over the same
        // range.
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebView(policyUrl);
            }
        }, privacyStartPosition, privacyEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new UnderlineSpan(), privacyStartPosition, privacyEndPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_1_white)), privacyStartPosition, privacyEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int termsStartPosition = fullMessage.indexOf(getString(R.string.subscription_terms));
        int termsEndPosition = termsStartPosition + getString(R.string.subscription_terms).length();
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPdf(termsUrl);
            }
        }, termsStartPosition, termsEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new UnderlineSpan(), termsStartPosition, termsEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_1_white)), termsStartPosition, termsEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the clickable spans would still be drawn, but taps on them
        // would not reach their onClick methods.
        expandableTextView.setMovementMethod(LinkMovementMethod.getInstance());
        expandableTextView.setText(sb, TextView.BufferType.SPANNABLE);
    }

    private void openWebView(String url) {
        // Navigation is skipped when the fragment is detached and getActivity returns null.
        if(getActivity() != null) {
            ((SubscriptionOfferActivity) getActivity()).initWebFragment(url);
        }
    }

    private void openPdf(String url) {
        // ACTION_VIEW lets the system choose which app displays the document.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_subscription_purchase;
    }

    @Override
    public void setSubscriptionPrice(String price) {
        // The price is inserted into a format resource read through the application context; the
        // update is skipped when the bound view is null.
        if (titlePriceText != null) {
            titlePriceText.setText(String.format(NeosApplication.applicationContext.getString(R.string.subscription_manage_price), price));
        }
    }

    @Override
    public void getResponseCode(BillingResult result, List<Purchase> purchases) {
        // An already owned item marks the button Subscribed and disables it; a user cancel only
        // drops the spinner; service unavailable opens the fail screen with an empty message.
        if(result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
            subscription.setText("Subscribed");
            subscription.setClickable(false);
            getProgressHelper().hideProgress();
        } else if(result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            getProgressHelper().hideProgress();
        } else if(result.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE){
            ((SubscriptionOfferActivity) getActivity()).initFailFragment("");
            getProgressHelper().hideProgress();
        } else if (result.getResponseCode() ==  BillingClient.BillingResponseCode.OK && purchases != null) {
                // Each purchase is acknowledged on its own, and the spinner is left for
                // confirmPurchase's listener to hide.
                for (Purchase purchase : purchases) {
                    confirmPurchase(purchase);
                }
        }else {
            ((SubscriptionOfferActivity) getActivity()).initFailFragment("");
            // This branch is reached for every other code, and also when the code is OK but
            // purchases is null.
            getProgressHelper().hideProgress();
        }
    }

    @OnClick(R.id.expandable_button)
    public void onExpandableButtonClick() {
        // The up arrow shows while expanded and the down arrow while collapsed; toggle runs after
        // either branch.
        if (isTextExpanded) {
            expandableButton.setImageDrawable(getContext().getDrawable(R.drawable.expandable_down_icon));
            isTextExpanded = false;
        } else  {
            expandableButton.setImageDrawable(getContext().getDrawable(R.drawable.expandable_up_icon));
            isTextExpanded = true;
        }
        expandableTextView.toggle();
    }

    @OnClick(io.intercom.android.R.id.close_button)
    public void onCloseButtonClick() {
        // Closing goes through the activity's back handling, the same path as the system back key.
        getActivity().onBackPressed();
    }

    /**
     * Purchases in any state other than PURCHASED get no acknowledgement and no screen change
     * here.
     */
    private void confirmPurchase(Purchase purchase) {

        // Check state payment and send confirmation Google
        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Listener Confirmation
            AcknowledgePurchaseResponseListener listener = billingResult -> {
                // The listener runs once the acknowledgement completes and does not read
                // billingResult; it does nothing if the fragment has lost its activity by then.
                if (getActivity() != null) {

                    // Clean price and map
                    String price = billingManager.getSkuDetailsItem().getPrice().replaceAll("[^\\d.,]", "").replace(",", ".");

                    // The SKU price keeps only digits, dots and commas, then commas become dots,
                    // so "4,99 €" becomes "4.99". A dot left at the end by a currency suffix is
                    // cut, so "100 Rs." becomes "100." and then "100".
                    if (price.substring(price.length() - 1).equals(".")) {
                        price = price.substring(0, price.length() - 1);
                    }
                    ((SubscriptionOfferActivity) getActivity()).initDoneFragment(price, billingManager.getSkuDetailsItem().getPriceCurrencyCode(), purchase.getOriginalJson());
                    getProgressHelper().hideProgress();
                }
            };

            // Params Confirmation
            AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
            // The purchase token names which purchase is acknowledged; the developer payload is
            // copied across with it.
            acknowledgePurchaseParams.setDeveloperPayload(purchase.getDeveloperPayload());
            acknowledgePurchaseParams.setPurchaseToken(purchase.getPurchaseToken());

            // Send ConfirmationLIstener for first purchase
            AcknowledgePurchaseParams acknowledgePurchaseParamsResult = acknowledgePurchaseParams.build();
            // Acknowledgement runs asynchronously on the manager's BillingClient, so the done
            // screen appears only when the listener above is called.
            billingManager.getBillingClient().acknowledgePurchase(acknowledgePurchaseParamsResult, listener);
            }

        }

    /**
     * Left empty because purchasing starts only from the button click, not when the client becomes
     * ready.
     */
    @Override
    public void onBillingClientReady(BillingClient billingClient) {

    }
}
