/*
 * Saves today's date as soon as the advert's view is ready, then wires two buttons. Close removes
 * this fragment. More info starts SubscriptionOfferActivity and then removes the fragment.
 */
package com.brimelio.homeinsurance.fragments.advertisements;

import android.content.Intent;
import android.view.View;

import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

/**
 * The full-screen Boost advert over the camera stream. Showing it stores the day (as "dd MM yyyy"
 * under AD_DISPLAYED_DATE_KEY), from which the stream screen counts the days until the next one.
 */
public class BoostAdFragment extends BaseFragment {

    public static final String TAG = "BoostAdFragment";
    /**
     * Preferences key under which the display day is stored; the stream screen reads it back.
     */
    public static final String AD_DISPLAYED_DATE_KEY = "boost_ad_displayed_date";

    public static BoostAdFragment newInstance() {
        return new BoostAdFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_boost_ad;
    }

    @Override
    protected void onFragmentReady() {
        // The date is written in onFragmentReady, so each time the view is ready, recreation
        // included, it overwrites the stored day. SimpleDateFormat uses the device's default
        // locale and time zone.
        new PrefsHelper(requireContext()).setString(AD_DISPLAYED_DATE_KEY,
                new SimpleDateFormat("dd MM yyyy").format(new Date()));
        View root = getView();
        root.findViewById(R.id.boost_ad_close).setOnClickListener(v -> close());
        root.findViewById(R.id.boost_ad_more_info).setOnClickListener(v -> {
            // The activity is started first, while the fragment is still attached, so
            // getActivity() is not null yet.
            startActivity(new Intent(getActivity(), SubscriptionOfferActivity.class));
            close();
        });
    }

    private void close() {
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, where commit() would throw an IllegalStateException. The removal may then be
        // missing from the restored state.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
