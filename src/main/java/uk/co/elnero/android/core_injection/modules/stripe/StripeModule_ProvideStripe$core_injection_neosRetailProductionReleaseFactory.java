/*
 * Dagger factory that supplies a Stripe instance. get() takes the Application from
 * applicationProvider and calls the module's
 * provideStripe$core_injection_neosRetailProductionRelease method with it. Nothing is cached in
 * this class, so every get() call reaches the module.
 */
package uk.co.elnero.android.core_injection.modules.stripe;

import android.app.Application;

import com.stripe.android.Stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StripeModule_ProvideStripe$core_injection_neosRetailProductionReleaseFactory implements Factory<Stripe> {
  private final StripeModule module;

  private final Provider<Application> applicationProvider;

  public StripeModule_ProvideStripe$core_injection_neosRetailProductionReleaseFactory(
      StripeModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Stripe get() {
    return provideStripe$core_injection_neosRetailProductionRelease(module, applicationProvider.get());
  }

  /**
   * Static creator that the component calls with the module and the Application provider.
   */
  public static StripeModule_ProvideStripe$core_injection_neosRetailProductionReleaseFactory create(
      StripeModule module, Provider<Application> applicationProvider) {
    return new StripeModule_ProvideStripe$core_injection_neosRetailProductionReleaseFactory(module, applicationProvider);
  }

  public static Stripe provideStripe$core_injection_neosRetailProductionRelease(
      StripeModule instance, Application application) {
    // Guards the non-nullable binding: a null Stripe from the module raises NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideStripe$core_injection_neosRetailProductionRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
