/*
 * Backs the onboarding screens with one shared state holder: it keeps the typed email and
 * password, the error text, and the visibility of the error and status banners, and it turns user
 * actions into UIState values on uiState, using the string keys below as NavigateTo destinations.
 * Login runs through loginUser, then onLoginSuccess, then getCurrentData, then picks the first
 * home and posts either the dashboard or the autoArming destination. Failures during login go
 * through loginExceptionHandler. Password reset, the terms text and the backend status check each
 * run on their own.
 */
package uk.co.elnero.android.feature_onboarding.ui

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.DataConstants
import uk.co.elnero.android.core_data.backend.NetworkException
import uk.co.elnero.android.core_data.backend.models.NotificationData
import uk.co.elnero.android.core_data.backend.models.status.StatusPage
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_tenant.keys.KeyUtils
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.di.OnboardingContentComponent

class OnboardingSharedViewModel : BaseViewModel() {

    /**
     * Must be assigned before any method that calls comp runs, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var comp: OnboardingContentComponent
    var forgotPasswordOpenedInSettingMode = false

    val email: MutableLiveData<String> = MutableLiveData("")

    val password: MutableLiveData<String> = MutableLiveData("")

    val error: MutableLiveData<String> = MutableLiveData("")

    /**
     * Holds View.GONE or View.VISIBLE so a layout can bind it straight to a visibility attribute;
     * the same applies to the other visibility fields.
     */
    val errorVisibility: MutableLiveData<Int> = MutableLiveData(GONE)

    val statusPageVisibility: MutableLiveData<Int> = MutableLiveData(GONE)

    val notificationData: MutableLiveData<NotificationData> = MutableLiveData(null)

    val statusPageUrl: MutableLiveData<String> = MutableLiveData(null)

    val firstTimeLoginIssuedVisibility: MutableLiveData<Int> = MutableLiveData(GONE)

    /**
     * These keys are the destinations this class posts inside UIState.NavigateTo, so changing a
     * value changes which destination receives it.
     */
    val forgotPasswordText = "forgotPassword"
    val openWebText = "openWeb"
    val privacyText = "privacy"
    val termsText = "terms"
    val dashboardText = "dashboard"
    val dialogBoxText = "dialogbox"
    val goBackText = "goBack"
    val verifyEmail = "verifyEmail"
    val autoArming = "autoArming"
    val firstTimeLoginIssueDialog = "firstTimeLoginIssueDialog"
    val invalidEmailText = "invalidEmail"

    val hedgePrivacyUrl = "http://www.tenant-portal.example/privacy"
    val hedgeTermsUrl = "http://www.tenant-portal.example/terms"
    val hedgeSupportUrl = "http://www.tenant-portal.example/support"

