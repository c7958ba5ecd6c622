/*
 * Handles the intro screen's sign-up and sign-in actions. Each one logs an analytics event and
 * posts a NavigateTo state keyed by register or login, which AppIntroFragment observes and turns
 * into navigation.
 */
package uk.co.elnero.android.feature_onboarding.ui.app_intro

import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_onboarding.di.OnboardingContentComponent

class AppIntroViewModel : BaseViewModel() {

    /**
     * This must be set by the fragment before either open method runs, otherwise the analytics
     * call throws.
     */
    internal lateinit var comp: OnboardingContentComponent

    val register = "register"
    val login = "login"

    fun openRegisterView() {
        comp.analyticsManager().logEvent(AnalyticsManager.Page.signIn, AnalyticsManager.Action.buttonSignUp)
        uiState.postValue(UIState.NavigateTo(register))
    }

    fun openLoginView() {
        comp.analyticsManager().logEvent(AnalyticsManager.Page.signIn, AnalyticsManager.Action.buttonSignIn)
        uiState.postValue(UIState.NavigateTo(login))
    }

}
