/*
 * Drives the app's onboarding flow end to end. Each test launches the launcher activity, moves
 * through the screens by typing into fields and clicking views, and then checks three things: the
 * navigation destination, view-model state or dialogs, and the rows the backend holds in its
 * users, tokens, outbox, homes and states tables. The helpers build on each other: loginScreen
 * sits under logIn, and logIn sits under enterCode, while forgotPassword and fillRegistration are
 * the other entry paths. Every wait goes through waitUntil, which pumps the main looper while
 * network replies arrive on other threads. Tests rely on the base class resetting the backend and
 * deleting the local database first, so no token or home carries over between them.
 */
package uk.co.elnero.android.feature_onboarding

import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import backend.Backend
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.model.UIStateError
import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel
import com.brimelio.homeinsurance.NeosApplication
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity
import com.brimelio.homeinsurance.text
import com.brimelio.homeinsurance.find
import com.brimelio.homeinsurance.ui.arming_switch.SwitchButton
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity
import uk.co.elnero.android.feature_onboarding.ui.OnboardingSharedViewModel
import uk.co.elnero.android.feature_onboarding.ui.onboarding_tips.OnboardingViewModel
import uk.co.elnero.android.feature_onboarding.ui.register.RegisterViewModel
import uk.co.elnero.android.feature_onboarding.ui.splash.SplashViewModel
import uk.co.elnero.retail.android.R as AppR

