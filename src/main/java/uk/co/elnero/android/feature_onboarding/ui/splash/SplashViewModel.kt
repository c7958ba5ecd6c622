/*
 * Decides the splash screen's destination and reports it to the fragment through uiState.
 * refreshQuery checks a stored token, then connectivity, then tenant settings. For logged-in users
 * it may load the homes list in a coroutine. Logged-out users are routed by tenant flags and a
 * stored preference. comp and prefsHelper must be assigned before refreshQuery is called.
 */
package uk.co.elnero.android.feature_onboarding.ui.splash

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.model.UIStateError
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.feature_onboarding.di.OnboardingContentComponent

class SplashViewModel : BaseViewModel() {

    /**
     * Posted when a logged-in user's homes list is null or empty.
     */
    object NoHomesError : UIStateError()

    /**
     * Navigation keys that the fragment compares against NavigateTo keys.
     */
    val onboarding = "onboarding"
    val login = "login"
    val appIntro = "appIntro"
    val dashboard = "dashboard"

    internal lateinit var comp : OnboardingContentComponent
    internal lateinit var prefsHelper: PrefsHelper

    fun refreshQuery() {

        // Example: with a stored token, a connection, self-register off and an empty homes list,
        // the result is Error(NoHomesError); with one home, the dashboard opens.
        if (comp.tokenRepository().isStoredToken()) {

            if (comp.servicesStateManager().isInternetConnected()) {

                if (comp.tenantManager().isSelfRegisterAvailable()) {

                    showDashboard()
                }
                else {

                    viewModelScope.launch {

                        comp.homeRepository().getHomesList().also {

                            if (it.isNullOrEmpty()) {
                                uiState.postValue(UIState.Error(NoHomesError))
                            }
                            else {

                                showDashboard()
                            }
                        }
                    }
                }
            }
            else {

                uiState.postValue(UIState.Error(UIStateError.NoInternet))
            }
        }
        else {

            onNewOrLoggedOutUser()
        }
    }

    private fun onNewOrLoggedOutUser()   {

        if (comp.tenantManager().isOnboardingAvailable()) {

            // Onboarding is shown only while the OnboardingSeen flag is false. Otherwise control
            // falls through to the self-register check.
            if (!prefsHelper.getBoolean("OnboardingSeen", false)) {

                uiState.postValue(UIState.NavigateTo(onboarding))
                return
            }
        }

        if (comp.tenantManager().isSelfRegisterAvailable()) {

            uiState.postValue(UIState.NavigateTo(appIntro))
        }
        else {

            uiState.postValue(UIState.NavigateTo(login))
        }
    }

    private fun showDashboard() {

        viewModelScope.launch {

            val bundle = Bundle()

            comp.homeRepository().getHomesList().apply {

                // A null list skips home selection, but the dashboard is still posted.
                if (this != null) {

                    // Select the first home when none is selected yet
                    firstOrNull()?.let {

                        // A current home is set only when none exists, so an earlier choice is
                        // kept.
                        if (comp.homeRepository().getCurrentHome() == null) {

                            comp.homeRepository().setCurrentHome(it.id)
                        }
                    }
                }
            }

            uiState.postValue(UIState.NavigateTo(dashboard, bundle))
        }
    }
}
