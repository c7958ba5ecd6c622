/*
 * Connects SubscriptionsInfoActivity's five view fields to views in a layout, in the manner of
 * ButterKnife's generated bindings. The constructor looks each field up by id in a source view and
 * assigns it to the activity, and unbind sets the same fields back to null. The binding can be
 * cleared only once.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class SubscriptionsInfoActivity_ViewBinding implements Unbinder {
	private SubscriptionsInfoActivity target;

	public SubscriptionsInfoActivity_ViewBinding(SubscriptionsInfoActivity target) {
		// With no source given, the views are looked up from the activity window's decor view,
		// which holds the whole inflated layout.
		this(target, target.getWindow().getDecorView());
	}

	public SubscriptionsInfoActivity_ViewBinding(SubscriptionsInfoActivity target, View source) {
		this.target = target;

		// A view that is missing or has a different type makes this lookup fail at bind time; the
		// quoted field name is used in that error's message.
		target.priceText = Utils.findRequiredViewAsType(source, R.id.subscription_manage_price_text, "field 'priceText'", TextView.class);
		target.privacyPolicyLinkText = Utils.findRequiredViewAsType(source, R.id.subscription_manage_privacy_policy_text_piece, "field 'privacyPolicyLinkText'", CustomTextView.class);
		target.thermsOfUseLinkText = Utils.findRequiredViewAsType(source, R.id.subscription_manage_therms_of_use_text_piece, "field 'thermsOfUseLinkText'", CustomTextView.class);
		target.billingEndText = Utils.findRequiredViewAsType(source, R.id.subscription_billing_end_text, "field 'billingEndText'", CustomTextView.class);
		target.subscriptionDateExplanation = Utils.findRequiredViewAsType(source, R.id.subscription_date_explanation, "field 'subscriptionDateExplanation'", CustomTextView.class);
	}

	@Override
	public void unbind() {
		SubscriptionsInfoActivity target = this.target;
		// The target is cleared before the fields are, so a second unbind finds it null and throws
		// instead of running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.priceText = null;
		target.privacyPolicyLinkText = null;
		target.thermsOfUseLinkText = null;
		target.billingEndText = null;
		target.subscriptionDateExplanation = null;
	}
}
