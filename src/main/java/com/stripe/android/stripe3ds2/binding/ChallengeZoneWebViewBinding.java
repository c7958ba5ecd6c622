/*
 * Inflates the web-view challenge layout into the given parent and binds its one ThreeDS2WebView.
 * It throws NullPointerException naming the id if that view is absent.
 */
package com.stripe.android.stripe3ds2.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stripe.android.stripe3ds2.R;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebView;

/**
 * Binds the views of {@code stripe_challenge_zone_web_view.xml}.
 */
public final class ChallengeZoneWebViewBinding {
    public final ThreeDS2WebView webView;

    /**
     * rootView is accepted but not stored.
     */
    public ChallengeZoneWebViewBinding(
            View rootView,
            ThreeDS2WebView webView) {
        this.webView = webView;
    }

    public static ChallengeZoneWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup root) {
        layoutInflater.inflate(R.layout.stripe_challenge_zone_web_view, root);
        // With a single view there is no labeled block, so the null check below throws directly.
        final int id;
        id = R.id.web_view;
        final ThreeDS2WebView webView;
        webView = root.findViewById(id);
        if (webView == null) {
            final String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ChallengeZoneWebViewBinding((View) root, webView);
    }
}
