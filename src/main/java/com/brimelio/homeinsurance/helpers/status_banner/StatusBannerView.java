/*
 * Builds a tappable status banner from the status_banner layout and matches its click behaviour to
 * the kind of problem shown. The constructor inflates the layout, binds the text and chevron
 * views, and sets a default click. That click opens the in-app network status screen when the
 * tenant offers it, or else the backend status web page. Callers place getView() in their UI, fill
 * it with setText, and call adjustBannerToBarStatus to swap the click for the current snackbar
 * status.
 */
package com.brimelio.homeinsurance.helpers.status_banner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.settings.NetworkStatusActivity;
import com.brimelio.homeinsurance.helpers.LinkHelper;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.snackbar.SnackBarStatus;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.core_tenant.keys.KeyUtils;
import uk.co.elnero.retail.android.R;

public class StatusBannerView {
    @BindView(R.id.status_banner_text)
    CustomTextView statusBannerText;

    @BindView(R.id.chevron_icon)
    ImageView chevronButton;

    View bannerView;
    private Context context;

    public StatusBannerView(BaseActivity context, TenantManager tenantManager) {
        this.context = context;
        // With a null parent the inflated root takes no layout params from any container.
        bannerView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.status_banner, null);
        // Must follow inflation, because the @BindView fields stay null until the views exist.
        ButterKnife.bind(this, bannerView);

        bannerView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (tenantManager.isNetworkStatusPageAvailable()) {
                    context.runActivityWithoutFinish(NetworkStatusActivity.class, new Bundle());
                } else {
                    LinkHelper.openLink(context, KeyUtils.INSTANCE.getBackendStatusURL());
                }
            }
        });
    }

    public void setText(SpannableString text) {
        statusBannerText.setText(text);
    }

    public View getView() {
        return bannerView;
    }

    /**
     * INTERNET and GEO_FENCE hide the chevron but keep its space, since INVISIBLE is not GONE. Any
     * other status changes nothing, so the banner keeps whichever click listener it had last,
     * including none after INTERNET.
     */
    public void adjustBannerToBarStatus(SnackBarStatus status) {
        switch (status) {
            case INTERNET:
                chevronButton.setVisibility(View.INVISIBLE);
                // remove the click listener
                bannerView.setOnClickListener(null);
                break;
            case GEO_FENCE:
                chevronButton.setVisibility(View.INVISIBLE);
                // open the location settings
                bannerView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        openLocationSettings();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void openLocationSettings() {
        if (context != null) {
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
