/*
 * Exercises the insurance, help and Boost jobs from the dashboard against the backend, started
 * once for the class and reset with payments unapproved before each test. Tests seed policies,
 * subscriptions and Play purchases through Backend.state, then walk screens from one to the next
 * with started, which polls the previous screen's next started intent for the wanted class and
 * builds it in front. Results are checked as shown text, started intents, or rows that the app
 * writes to the backend.
 */
package com.brimelio.homeinsurance.activities.insurance

import org.junit.After
import com.brimelio.homeinsurance.closeScreens
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.android.billingclient.api.BillingClient
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity
import com.brimelio.homeinsurance.activities.dashboards.FinishTrialReminderActivity
import com.brimelio.homeinsurance.activities.dashboards.HelpPageActivity
import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity
import com.brimelio.homeinsurance.activities.settings.SubscriptionsInfoActivity
import com.brimelio.homeinsurance.app
import com.brimelio.homeinsurance.clickUp
import com.brimelio.homeinsurance.collect
import com.brimelio.homeinsurance.dialogText
import com.brimelio.homeinsurance.features
import com.brimelio.homeinsurance.find
import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyFragment
import com.brimelio.homeinsurance.settle
import com.brimelio.homeinsurance.openDashboard
import com.brimelio.homeinsurance.opened
import com.brimelio.homeinsurance.signedIn
import com.brimelio.homeinsurance.text
import com.brimelio.homeinsurance.wait
import com.google.gson.JsonParser
import java.io.File
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import uk.co.elnero.retail.android.R

