/*
 * Creates a Stripe client with the publishable key from PaymentConfiguration, which must already
 * be initialised.
 */
package uk.co.elnero.android.core_injection.modules.stripe

import android.app.Application

import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe

class StripeModule {

    internal fun provideStripe(context: Application): Stripe =
            Stripe(
                    context, PaymentConfiguration.getInstance(context).publishableKey
            )
}
