/*
 * Inflates the challenge-zone layout into the given parent and looks up nine views by id in a
 * fixed order. When all nine are found, it wraps them in a binding with final fields for the
 * challenge UI. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.stripe.android.stripe3ds2.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.stripe.android.stripe3ds2.R;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.stripe.android.stripe3ds2.views.ThreeDS2HeaderTextView;
import com.stripe.android.stripe3ds2.views.ThreeDS2TextView;

/**
 * Binds the views of {@code stripe_challenge_zone_view.xml}.
 */
public final class ChallengeZoneViewBinding {
    public final FrameLayout entryView;

    public final ThreeDS2HeaderTextView header;

    public final ThreeDS2TextView info;

    public final ThreeDS2Button resendButton;

    public final ThreeDS2Button submitButton;

    public final RadioButton whitelistNoButton;

    public final RadioGroup whitelistRadioGroup;

    public final RadioButton whitelistYesButton;

    public final ThreeDS2TextView whitelistingLabel;

    /**
     * rootView is accepted but not stored, and callers reach the views only through the fields.
     */
    public ChallengeZoneViewBinding(
            View rootView,
            FrameLayout entryView,
            ThreeDS2HeaderTextView header,
            ThreeDS2TextView info,
            ThreeDS2Button resendButton,
            ThreeDS2Button submitButton,
            RadioButton whitelistNoButton,
            RadioGroup whitelistRadioGroup,
            RadioButton whitelistYesButton,
            ThreeDS2TextView whitelistingLabel) {
        this.entryView = entryView;
        this.header = header;
        this.info = info;
        this.resendButton = resendButton;
        this.submitButton = submitButton;
        this.whitelistNoButton = whitelistNoButton;
        this.whitelistRadioGroup = whitelistRadioGroup;
        this.whitelistYesButton = whitelistYesButton;
        this.whitelistingLabel = whitelistingLabel;
    }

    public static ChallengeZoneViewBinding inflate(LayoutInflater layoutInflater, ViewGroup root) {
        // The layout is attached to root, and every findViewById searches root's whole subtree, so
        // root must be non-null.
        layoutInflater.inflate(R.layout.stripe_challenge_zone_view, root);
        int id;
        // The lookup order decides which id is reported. If both czv_info and czv_submit_button
        // are absent, the exception names czv_info, because the block exits at the first null.
        missingId: {
            id = R.id.czv_entry_view;
            final FrameLayout entryView;
            entryView = root.findViewById(id);
            if (entryView == null) {
                break missingId;
            }

            id = R.id.czv_header;
            final ThreeDS2HeaderTextView header;
            header = root.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.czv_info;
            final ThreeDS2TextView info;
            info = root.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.czv_resend_button;
            final ThreeDS2Button resendButton;
            resendButton = root.findViewById(id);
            if (resendButton == null) {
                break missingId;
            }

            id = R.id.czv_submit_button;
            final ThreeDS2Button submitButton;
            submitButton = root.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            // Both radio buttons are required and are found directly from root, not through the
            // radio group found next.
            id = R.id.czv_whitelist_no_button;
            final RadioButton whitelistNoButton;
            whitelistNoButton = root.findViewById(id);
            if (whitelistNoButton == null) {
                break missingId;
            }

            id = R.id.czv_whitelist_radio_group;
            final RadioGroup whitelistRadioGroup;
            whitelistRadioGroup = root.findViewById(id);
            if (whitelistRadioGroup == null) {
                break missingId;
            }

            id = R.id.czv_whitelist_yes_button;
            final RadioButton whitelistYesButton;
            whitelistYesButton = root.findViewById(id);
            if (whitelistYesButton == null) {
                break missingId;
            }

            id = R.id.czv_whitelisting_label;
            final ThreeDS2TextView whitelistingLabel;
            whitelistingLabel = root.findViewById(id);
            if (whitelistingLabel == null) {
                break missingId;
            }

            // The cast only widens ViewGroup to View.
            return new ChallengeZoneViewBinding((View) root, entryView, header, info, resendButton,
                    submitButton, whitelistNoButton, whitelistRadioGroup, whitelistYesButton,
                    whitelistingLabel);
        }
        // id still holds the failing lookup, because break skips every later reassignment.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