/** Insurance, help and the Boost subscription: policies, support, buying Boost, billing date, trial reminder, run under NeosApplication against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class InsuranceJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @Before
    fun resetBackend() {
        Backend.reset()
        // A purchase therefore fails unless a test approves a token of its own before buying.
        BillingClient.approvePaymentsForTest(null) // the Play Store takes no payment
    }

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun theInsuranceTabShowsTheUsersPolicy() {
        // The Insurance tab appears only with nav-insurance enabled, and the policy shown is the
        // seed user's.
        features("nav-dashboard", "nav-insurance")
        val dashboard = openDashboard()
        clickUp(wait { dashboard.text("Insurance") })
        wait { dashboard.text("HC-100234") }
        assertNotNull(dashboard.text("£25.00")) // 300.00 a year
        wait { dashboard.text("Home Emergency\n24/7 Monitoring") }
        wait { dashboard.text("Policy schedule") }
    }

    // the policy list is the generic insurance tab's page (other flavours); this flavour's dashboard hosts it here
    @Test
    fun aPolicyFromTheListIsEditedAndSaved() {
        val policy = editPolicyFromTheList()
        policy.findViewById<EditText>(R.id.insurance_name).setText("Flat and bike cover")
        // The edit item serves as Save once the screen is in editing mode, and the options menu is
        // read from the shadow.
        policy.onOptionsItemSelected(shadowOf(policy).optionsMenu.findItem(R.id.action_edit)) // Save
        // The row is looked up by its new name, so the poll ends only once the save has reached
        // the backend.
        val saved = wait { Backend.state.find("insurance_policies", "name", "Flat and bike cover") }
        assertEquals("Contents", saved.get("insurance_policy_type_name").asString) // sent by the type's id
        assertEquals("Home Cover Ltd", saved.get("insurance_policy_provider_name").asString)
    }

    @Test
    fun aPictureFromTheGalleryIsNamedAndAttachedToThePolicy() {
        val policy = editPolicyFromTheList()
        // Storage permissions are granted before the add row is used, so the picker can be opened.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val grid = policy.findViewById<RecyclerView>(R.id.insurance_attachments_grid)
        clickUp(wait { grid.getChildAt(0) }) // the add row
        clickUp(wait { dialogText(policy.getString(R.string.insurance_attachment_pick_image_file)) })
        val pick = shadowOf(policy).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Fills 2048 bytes with i.toByte(), so the values run 0 to 127, wrap to -128 to -1, and
        // then repeat.
        val picture = File(app.cacheDir, "receipt.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // Answers the GET_CONTENT request as a gallery would, with the file's URI as the result's
        // data.
        shadowOf(policy).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // After the pick, a dialog with a text field asks for the attachment's name.
        val name = wait { dialogEditText() }
        name.setText("Bike receipt")
        clickUp(wait { dialogText("OK") })
        val attachment = wait { Backend.state.find("insurance_attachments", "title", "Bike receipt") }
        // The stored MIME type is checked against the picture's .jpg file.
        assertEquals("image/jpeg", attachment.get("mime_type").asString)
    }

    // the policy's support line
    @Test
    fun insuranceSupportCallsTheInsurersLine() {
        features("nav-dashboard", "nav-insurance")
        val dashboard = openDashboard()
        clickUp(wait { dashboard.text("Insurance") })
        wait { dashboard.text("HC-100234") }
        // The support button starts a dial intent with the insurer's number, which is read from
        // the dashboard's next started activity.
        clickUp(dashboard.text("Call insurance support")!!)
        val dial = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01234567890", dial.dataString)
    }

    @Test
    fun theToolbarHelpOpensTheSupportPageWhoseLinksShowInTheApp() {
        // The seed user's marketing consent is set to true, so the help page's news switch must
        // show as checked.
        Backend.state.find("users", "id", 1).addProperty("marketing_consent", true)
        val dashboard = openDashboard()
        dashboard.findViewById<View>(R.id.toolbar_help).performClick()
        val help = started(dashboard, HelpPageActivity::class.java)
        wait { help.findViewById<SwitchCompat>(R.id.news_and_offers_switch).takeIf { it.isChecked } }
        clickUp(wait { help.text("Support centre") })
        val page = wait { help.find { it is WebView } as WebView? }
        // The in-app WebView must have loaded the support-centre URL from the app's string
        // resource.
        assertEquals(help.getString(R.string.help_page_support_center_url), shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun theBoostLinkOpensTheOfferAndAnUnpaidPurchaseEndsOnTheFailureScreen() {
        // The product's price must show on the offer as "£4.99 per month".
        BillingClient.addProductForTest("boost_subscription", "£4.99", "GBP")
        val offer = boostOfferFromItsLink()
        wait { offer.text("£4.99 per month") }
        clickUp(offer.text("Subscribe")!!)
        wait { offer.text("Your payment could not be completed.") }
        // The failed purchase must leave no subscription row in the backend.
        assertTrue(Backend.state.table("subscriptions").isEmpty())
    }

    // a purchase Google Play records is confirmed to the backend
    @Test
    fun aPaidBoostIsConfirmedAndSubscribesTheHome() {
        BillingClient.addProductForTest("boost_subscription", "£4.99", "GBP")
        // The approved token is the same one the play_purchases row holds, so the backend can
        // confirm the purchase and create the subscription for home 10.
        BillingClient.approvePaymentsForTest("boost-token-1")
        Backend.state.insert("play_purchases", JsonParser.parseString(
            """{"purchase_token": "boost-token-1", "product_id": "boost_subscription", "days": 30}""").asJsonObject)
        val offer = boostOfferFromItsLink()
        wait { offer.text("£4.99 per month") }
        clickUp(offer.text("Subscribe")!!)
        wait { offer.text("Thank you, Boost is now on.") }
        val subscription = wait { Backend.state.find("subscriptions", "home_id", 10) }
        assertEquals("4.99", subscription.get("price").asString)
    }

    @Test
    fun manageSubscriptionShowsTheNextBillingDate() {
        features("nav-dashboard", "nav-settings", "nav-subscriptions", "smartercam")
        // A Boost subscription row for home 10 with a fixed expiry; the settings page shows that
        // expiry as day/month/year.
        subscriptionEnding("2030-05-01T09:00:00Z")
        val dashboard = openDashboard()
        clickUp(wait { dashboard.text("Settings") })
        clickUp(wait { dashboard.text("Manage subscription") })
        val info = started(dashboard, SubscriptionsInfoActivity::class.java)
        wait { info.text("Next billing date: 01/05/2030") }
    }

    @Test
    fun aTrialEndingWithinFourDaysBringsTheReminderWhichLeadsToTheOffer() {
        features("nav-dashboard", "auto_enroll_boost_active")
        // The expiry is two days from now in UTC, inside the four-day window. withNano(0) keeps
        // fractional seconds out of the string.
        subscriptionEnding(OffsetDateTime.now(ZoneOffset.UTC).plusDays(2).withNano(0).toString())
        val dashboard = openDashboard()
        // The reminder is started by the dashboard itself on opening, with no tap needed.
        val reminder = started(dashboard, FinishTrialReminderActivity::class.java)
        clickUp(wait { reminder.text("Get Boost") })
        started(reminder, SubscriptionOfferActivity::class.java)
    }

    // ---- driving the screens ---------------------------------------------------------------------------------

    /** Opens the seed user's policy from the policy list and switches it to editing. */
    private fun editPolicyFromTheList(): InsuranceDetailActivity {
        // Seeds a policy for user 1 with provider 1, so the list has a "Flat cover" row to open.
        Backend.state.insert("insurance_policies", JsonParser.parseString("""{"_user_id": 1, "name": "Flat cover",
            "end_date": "2031-01-31", "premium": "240", "provider": 1, "insurance_policy_provider_name": "Home Cover Ltd",
            "insurance_policy_type_name": "Contents", "insurance_policy_type_category_name": "Home", "neos_issued": false}""").asJsonObject)
        val dashboard = openDashboard()
        // The dashboard hosts the policy list by replacing its fragment with a PolicyFragment.
        dashboard.replaceFragment(PolicyFragment(), PolicyFragment.TAG, false)
        clickUp(wait { dashboard.text("Flat cover") })
        val policy = started(dashboard, InsuranceDetailActivity::class.java)
        // The options menu exists only once the detail screen has built it, so the edit item is
        // polled for.
        val action = wait { shadowOf(policy).optionsMenu?.findItem(R.id.action_edit) }
        settle() // the providers and policy types have loaded
        policy.onOptionsItemSelected(action) // Edit
        return policy
    }

    /**
     * Looks only at dialogs still showing and collects the EditText views in each dialog's window.
     * It gives null when there are none, so wait polls again.
     */
    private fun dialogEditText(): EditText? = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { d ->
        mutableListOf<View>().also { d.window!!.decorView.collect(it) { v -> v is EditText } }.firstOrNull() } as EditText?

    private fun subscriptionEnding(expiresAt: String) {
        // Ties the subscription to home 10, the seed home the dashboard opens.
        Backend.state.insert("subscriptions", JsonParser.parseString(
            """{"home_id": 10, "subscription_id": "boost_subscription", "expires_at": "$expiresAt"}""").asJsonObject)
    }

    /** The boostoffer link opens the app; the dashboard it leads to opens the offer. */
    private fun boostOfferFromItsLink(): SubscriptionOfferActivity {
        // The link has to be opened by a signed-in user, so that the splash screen forwards to the
        // dashboard.
        signedIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("uk.co.elnero.retail.android://boostoffer"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // single() throws unless exactly one activity of the app handles the boostoffer link.
        val name = app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val splash = opened(Robolectric.buildActivity(Class.forName(name) as Class<Activity>, Intent(link).setClassName(app, name)).setup())
        // Leads from the splash screen to the dashboard and from there to the offer.
        val dashboard = started(splash, DashboardActivity::class.java)
        return started(dashboard, SubscriptionOfferActivity::class.java)
    }

    /** Waits until [from] starts an activity of [type] (passing over the others it starts) and starts it, in front. */
    private fun <T : Activity> started(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes each intent it returns, so intents for other screens are
        // dropped while the poll looks for the wanted class.
        val intent = wait { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name } }
        // The screen gets window focus before it is returned, as a screen in front would have.
        return opened(Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true))
    }
}
