/*
 * Inflates the brand-zone layout into the given parent and looks up its two image views. It
 * returns a binding holding them, or throws NullPointerException naming the first id that is not
 * found.
 */
package com.stripe.android.stripe3ds2.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.stripe.android.stripe3ds2.R;

/**
 * Binds the views of {@code stripe_brand_zone_view.xml}.
 */
public final class BrandZoneViewBinding {
    public final ImageView issuerImage;

    public final ImageView paymentSystemImage;

    /**
     * rootView is accepted but not stored, so only the two image views are kept.
     */
    public BrandZoneViewBinding(
            View rootView,
            ImageView issuerImage,
            ImageView paymentSystemImage) {
        this.issuerImage = issuerImage;
        this.paymentSystemImage = paymentSystemImage;
    }

    public static BrandZoneViewBinding inflate(LayoutInflater layoutInflater, ViewGroup root) {
        // Passing root attaches the layout to it, and the lookups then search root, so root must
        // be non-null.
        layoutInflater.inflate(R.layout.stripe_brand_zone_view, root);
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds that view's id,
        // so the code after the block names the first missing view.
        missingId: {
            id = R.id.issuer_image;
            final ImageView issuerImage;
            issuerImage = root.findViewById(id);
            if (issuerImage == null) {
                break missingId;
            }

            id = R.id.payment_system_image;
            final ImageView paymentSystemImage;
            paymentSystemImage = root.findViewById(id);
            if (paymentSystemImage == null) {
                break missingId;
            }

            return new BrandZoneViewBinding((View) root, issuerImage, paymentSystemImage);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