/** Onboarding (splash, tips, log-in, password reset, sign-up, first home): the launcher and its screens against the backend stand-in (stubs/backend, seed.json). */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest : OnboardingTestBase() {

    /**
     * Sets the text directly on a field of the fragment shown now, with no key events. view throws
     * if no fragment is on screen, so call this only after at() has confirmed the destination.
     */
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /**
     * Returns a condition lambda, not a Boolean, so it can be passed straight to waitUntil. The
     * lambda holds once the shared view model's state is a NavigateTo whose key equals the given
     * one; a null key matches only a NavigateTo whose own key is null.
     */
    private fun navigateTo(key: String?) = { (viewModel<OnboardingSharedViewModel>().uiState.value as? UIState.NavigateTo)?.key == key }

    /**
     * The login screen, once its status-page checks (unreachable here) have all posted their failure to the shared
     * state: it runs one per Initialized it observes (two), and a failure posted after a click would replace the
     * click's pending state.
     */
    private fun loginScreen() {
        launch()
        at(R.id.appIntroFragment)
        click(AppR.id.have_neos_account_button)
        at(R.id.loginFragment)
        val shared = viewModel<OnboardingSharedViewModel>()
        // Two conditions must both hold. The state must be an Error, and the scope's job must have
        // no child coroutines left, so no check is still running that could post over a later
        // click.
        waitUntil("status checks") {
            shared.uiState.value is UIState.Error && shared.viewModelScope.coroutineContext[Job]!!.children.none()
        }
    }

    /**
     * Fills both fields before the click so the button sees the full pair. Callers wait for the
     * outcome themselves, because success, a wrong password and an unconfirmed account each lead
     * to a different place.
     */
    private fun logIn(email: String, password: String) {
        loginScreen()
        type(AppR.id.login, email)
        type(AppR.id.password, password)
        click(AppR.id.login_button)
    }

    /**
     * Looks up the users row by email and gives null when there is none; the terms test relies on
     * that null to show nothing was sent.
     */
    private fun user(email: String) = Backend.state.find("users", "email", email)

    /**
     * Takes the last matching outbox entry, so after a resend the newest mail is the one compared.
     */
    private fun mailTo(email: String) = Backend.state.where("outbox", "to", email).lastOrNull()

    @Test
    fun withoutTokenTheSplashLeadsToTheAppIntro() {
        // There is no signedIn call here, so no token is stored and the splash must route to the
        // intro screen.
        launch()
        at(R.id.appIntroFragment)
    }

    @Test
    fun aStoredTokenOpensTheDashboardWithTheFirstHomeSelected() {
        // Stores a token and fetches the homes before launch, so the splash finds a session
        // already in place.
        signedIn("alex@example.com", "Secret-123")
        launch()
        // Waits on the splash view model's state rather than on a screen. The key "dashboard" is
        // the outcome the test expects for a valid session.
        waitUntil("dashboard") { (viewModel<SplashViewModel>().uiState.value as? UIState.NavigateTo)?.key == "dashboard" }
        // The first home in the seed data for this account has id "10", and it must be the current
        // home.
        assertEquals("10", core.homeRepository().getCurrentHome()?.id)
    }

    @Test
    fun anExpiredTokenIsRenewedWithTheRefreshGrant() {
        signedIn("alex@example.com", "Secret-123")
        val old = core.tokenRepository().getStoredToken()!!
        // With the stored token invalidated, the user fetch can only return the account's email by
        // renewing first.
        core.tokenRepository().invalidateToken()
        assertEquals("alex@example.com", runBlocking { core.userRepository().getCurrentUser(true) }?.email)
        val renewed = core.tokenRepository().getStoredToken()!!
        assertTrue(renewed.access_token != old.access_token)
        // Once a new pair is issued, the old refresh token's row must be gone from the tokens
        // table.
        assertNull(Backend.state.find("tokens", "refresh_token", old.refresh_token))
    }

    @Test
    fun withoutNetworkTheSplashOffersARetry() {
        signedIn("alex@example.com", "Secret-123")
        // Clearing the shadow's active network info makes the app see no connection, even though a
        // valid token is stored.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        launch()
        // Any showing dialog ends the wait. The next two lines pin it down to the NoInternet
        // error, with navigation still on the splash.
        waitUntil("retry dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(UIState.Error(UIStateError.NoInternet), viewModel<SplashViewModel>().uiState.value)
        assertEquals(R.id.splashFragment, destination())
    }

    // the slides come from the content service's stand-in (only the default tenant has slides there), in their
    // display order; "next" on the last one closes the screen.
    @Test
    fun replayedTipsShowTheSlidesInOrderAndTheLastClosesTheScreen() {
        // The extra asks the activity to open the tips screen directly instead of following the
        // splash path.
        launch(OnboardingActivity.showOnboarding)
        assertEquals(R.id.onboardingTipsFragment, destination())
        val slides = viewModel<OnboardingViewModel>()
        // Waiting for the next button to show gives the slides time to load before the list is
        // read with !!.
        waitUntil("slides") { view<View>(R.id.nextButton).isShown }
        // The titles are compared as an ordered list, so any change in display order fails the
        // test.
        assertEquals(listOf("Welcome home", "Know what happens"), slides.onboardingSlidesData.value!!.map { it.title })
        click(R.id.nextButton)
        // Page index 1 is the second and last slide, so the second next must finish the activity.
        waitUntil("second slide") { slides.currentViewPagerPage.value == 1 }
        click(R.id.nextButton)
        waitUntil("activity finished") { activity.isFinishing }
    }

    @Test
    fun tipsReplayedWithoutReachableContentCloseTheScreen() {
        // Points the content host property at a path with no content behind it, so the tips screen
        // has nothing to show and must close itself.
        System.setProperty("contentful.host", "https://${Backend.HOST}/no-content-here/")
        try {
            launch(OnboardingActivity.showOnboarding)
            waitUntil("activity finished") { activity.isFinishing }
        } finally {
            // The property is restored in finally because system properties last for the whole
            // JVM, and later tests would otherwise fetch from the empty path.
            System.setProperty("contentful.host", "https://${Backend.HOST}/")
        }
    }

    @Test
    fun appIntroShowsAnUnfinishedSignUpOnceAndLeadsToRegistration() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // commit() writes synchronously, so the flag is stored before the intro screen reads it at
        // launch.
        prefs.edit().putBoolean("is_registration_in_progress", true).commit()
        launch()
        at(R.id.appIntroFragment)
        // The message shows on this launch. The next line proves the flag was cleared while
        // showing it, which is what keeps the message to one showing.
        assertEquals(View.VISIBLE, view<View>(R.id.error_message_layout).visibility)
        assertFalse(prefs.getBoolean("is_registration_in_progress", true))
        click(AppR.id.join_neos_button)
        at(AppR.id.registerFragment)
    }

    @Test
    fun logInLoadsUserHomesAndThingsThenOpensTheDashboard() {
        logIn("alex@example.com", "Secret-123")
        // Passes the lambda from navigateTo directly as the condition.
        waitUntil("dashboard", navigateTo("dashboard"))
        assertTrue(core.tokenRepository().isStoredToken())
        assertEquals("10", core.homeRepository().getCurrentHome()?.id)
        // The home's thing ids are read from the backend in table order, and the repository must
        // list them in that same order.
        val things = Backend.state.where("things", "home_id", 10).map { it.get("id").asString }
        assertEquals(things, runBlocking { core.thingRepository().getThingsList("10") }.map { it.id })
    }

    @Test
    fun anAccountWithoutAHomeGetsItsFirstHomeThroughTheHomeScreensAndItsDashboard() {
        logIn("sam@example.com", "Secret-456")
        // This account has no home, so login leads into the home set-up screens instead of the
        // dashboard.
        at(AppR.id.autoArmingIntroFragment)
        click(R.id.auto_arming_confirmation_button)
        at(AppR.id.homeInfoFragment)
        // The home row for this owner already exists. Its id is read before the form is filled so
        // it can be compared with the current home at the end.
        val home = Backend.state.find("homes", "owner_id", 2)!!.get("id").asString
        type(AppR.id.home_info_address_first_line, "2 Mill Lane")
        type(AppR.id.home_info_address_town, "York")
        type(AppR.id.home_info_address_postcode, "YO1 7HH")
        click(R.id.home_info_next_button)
        at(AppR.id.homeLocationFragment)
        viewModel<RegisterViewModel>().addHomeLocation(53.96f, -1.08f) // the map's pin, which doesn't load here
        // peekNextStartedActivity looks at the started intent without taking it off the queue.
        // That leaves it there for nextStartedActivity below.
        waitUntil("dashboard") { shadowOf(activity).peekNextStartedActivity()?.component?.className == DashboardActivity::class.java.name }
        assertEquals(home, core.homeRepository().getCurrentHome()?.id)
        // Builds the dashboard from that same intent, because the test has to bring the next
        // activity up itself. It is destroyed in finally even when the wait times out.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        try {
            // The "Disarmed" text appears once the dashboard has loaded the alarm state of the new
            // home.
            waitUntil("the new home's alarm") { dashboard.get().text("Disarmed") != null }
        } finally {
            dashboard.destroy()
        }
    }

    @Test
    fun aWrongPasswordShowsTheLoginError() {
        logIn("alex@example.com", "Wrong-pass1")
        // Waits on the error's visibility first, then compares its text. After a failed login no
        // token may be stored.
        waitUntil("login error") { view<View>(AppR.id.login_error).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.login_incorrect_login_or_password), view<TextView>(AppR.id.login_error).text.toString())
        assertFalse(core.tokenRepository().isStoredToken())
    }

    @Test
    fun anUnconfirmedAccountIsSentToTheCodeScreen() {
        logIn("jo@example.com", "Secret-789")
        at(AppR.id.confirmEmailFragment)
        // The email on the code screen is filled in later than the screen appears, so the test
        // waits on its text rather than reading it once.
        waitUntil("email shown") { view<TextView>(AppR.id.configuration_email).text.toString() == "jo@example.com" }
    }

    private fun forgotPassword(email: String) {
        loginScreen()
        // The reset link leads to the forgot-password screen, which reuses the login field id for
        // its email input.
        click(AppR.id.reset_password)
        at(AppR.id.forgotPasswordFragment)
        type(AppR.id.login, email)
        click(AppR.id.forgot_password)
    }

    @Test
    fun forgotPasswordSendsTheResetMailAndConfirms() {
        forgotPassword("alex@example.com")
        // The confirmation must be an AlertDialog titled with the reset_password string, and the
        // outbox must hold a mail with the reset subject.
        waitUntil("confirmation") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.reset_password), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals("Reset your password", mailTo("alex@example.com")?.get("subject")?.asString)
    }

    @Test
    fun forgotPasswordWithAnInvalidEmailSaysSoAndEndsTheProgress() {
        // This address is refused. The dialog must show the same incorrect-login text as a wrong
        // password.
        forgotPassword("alex@example")
        waitUntil("message") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        val message = (ShadowDialog.getLatestDialog() as MaterialDialog).contentView?.text.toString()
        assertEquals(app.getString(R.string.login_incorrect_login_or_password), message)
        // After the error the progress bar must be hidden, so a failed request does not leave the
        // screen busy.
        assertFalse(view<View>(R.id.progressBar).isShown)
    }

    private fun fillRegistration(email: String, acceptTerms: Boolean) {
        launch()
        at(R.id.appIntroFragment)
        click(AppR.id.join_neos_button)
        at(AppR.id.registerFragment)
        type(AppR.id.first_name, "Kim")
        type(AppR.id.last_name, "Wood")
        type(AppR.id.phone, "07700900009")
        type(AppR.id.email, email)
        type(AppR.id.password, "Garden-77")
        // Sets the checkbox directly instead of clicking it, so its state equals the argument
        // whatever the default is.
        view<CheckBox>(AppR.id.terms_conditions).isChecked = acceptTerms
        // Callers wait for the outcome: the code screen, an email-used error, or the terms
        // message.
        click(R.id.sign_up_next)
    }

    @Test
    fun registrationCreatesAPendingAccountAndAsksForTheCode() {
        fillRegistration("kim@example.com", acceptTerms = true)
        at(AppR.id.confirmEmailFragment)
        // The new user row must be pending, and the mailed code must have four characters.
        assertEquals("pending", user("kim@example.com")?.get("status")?.asString)
        assertEquals(4, mailTo("kim@example.com")?.get("code")?.asString?.length)
    }

    @Test
    fun registeringATakenEmailReportsIt() {
        fillRegistration("alex@example.com", acceptTerms = true)
        // The email-used error arrives as the register view model's state, and the screen must
        // stay on register.
        waitUntil("email used") { viewModel<RegisterViewModel>().uiState.value == UIState.Error(UIStateError.EmailUsedError) }
        assertEquals(AppR.id.registerFragment, destination())
    }

    @Test
    fun termsMustBeAcceptedBeforeAnythingIsSent() {
        fillRegistration("lee@example.com", acceptTerms = false)
        // No wait is used, so the terms error must be set during the click itself, and no user row
        // may exist afterwards.
        assertEquals(app.getString(R.string.retail_app_terms_error), view<TextView>(R.id.retail_app_error_message).text.toString())
        assertNull(user("lee@example.com"))
    }

    private fun enterCode(code: String) {
        logIn("jo@example.com", "Secret-789")
        at(AppR.id.confirmEmailFragment)
        // Waits until the register view model holds this account's email before any code is
        // entered.
        waitUntil("email") { viewModel<RegisterViewModel>().email.value == "jo@example.com" }
        // The whole code goes into the first character field with one setText.
        type(AppR.id.first_code_character, code)
        click(AppR.id.retail_app_confirm_and_continue)
    }

    @Test
    fun theMailedCodeActivatesTheAccountAndSignsIn() {
        // This code matches the account's activation code in the seed data. The test then expects
        // an active user and a stored token.
        enterCode("4821")
        at(AppR.id.emailConfirmedFragment)
        assertTrue(user("jo@example.com")!!.get("active").asBoolean)
        assertTrue(core.tokenRepository().isStoredToken())
    }

    @Test
    fun aWrongCodeShowsTheWrongCodeMessage() {
        // A wrong code must bring up the error dialog, keep the confirm screen and leave the user
        // inactive.
        enterCode("1111")
        waitUntil("wrong code dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = (ShadowDialog.getLatestDialog() as MaterialDialog).contentView?.text.toString()
        assertEquals(app.getString(R.string.wrong_code_error_message), message)
        assertEquals(AppR.id.confirmEmailFragment, destination())
        assertFalse(user("jo@example.com")!!.get("active").asBoolean)
    }

    @Test
    fun resendingTheCodeMailsANewOne() {
        logIn("jo@example.com", "Secret-789")
        at(AppR.id.confirmEmailFragment)
        waitUntil("email") { viewModel<RegisterViewModel>().email.value == "jo@example.com" }
        click(AppR.id.resend_confirmation_email)
        waitUntil("confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The resent mail's code must equal the _activation_code stored on the user row.
        assertEquals(user("jo@example.com")!!.get("_activation_code").asString, mailTo("jo@example.com")?.get("code")?.asString)
    }

    @Test
    fun continuingAfterConfirmationCreatesTheFirstHome() {
        enterCode("4821")
        at(AppR.id.emailConfirmedFragment)
        click(AppR.id.confirmation_email_next_button)
        // Continue on the confirmed screen must make a home row with this owner id appear. The
        // current home must then point at that row.
        waitUntil("home created") { Backend.state.find("homes", "owner_id", 3) != null }
        val home = Backend.state.find("homes", "owner_id", 3)!!
        waitUntil("current home") { core.homeRepository().getCurrentHome()?.id == home.get("id").asString }
        // getBoolean defaults to true, so a missing key also counts as still in progress; only an
        // explicit false ends the wait.
        waitUntil("registration finished") {
            !PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_registration_in_progress", true)
        }
    }

    @Test
    fun homeInfoAndLocationCompleteTheRegisteredHome() {
        signedIn("sam@example.com", "Secret-456")
        launch()
        val register = viewModel<RegisterViewModel>()
        // Creates an empty home through the repository and puts it in registeredHome, so the home
        // screens below have a home to update.
        register.registeredHome.value = runBlocking { core.homeRepository().createHome(RetailAppHomeModel()) }
        val id = register.registeredHome.value!!.id
        // Navigates straight to the auto-arming intro, skipping login and code confirmation.
        activity.findNavController(R.id.nav_host_fragment).navigate(AppR.id.autoArmingIntroFragment)
        at(AppR.id.autoArmingIntroFragment)
        click(R.id.auto_arming_confirmation_button)
        at(AppR.id.homeInfoFragment)
        type(AppR.id.home_info_address_first_line, "2 Mill Lane")
        type(AppR.id.home_info_address_town, "York")
        type(AppR.id.home_info_address_postcode, "YO1 7HH")
        click(R.id.home_info_next_button)
        at(AppR.id.homeLocationFragment)
        register.addHomeLocation(53.96f, -1.08f)
        // Compares floats exactly, so the saved latitude must come back as exactly 53.96f.
        waitUntil("location saved") { Backend.state.find("homes", "id", id)?.get("latitude")?.asFloat == 53.96f }
        val home = Backend.state.find("homes", "id", id)!!
        assertEquals("2 Mill Lane", home.get("addressline1").asString)
        assertEquals("YO1 7HH", home.get("postcode").asString)
    }

    // the home a new user's Continue creates has its alarm, so the dashboard opens on the switch, which arms it
    @Test
    fun aNewUsersFirstHomeOpensTheDashboardOnTheAlarmSwitchWhichArmsIt() {
        fillRegistration("kim@example.com", acceptTerms = true)
        at(AppR.id.confirmEmailFragment)
        // Reads the code from the newest mail to this address and types it in.
        type(AppR.id.first_code_character, mailTo("kim@example.com")!!.get("code").asString)
        click(AppR.id.retail_app_confirm_and_continue)
        at(AppR.id.emailConfirmedFragment)
        click(AppR.id.confirmation_email_next_button)
        waitUntil("dashboard") { shadowOf(activity).peekNextStartedActivity()?.component?.className == DashboardActivity::class.java.name }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        try {
            waitUntil("the switch") { dashboard.get().text("Disarmed") != null }
            // Clicks the first SwitchButton found in the dashboard's view tree.
            dashboard.get().find { it is SwitchButton }!!.performClick()
            // Finds the home through the new user's id. The first attribute of that home's state
            // row must turn to Armed.
            val home = Backend.state.find("homes", "owner_id", user("kim@example.com")!!.get("id").asString)!!.get("id").asString
            waitUntil("armed") { Backend.state.find("states", "home_id", home)!!.getAsJsonArray("attributes")[0].asJsonObject.get("value").asString == "Armed" }
        } finally {
            dashboard.destroy()
        }
    }
}
