/*
 * Drives sign-up from registration through email code verification to creating, addressing and
 * locating the user's first home. Screens bind to the MutableLiveData form fields and popup flags,
 * call the action methods, and react to UIState.NavigateTo values whose destinations are the
 * string constants declared here. Each network step runs in viewModelScope through repositories
 * obtained from comp, which must be assigned before any such call. Results flow forward through
 * shared state: registration fills registeredUser, home creation fills registeredHome, and the
 * address and location steps patch the home whose id registeredHome holds, so they do nothing
 * until a home exists.
 */
package uk.co.elnero.android.feature_onboarding.ui.register

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.DataConstants
import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel
import uk.co.elnero.android.core_data.backend.models.User
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.retailapp.RetailAppUserModel
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_tenant.keys.KeyUtils
import uk.co.elnero.android.feature_onboarding.di.OnboardingContentComponent

/**
 * uiState, exceptionHandler and baseExceptionHandler are inherited from BaseViewModel and carry
 * the navigation and error reporting used by every action below.
 */
class RegisterViewModel : BaseViewModel() {
    /**
     * Reading comp before it is assigned throws UninitializedPropertyAccessException, so the owner
     * must set it before any action that reaches a repository.
     */
    internal lateinit var comp: OnboardingContentComponent
    //nav
    val goBack = "goBack"
    /**
     * Like goBack, these strings are only destination keys posted inside UIState.NavigateTo;
     * observers must compare against the same values.
     */
    val termsAndConditions = "termsAndConditions"
    val verifyEmail = "verifyEmail"
    val emailVerified = "emailVerified"
    val codeResent = "codeResent"
    val homeInfo = "homeInfo"
    val dashboard = "dashboard"
    val homeLocation = "homeLocation"
    //model
    val registeredUser = MutableLiveData(null as? User)
    /**
     * Stays null until createHome succeeds; acceptAutoArming, prepareAndSendHome and
     * addHomeLocation all branch on it.
     */
    val registeredHome = MutableLiveData(null as? Home)
    //live data
    val pbVisibility = MutableLiveData(View.INVISIBLE)
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val phone = MutableLiveData("")
    val isTermsAndConditions = MutableLiveData(false)
    val isNewsletter = MutableLiveData(false)
    val email = MutableLiveData("")
    val password = MutableLiveData("")

    /**
     * Each holds one character of the emailed code, and null means not yet entered; getCode yields
     * nothing until all four are set.
     */
    val firstCodeCharacter = MutableLiveData<String?>(null)
    val secondCodeCharacter = MutableLiveData<String?>(null)
    val thirdCodeCharacter = MutableLiveData<String?>(null)
    val fourthCodeCharacter = MutableLiveData<String?>(null)

    val resendPopupVisibility = MutableLiveData(View.GONE)
    val showWrongCodePopup = MutableLiveData(false)
    val hideKeyboard = MutableLiveData(false)
    val showPopup = MutableLiveData(View.GONE)
    val homeAddressFirstLine = MutableLiveData<String?>(null)
    val homeAddressSecondLine = MutableLiveData<String?>(null)
    val homeTown = MutableLiveData<String?>(null)
    val homePostcode = MutableLiveData<String?>(null)

