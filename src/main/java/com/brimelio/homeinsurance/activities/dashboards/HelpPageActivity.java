/*
 * Builds the support and feedback screen, which holds help buttons, a marketing-consent switch, a
 * promotional ad and sections that depend on the tenant. onActivityReady sets up the toolbar,
 * starts loading the user's consent into the switch, and then shows or hides sections by tenant
 * and feature flags. Most buttons open a WebViewFragment on a URL taken from string resources,
 * placed by showFragment into the container id this class returns. The message centre button opens
 * the support chat, and the ad button opens a browser. Consent changes are sent through the user
 * repository, and a failed load or update shows a general error dialog; both requests are added to
 * the inherited subscriptions collection.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.fragments.web.WebViewFragment;
import com.brimelio.homeinsurance.viewmodels.LoginWithHomeViewModel;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_injection.modules.repositories.extensions.UserRepositoryExtensionKt;
import uk.co.elnero.retail.android.R;

public class HelpPageActivity extends BaseActivity {

    public static final String TAG = HelpPageActivity.class.getSimpleName();

    @BindView(R.id.news_and_offers_switch) SwitchCompat newsAndOffersSwitch;
    @BindView(R.id.sensepack_section) LinearLayout sensepackSection;
    @BindView(R.id.social_buttons_container) LinearLayout socialButtonsContainer;
    @BindView(R.id.join_the_community_header) LinearLayout joinTheCommunityHeader;
    @BindView(R.id.news_offers_contents) FrameLayout newsContent;
    @BindView(R.id.feature_requests_button) FrameLayout featureRequestsButton;
    @BindView(R.id.smart_ad_view) ConstraintLayout smartAdView;
    @BindView(R.id.smart_ad_button) Button smartAdButton;
    @BindView(R.id.help_boost_button) LinearLayout helpBoostButton;
    @BindView(R.id.shop_area) LinearLayout shopArea;

    @Override protected int getLayout() {
        return R.layout.activity_help_page;
    }

    /**
     * The visibility setters only read flags, so their order does not matter. Loading the consent
     * and fetching the ad text are asynchronous and update their views later.
     */
    @Override protected void onActivityReady(Bundle savedInstanceState) {
        initToolbar();
        getUserMarketingConsent();
        setBoostVisibility();
        setSensepackSectionVisibility();
        setSocialSectionsVisibility();
        setFeatureRequestsVisibility();
        setSmartAdButtonText();
        setShopVisibility();
    }

    private void initToolbar() {
        // With no toolbar, nothing is set up here. The title is set only when an action bar is
        // present, while the back arrow always finishes the activity.
        if (toolbar != null) {
            if (getSupportActionBar() != null) getSupportActionBar().setTitle(getString(R.string.support_and_feedback));
            toolbar.setNavigationOnClickListener(view -> finish());
        }
    }

    @OnClick void onHelpSmartcamButtonClick() {
        // Every help page button uses this same pattern: the same fragment tag, true as the third
        // argument, and a different URL resource.
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_smartcam_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onHelpBoostButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_boost_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onHelpSupportButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_support_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onHelpLeakSensorButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_support_leak_sensor_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onHelpMotionSensorButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_support_motion_sensor_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onHelpContactSensorButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_support_contact_sensor_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onSupportCenterButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_support_center_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onKnownBugsButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_known_bugs_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onFeatureRequestsButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_feature_requests_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onMessageCentreButton() {
        // Unlike the other help buttons, this one opens the support chat rather than a web page.
        supportChat.showChat();
    }

    @OnClick void onShopButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_shop_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onOrdersAndShippingButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_orders_and_shipping_url)), WebViewFragment.TAG, true);
    }

    /**
     * This handler is bound to the news_offers_contents frame, so it flips the switch itself and
     * sends the new checked state straight to setUserMarketingConsent.
     */
    @OnClick void onNewsAndContentsSwitchClick() {
        if (newsAndOffersSwitch.isChecked()) {
            newsAndOffersSwitch.setChecked(false);
            setUserMarketingConsent(false);
        } else {
            newsAndOffersSwitch.setChecked(true);
            setUserMarketingConsent(true);
        }
    }

    @OnClick void onTwitterButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_twitter_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onFacebookButtonCick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_facebook_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onInstagramButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_instagram_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onYouTubeButtonClick() {
        showFragment(WebViewFragment.newInstance(getString(R.string.help_page_youtube_url)), WebViewFragment.TAG, true);
    }

    @OnClick void onSmartAdButtonClick() {
        // The analytics event records the current value of the remote config key that also labels
        // the button.
        String buttonText = firebaseRemoteConfig.getString("sense_promotion_button");

        analyticsManager.sendEvent("sensepack_ad_support_page_buy_now", "AdButtonText", buttonText);

        // ACTION_VIEW hands the page to whichever app handles it, outside this activity.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("https://shop.example/"));
        startActivity(browserIntent);
    }

    private void setSmartAdButtonText() {
        // When the sensepack flag is off, the ad view is hidden and no remote config fetch is
        // made.
        boolean isSensepackFeatureEnabled = dataManager.getDataContainer().isFeatureEnable("sensepack");
        if (isSensepackFeatureEnabled) {

            smartAdView.setVisibility(View.VISIBLE);

            // fetchAndActivate completes asynchronously, and the activity-scoped listener is
            // removed when the activity stops. If the fetch fails, the button keeps the text from
            // its layout.
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> {
                if (task.isSuccessful()) {
                    String buttonText = firebaseRemoteConfig.getString("sense_promotion_button");
                    smartAdButton.setText(buttonText);
                }
            });
        } else {
            smartAdView.setVisibility(View.GONE);
        }
    }

    private void getUserMarketingConsent() {
        // Setting the switch here does not send an update, because setUserMarketingConsent is
        // called only from the click handler.
        subscriptions.add(apiClient.getUser().subscribe(new Subscriber<LoginWithHomeViewModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showGeneralErrorMessage();
            }

            @Override
            public void onNext(LoginWithHomeViewModel user) {
                newsAndOffersSwitch.setChecked(user.isMarketingConsent());
            }
        }));
    }

    private void setUserMarketingConsent(boolean marketingConsent) {
        // A new User with only the consent flag set is passed to updateUser, and the user it emits
        // is ignored.
        User user = new User();
        user.setMarketingConsent(marketingConsent);
        // Results are observed on the main thread because onError shows a dialog.
        subscriptions.add(UserRepositoryExtensionKt.updateUser(userRepository, user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showGeneralErrorMessage();
                    }

                    @Override
                    public void onNext(User user) {
                    }
                }));
    }

    private void showGeneralErrorMessage() {
        DialogHelper.showGeneralErrorMessage(this);
    }

    private void setBoostVisibility() {
        // The boost help button needs both the tenant feature and the subscription repository's
        // approval to show subscription content. If either is false, the button is hidden.
        if (tenantManager.isBoostFeatureAvailable() && subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered()) {
            helpBoostButton.setVisibility(View.VISIBLE);
        } else {
            helpBoostButton.setVisibility(View.GONE);
        }
    }

    private void setShopVisibility() {
        if (tenantManager.isShopAvailable()) {
            shopArea.setVisibility(View.VISIBLE);
        } else {
            shopArea.setVisibility(View.GONE);
        }
    }

    private void setSensepackSectionVisibility() {
        tenantManager.isBoostFeatureAvailable();
        // This only ever makes the section visible; when the flag is off, the section keeps the
        // visibility set in the layout.
        boolean isSensepackFeatureEnabled = dataManager.getDataContainer().isFeatureEnable("sensepack");
        if (isSensepackFeatureEnabled) {
            sensepackSection.setVisibility(View.VISIBLE);
        }
    }

    private void setSocialSectionsVisibility() {
        // The social buttons, their header and the news and offers frame are hidden together.
        // Hiding the frame also hides the area that carries the consent click handler.
        if (!tenantManager.isSocialMediaContentAvailable()) {
            socialButtonsContainer.setVisibility(View.GONE);
            joinTheCommunityHeader.setVisibility(View.GONE);
            newsContent.setVisibility(View.GONE);
        }
    }

    private void setFeatureRequestsVisibility() {
        // As with the sensepack section, this only makes the button visible; otherwise the
        // layout's visibility stands.
        if (tenantManager.isFeatureRequestAvailable()) {
            featureRequestsButton.setVisibility(View.VISIBLE);
        }
    }

    @Override protected int getFragmentContainerId() {
        // showFragment places fragments into the container with this id, which is taken from a
        // library's R class rather than the app's own.
        return io.intercom.android.R.id.fragment_container;
    }
}