    /**
     * Cases are checked in order, so a NetworkException whose message contains "unverified_user"
     * goes to verifyEmail even if its code is 401. A plain 401 shows the incorrect-login text and
     * clears progress. Any other failure, including non-network ones, goes to
     * baseExceptionHandler.
     */
    private val loginExceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception is NetworkException)
            when {
                exception.errorMessage?.contains("unverified_user") == true -> {
                    uiState.postValue(UIState.NavigateTo(verifyEmail))
                }
                exception.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    error.value = comp.application().getString(R.string.login_incorrect_login_or_password)
                    errorVisibility.value = VISIBLE
                    uiState.postValue(UIState.NotInProgress)
                }
                else -> baseExceptionHandler(exception)
            }
        else baseExceptionHandler(exception)
    }

    /**
     * The parameters follow the onTextChanged shape so a layout can bind to it; only the full text
     * is kept.
     */
    fun onEmailChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        email.value = charSequence.toString()
    }

    fun onPasswordChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        password.value = charSequence.toString()
    }

    /**
     * InProgress is posted before validation, so both branches must clear it: the invalid branch
     * does it directly, and the valid branch relies on the exception handler or on a later
     * navigation.
     */
    fun loginUser() {
        comp.analyticsManager().logEvent(
                AnalyticsManager.Page.login,
                AnalyticsManager.Action.buttonContinue
        )
        uiState.postValue(UIState.InProgress)

        // Both fields start as "", so an untouched form fails the non-empty checks and makes no
        // network call.
        if (checkEmail(email.value.toString()) && checkPassword(password.value.toString())) {
            errorVisibility.value = GONE
            viewModelScope.launch(loginExceptionHandler) {
                comp.tokenRepository().getUserToken(email.value.toString(), password.value.toString())
                // Runs only if getUserToken returns without throwing; a thrown error skips it and
                // goes to loginExceptionHandler.
                onLoginSuccess()
            }
        } else {
            error.value = comp.application().getString(R.string.login_incorrect_login_or_password)
            uiState.postValue(UIState.NotInProgress)
            errorVisibility.value = VISIBLE
        }
    }


    /**
     * Navigation waits until getCurrentData has refreshed the user, homes and things. The first
     * home in the list becomes the current home.
     */
    private fun onLoginSuccess() {
        getCurrentData {
            viewModelScope.launch {
                // The let is not null-safe, so a null list and an empty list both give null: for
                // example, no homes leads to onNoHomes. The bundle passed to the dashboard is
                // empty.
                comp.homeRepository().getHomesList()?.firstOrNull().let {
                    val bundle = Bundle()
                    if (it == null) {
                        onNoHomes()
                    } else {
                        comp.homeRepository().setCurrentHome(it.id)
                        uiState.postValue(UIState.NavigateTo(dashboardText, bundle))
                    }
                }
            }
        }
    }

    private fun onNoHomes() {
        uiState.postValue(UIState.NavigateTo(autoArming))
    }

    // Refreshes the user, the homes and the things of every home, then runs the callback.
    private fun getCurrentData(callback: () -> Unit) {
        // Things are fetched for one home after another inside a single coroutine, so the callback
        // runs only after every fetch has returned.
        viewModelScope.launch {
            comp.userRepository().getCurrentUser(refresh = true)
            val homes = comp.homeRepository().getHomesList(forceRefresh = true)
            // This is true both when the list is null and when it is empty, so the callback still
            // runs with no homes.
            if (homes?.isEmpty() != false)
                callback()
            else {
                homes.forEach {
                    comp.thingRepository().getThingsList(it.id, onlyFromBackend = true)
                }
                callback()
            }
        }
    }

    fun goToResetPassword() {
        comp.analyticsManager().logEvent(
                AnalyticsManager.Page.login,
                AnalyticsManager.Action.buttonForgotPassword
        )
        uiState.postValue(UIState.NavigateTo(forgotPasswordText))
    }

    /**
     * Uses the same destination as the normal reset flow; the boolean flag in the bundle is what
     * marks this as the first-time login case.
     */
    fun goToResetFirstLoginIssue() {
        val bundle = Bundle()
        bundle.putBoolean("is_first_time_login_issue", true)
        uiState.postValue(UIState.NavigateTo(forgotPasswordText, bundle))
    }

    fun showBackendIssues(){
        uiState.postValue(UIState.NavigateTo(openWebText))
    }

    /**
     * A reset needs a valid email, then a credentials token, then a non-null reset result. If the
     * token is missing or the result is null, the flow only clears progress. In both branches
     * NotInProgress is posted before the navigation.
     */
    fun forgotPassword() {
        uiState.postValue(UIState.InProgress)
        if (checkEmail(email.value.toString())) {
            viewModelScope.launch {
                // A client credentials token is needed before the reset request.
                comp.tokenRepository().credentialsToken() ?: run {
                    uiState.postValue(UIState.NotInProgress)
                    return@launch
                }
                comp.userRepository().resetPassword(email.value.toString())
                        ?.let {
                            uiState.postValue(UIState.NotInProgress)
                            uiState.postValue(UIState.NavigateTo(dialogBoxText))
                        } ?: uiState.postValue(UIState.NotInProgress)
            }
        } else {
            uiState.postValue(UIState.NotInProgress)
            uiState.postValue(UIState.NavigateTo(invalidEmailText))
        }
    }

    /**
     * The trim check rejects input made only of spaces, but the pattern is matched against the
     * untrimmed text.
     */
    private fun checkEmail(email: String) = email.trim().isNotEmpty() && DataConstants.Regex.emailPattern.matches(email)

    private fun checkPassword(password: String) = password.trim().isNotEmpty() && DataConstants.Regex.passwordPatter.matches(password)

    /**
     * Each link's range is found by searching for its label inside the combined string, so both
     * labels must appear in it word for word. For example, if "Privacy Policy" starts at index 10,
     * its span covers 10 to 24. A label that is not found gives a start of -1.
     */
    fun setTermsAndPolicyUrls(context: Context): Spannable {
        val privacyAndPoliciesString = String.format(context.getString(R.string.terms_and_privacy_policy))

        val spannable: Spannable = SpannableString(privacyAndPoliciesString)

        val privacyPolicyURLStart = String.format(context.getString(R.string.terms_and_privacy_policy))
                .indexOf(context.getString(R.string.subscription_privacy_policy))
        val privacyPolicyURLEnd = privacyPolicyURLStart + context.getString(R.string.subscription_privacy_policy).length
        spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        uiState.postValue(UIState.NavigateTo(privacyText))
                    }
                },
                privacyPolicyURLStart,
                privacyPolicyURLEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The terms span is set the same way as the privacy span and posts termsText when tapped.
        val termsURLStart = String.format(context.getString(R.string.terms_and_privacy_policy))
                .indexOf(context.getString(R.string.subscription_terms))
        val termsURLEnd = termsURLStart + context.getString(R.string.subscription_terms).length
        spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        uiState.postValue(UIState.NavigateTo(termsText))
                    }
                },
                termsURLStart,
                termsURLEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * Errors go to the base exceptionHandler. A missing body leaves statusPageVisibility as it
     * was; values are posted because this coroutine may not run on the main thread.
     */
    fun checkBackendStatus() {
        viewModelScope.launch(exceptionHandler) {
            val response = comp.contentInterface().getBackendStatus(KeyUtils.backendStatusURL)
            if (response?.body() != null) {
                val data = response.body() as StatusPage?
                // The status banner is shown only when there are open incidents and the tenant allows it.
                if (data?.incidents?.isNotEmpty() == true && comp.tenantManager().isErrorBannerAvailable()) {
                    // The URL is posted before the visibility, so an observer that reacts to
                    // VISIBLE can already read it.
                    statusPageUrl.postValue(data.page.url)
                    statusPageVisibility.postValue(VISIBLE)
                } else {
                    statusPageVisibility.postValue(GONE)
                }
            }
        }
    }

    fun showFirstTimeLoginIssueDialog() {
        uiState.postValue(UIState.NavigateTo(firstTimeLoginIssueDialog))
    }
}