    /**
     * Silently does nothing when the email is null or any code character is missing, so callers
     * should check isCodeEntered first.
     */
    fun confirmCode() {
        email.value?.let { userEmail ->
            getCode()?.let { code ->
                viewModelScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                    CoroutineExceptionHandler {
                    // Every failure hides the keyboard first; only messages containing 401 get the
                    // wrong code popup, and all others go to the shared handler.
                    override fun handleException(context: CoroutineContext, e: Throwable) {
                        hideKeyboard.postValue(true)
                        // a 401 response means the entered code was wrong
                        if (e.message != null && e.message!!.contains("401"))
                            showWrongCodePopup.postValue(true)
                        else
                            baseExceptionHandler(e)
                    }

                })
                {
                    val authData = comp.userRepository().authenticateNewlyCreatedUser(
                        KeyUtils.clientId,
                        KeyUtils.clientSecret,
                        userEmail,
                        code
                    )
                    // A null authData skips storing the token, yet the flow still moves on to
                    // emailVerified.
                    authData?.let {
                        comp.tokenRepository()
                            .storeToken(it)
                    }
                    hideKeyboard.postValue(true)
                    uiState.postValue(UIState.NavigateTo(emailVerified))
                }
            }
        }
    }

    /**
     * On failure the resend popup is hidden; on success only codeResent is posted and the popup's
     * visibility is left unchanged.
     */
    fun resendCode() {
        email.value?.let { userEmail ->
            viewModelScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, e: Throwable) {
                    resendPopupVisibility.postValue(View.GONE)
                    baseExceptionHandler(e)
                }

            })
            {
                comp.userRepository().resendVerificationCode(userEmail)
                uiState.postValue(UIState.NavigateTo(codeResent))
            }
        }
    }

    fun onBackPressed() {
        uiState.postValue(UIState.NavigateTo(goBack))
    }

    fun showTermsAndConditions() {
        uiState.postValue(UIState.NavigateTo(termsAndConditions))
    }

    /**
     * Does not call validateAll itself, so the screen must gate the click; InProgress is posted
     * before the request starts.
     */
    fun signUpClick() {
        uiState.postValue(UIState.InProgress)
        registerUser(prepareUserData())
    }

        fun validateName(name: String): Boolean {
            return name.isNotEmpty()
        }

        /**
         * The trim only guards against blank input; the regex is matched against the untrimmed
         * string, so surrounding spaces are left for the pattern to decide.
         */
        fun validateEmail(email: String): Boolean {
            return email.trim().isNotEmpty() && DataConstants.Regex.emailPattern.matches(email)
        }

        fun validatePassword(password: String): Boolean {
            return password.trim().isNotEmpty() && DataConstants.Regex.passwordPatter.matches(
                password
            )
        }

        /**
         * A null field counts as invalid; phone and the terms checkbox are not part of this check.
         */
        fun validateAll(): Boolean {
            val firstValid = firstName.value?.let { validateName(it) } ?: false
            val secondValid = lastName.value?.let { validateName(it) } ?: false
            val emailValid = email.value?.let { validateEmail(it) } ?: false
            val passValid = password.value?.let { validatePassword(it) } ?: false

            return firstValid && secondValid && emailValid && passValid
        }

        /**
         * Null fields become empty strings and a null newsletter flag becomes false, so the model
         * is always fully populated; the password value fills two consecutive arguments.
         */
        private fun prepareUserData(): RetailAppUserModel {
            return RetailAppUserModel(
                email.value ?: "",
                firstName.value ?: "",
                lastName.value ?: "",
                phone.value ?: "",
                password.value ?: "",
                password.value ?: "",
                isNewsletter.value ?: false
            )
        }

        private fun registerUser(user: RetailAppUserModel) {
            viewModelScope.launch(exceptionHandler) {
                // Runs before the registration request in the same coroutine, and its return value
                // is not used here.
                comp.tokenRepository().credentialsToken()
                val registrationResponse =
                    comp.userRepository().addRetailAppUser(user)

                // When the response is null nothing is posted here, so no navigation to
                // verifyEmail follows.
                registrationResponse?.let {
                    registeredUser.postValue(it)
                    uiState.postValue(UIState.NavigateTo(verifyEmail))
                }
            }

        }

        //Begin-verify email fragment
        fun isCodeEntered(): Boolean {
            // Example: characters 1, 2, 3 and 4 give 1234, length 4, true; if one field holds an
            // empty string the result has length 3 and is rejected.
            val digitCode = getCode()
            if (digitCode != null && digitCode.isNotEmpty()) {
                return validateDigitCode(digitCode)
            }
            return false
        }

        /**
         * Concatenates the four fields without checking their length, so validateDigitCode is what
         * enforces exactly four characters.
         */
        fun getCode(): String? {
            val firstDigit = firstCodeCharacter.value
            val secondDigit = secondCodeCharacter.value
            val thirdDigit = thirdCodeCharacter.value
            val fourthDigit = fourthCodeCharacter.value
            return if (firstDigit == null || secondDigit == null || thirdDigit == null || fourthDigit == null) {
                null
            } else (firstDigit + secondDigit + thirdDigit + fourthDigit)
        }

        fun validateDigitCode(digitCode: String): Boolean {
            return digitCode.length == 4
        }

        /**
         * Logs the confirmation event before creating the home, and createHome without arguments
         * then navigates to dashboard.
         */
        fun onEmailConfirmationCompleted() {
            comp.analyticsManager().logEvent(
                AnalyticsManager.Page.signUpEmailConfirmed,
                AnalyticsManager.Action.buttonContinue
            )

            createHome()
        }

        fun createHome() = createHome(dashboard)

        /**
         * Creates the home with empty address text and coordinates of 0.0 so it exists before the
         * home info and home location screens fill those in.
         */
        fun createHome(next: String) {
            val homeModel = RetailAppHomeModel().apply {
                addressline1 = ""
                city = ""
                postcode = ""
                latitude = 0.0f
                longitude = 0.0f
            }
            viewModelScope.launch(exceptionHandler) {
                val createdHome = comp.homeRepository().createHome(homeModel)
                createdHome?.let { home ->
                    registeredHome.postValue(home)
                    // The new home becomes current before its things are loaded straight from the
                    // backend, then autoArming is switched off and saved through the whole-object
                    // updateHome.
                    comp.homeRepository().setCurrentHome(home.id)
                    comp.thingRepository().getThingsList(home.id, onlyFromBackend = true)
                    home.autoArming = false
                    comp.homeRepository().updateHome(home)
                }
                // Navigation to the next screen happens even when createHome returns null.
                uiState.postValue(UIState.NavigateTo(next))
            }
        }

        //end-verify email fragment

        // Begin- to home info
        fun acceptAutoArming(context: Context) {
            // Records approval under retail_auto_arming_approve in preferences before navigating,
            // whether or not a home has to be created first.
            val prefs = PrefsHelper(context)
            prefs.setBoolean("retail_auto_arming_approve", true)
            // A user who logged in without a home gets the first home here, before home info.
            if (registeredHome.value == null) createHome(homeInfo) else uiState.postValue(UIState.NavigateTo(homeInfo))
            //end to home info
        }

        fun prepareAndSendHome() {
            // Sends the address entered on the home info screen to the registered home; the home
            // location screen then geocodes it.
            registeredHome.value?.let {
                // Fields left null stay null in this model; the second address line is sent even
                // though homeAddressValid does not require it.
                val homeModel = RetailAppHomeModel().apply {
                    addressline1 = homeAddressFirstLine.value
                    addressline2 = homeAddressSecondLine.value
                    city = homeTown.value
                    postcode = homePostcode.value
                }
                viewModelScope.launch(exceptionHandler) {
                    comp.homeRepository().updateHome(it.id, homeModel)?.let { home ->
                        registeredHome.postValue(home)
                    }
                    uiState.postValue(UIState.NavigateTo(homeLocation))
                }
            }
        }

        /**
         * Any null among first line, town or postcode returns false from the whole function at
         * once; otherwise all three must pass checkText.
         */
        fun homeAddressValid(): Boolean {
            return (homeAddressFirstLine.value?.let { checkText(it) }
                ?: return false) && (homeTown.value?.let { checkText(it) }
                ?: return false) && (homePostcode.value?.let { checkText(it) } ?: return false)
        }

        private fun checkText(s: String): Boolean {
            if (s.isEmpty())
                return false
            else {
                // Example: three spaces are non-empty, but removing spaces leaves nothing, so
                // false; only the space character is removed, so other whitespace still counts as
                // text.
                return s.replace(" ", "").isNotEmpty()
            }
        }

        /**
         * Toggles between GONE and VISIBLE; any other value becomes GONE, and because it uses
         * setValue it must be called on the main thread.
         */
        fun showPopup() {
            if (showPopup.value == View.GONE)
                showPopup.value = View.VISIBLE
            else
                showPopup.value = View.GONE
        }

        /**
         * Sends only the coordinates as a patch to the current home; with no registered home
         * nothing is sent and there is no navigation to dashboard.
         */
        fun addHomeLocation(lat: Float, lng: Float) {
            registeredHome.value?.let {
                val homeModel = RetailAppHomeModel().apply {
                    latitude = lat
                    longitude = lng
                }
                viewModelScope.launch(exceptionHandler) {
                    val updatedHome = comp.homeRepository().updateHome(it.id,homeModel)
                    updatedHome?.let { home ->
                        registeredHome.postValue(home)
                    }
                    uiState.postValue(UIState.NavigateTo(dashboard))
                }
            }
        }
    }
