/*
 * Builds indefinite snackbars whose content is replaced by a custom layout and styled according to
 * SnackbarType. createStandardSnackbar inflates the layout into the snackbar and lets
 * adjustSnackbarToType fill in the text, icon and background. It then wires the close button and
 * the underlined button. Closing a BOOST_AD snackbar also records the close date in preferences
 * and sends an analytics event.
 */
package com.brimelio.homeinsurance.ui.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

public class SnackBarUtils {

    /**
     * Preference key under which the close date of a boost ad snackbar is written.
     */
    public static String AD_BOOST_DISPLAYED_DATE_KEY = "ad_boost_displayed_date_key";

    /**
     * Returns null when context is null. Otherwise the snackbar is built but not shown, and with
     * LENGTH_INDEFINITE it stays until dismissed, for example by the close button. For BOOST_AD,
     * activity must be a BaseActivity, because the close handler casts it.
     */
    public static Snackbar createStandardSnackbar(SnackbarType type,
                                                   AppCompatActivity activity,
                                                   Context context,
                                                   View snackbarParent,
                                                   OnSingleClickListener onClickListener) {
        if (context != null) {
            final Snackbar snackbar = Snackbar.make(snackbarParent, "", Snackbar.LENGTH_INDEFINITE);
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

            View snackbarView = LayoutInflater.from(context).inflate(R.layout.snackbar_standard_layout, null);
            // The snackbar's own children are removed so the inflated layout is its only content.
            snackbarLayout.removeAllViews();
            snackbarLayout.setBackgroundColor(Color.parseColor("#00000000"));
            // Padding is in pixels: 30 on each side and 50 below.
            snackbarLayout.setPadding(30, 0, 30, 50);
            snackbarLayout.addView(snackbarView, 0);

            adjustSnackbarToType(snackbarView, type, context);

            ImageView closeButton = snackbarView.findViewById(io.intercom.android.R.id.close_button);
            closeButton.setOnClickListener(view -> {
                // Only the boost ad records the close date and logs the dismissal. Every type
                // dismisses.
                if (type == SnackbarType.BOOST_AD) {
                    putCloseDateToPrefs(context);
                    ((BaseActivity) activity).analyticsManager.sendEvent("Boost_ad_popup_not_right_now");
                }
                snackbar.dismiss();
            });

            CustomTextView underlineButton = snackbarView.findViewById(R.id.underline_button);
            // Without a listener, the underlined text gets no click handler here.
            if (onClickListener != null) {
                underlineButton.setOnClickListener(onClickListener);
            }
            return snackbar;
        } else {
            return null;
        }
    }

    /**
     * Stores the current date as a two-digit day, two-digit month and four-digit year separated by
     * spaces, using the default locale and time zone.
     */
    private static void putCloseDateToPrefs(Context context) {
        if (context != null) {
            PrefsHelper prefsHelper = new PrefsHelper(context);
            Date currentDate = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MM yyyy");
            prefsHelper.setString(AD_BOOST_DISPLAYED_DATE_KEY, dateFormat.format(currentDate));
        }
    }

    /**
     * Each type sets the underlined action text, the main message, the icon and the background
     * drawable. The underline span covers the whole action string, from 0 to its length.
     */
    private static void adjustSnackbarToType(View snackbarView, SnackbarType type, Context context) {
        CustomTextView underlineButton = snackbarView.findViewById(R.id.underline_button);
        CustomTextView mainInfo = snackbarView.findViewById(R.id.snackbar_main_info);
        ImageView icon = snackbarView.findViewById(R.id.snackbar_image);
        ConstraintLayout background = snackbarView.findViewById(R.id.snackbar_background);

        switch (type) {
            case BOOST_AD :
                SpannableString content = new SpannableString(context.getString(R.string.snackbar_boost_find_out_more));
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                underlineButton.setText(content);
                mainInfo.setText(context.getText(R.string.snackbar_boost_main_info));
                icon.setImageResource(R.drawable.boost_white_icon);
                background.setBackground(context.getResources().getDrawable(R.drawable.snackbar_boost_ad_background));
                break;
            case CAMERA_UPDATE:
                SpannableString cameraUpdate = new SpannableString(context.getString(R.string.snackbar_camera_update_now));
                cameraUpdate.setSpan(new UnderlineSpan(), 0, cameraUpdate.length(), 0);
                underlineButton.setText(cameraUpdate);
                mainInfo.setText(context.getText(R.string.snackbar_camera_update_available_info));
                icon.setImageResource(R.drawable.warning_icon);
                background.setBackground(context.getResources().getDrawable(R.drawable.snackbar_camera_update_available_background));
                break;
        }
    }
}
