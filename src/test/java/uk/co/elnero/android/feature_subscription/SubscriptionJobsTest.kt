/*
 * Robolectric tests drive SubscriptionActivity against the loopback Backend, which starts once per
 * class and goes back to its seed before each test, followed by a fresh sign-in with home 10
 * current. Each test seeds billing products, approvals and backend rows. It then launches the
 * activity, clicks views found by their text, waits for the next text and reads the backend's
 * tables. text searches the window's view tree for a shown TextView, and clickUp climbs from it to
 * the view that takes the click.
 */
package uk.co.elnero.android.feature_subscription

import com.brimelio.homeinsurance.wait
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.android.billingclient.api.BillingClient
import com.google.gson.JsonParser
import io.realm.Realm
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import com.brimelio.homeinsurance.NeosApplication
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity

/** The extended video storage jobs: learning about it and buying it, and its next billing date. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SubscriptionJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // start does nothing after its first call in the JVM, so the server stays up for every
            // test, and signIn replaces only its state.
            Backend.start()
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<NeosApplication>()

    /** Signed in as the seed's user with home 10 current; the Play Store takes no payment. */
    @Before
    fun signIn() {
        // Must come before the sign-in. dispatch looks bearer tokens up in the current state, and
        // reset swaps in a new seeded one, so a token obtained earlier would get a 401.
        Backend.reset()
        Realm.init(app)
        BillingClient.approvePaymentsForTest(null)
        val core = app.provideCoreComponent()
        runBlocking {
            core.tokenRepository().getUserToken("alex@example.com", "Secret-123")
            core.homeRepository().getHomesList(true)
        }
        core.homeRepository().setCurrentHome("10")
    }

    @Test
    fun unpaidPurchaseEndsOnTheFailedPaymentScreen() {
        val about = launch()
        // No product was added and signIn approved payments with null, so the purchase fails and
        // no subscription reaches the backend.
        clickUp(wait { about.text("Subscribe") })
        wait { about.text("Your payment could not be completed. You have not been charged.") }
        clickUp(wait { about.text("Try again") })
        wait { about.text("Subscribe") }
        assertTrue(Backend.state.table("subscriptions").isEmpty())
    }

    @Test
    fun aPaidPurchaseIsSentToTheBackendAndEndsOnTheSuccessScreen() {
        // The product's price carries a space, yet the wait below expects £4.99, so the screen
        // shows the price without it.
        BillingClient.addProductForTest("extended_video_storage", "£ 4.99", "GBP")
        BillingClient.approvePaymentsForTest("play-token-1")
        // This row with the same purchase token makes the receipt known to the backend; the next
        // test leaves it out and ends on Payment failed.
        Backend.state.insert("play_purchases", JsonParser.parseString(
            """{"purchase_token": "play-token-1", "product_id": "extended_video_storage", "days": 30}""").asJsonObject)
        val about = launch()
        wait { about.text("£4.99") }
        clickUp(wait { about.text("Subscribe") })
        wait { about.text("You are subscribed") }
        val subscription = Backend.state.find("subscriptions", "home_id", 10)
        assertEquals("4.99", subscription.get("price").asString)
        assertEquals("GBP", subscription.get("currency_code").asString)
        assertTrue(Backend.state.find("homes", "id", 10).toString().contains("extended_video_storage"))
    }

    @Test
    fun aReceiptGooglePlayHasNoRecordOfIsRefusedAndShowsTheFailure() {
        BillingClient.addProductForTest("extended_video_storage", "£4.99", "GBP")
        BillingClient.approvePaymentsForTest("play-token-2")
        val about = launch()
        wait { about.text("£4.99") }
        clickUp(wait { about.text("Subscribe") })
        wait { about.text("Payment failed") }
        assertTrue(Backend.state.table("subscriptions").isEmpty())
    }

    @Test
    fun manageShowsTheNextBillingDateOfTheActiveSubscription() {
        // expires_at 2030-05-01T09:00:00Z is expected as 05/01/2030, month first; 09:00 UTC still
        // falls on 1 May in any zone from UTC−9 to UTC+14.
        Backend.state.insert("subscriptions", JsonParser.parseString(
            """{"home_id": 10, "subscription_id": "extended_video_storage", "expires_at": "2030-05-01T09:00:00Z"}""").asJsonObject)
        val manage = launch(manage = true)
        wait { manage.text("Next billing date: 05/01/2030") }
    }

    @Test
    fun withoutASubscriptionTheBillingDateIsUnknown() {
        val manage = launch(manage = true)
        wait { manage.text("Next billing date: Unknown") }
    }

    // ---- driving the screens ---------------------------------------------------------------------------------

    private fun launch(manage: Boolean = false): Activity {
        val intent = Intent(app, SubscriptionActivity::class.java)
        if (manage) intent.putExtra(SubscriptionActivity.startScreen, SubscriptionActivity.showManageVideoPackSubscription)
        // setup() creates, starts, resumes and shows the activity, so its views are attached and
        // isShown can be true.
        return Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
    }

    private fun clickUp(view: View) {
        var v: View = view
        // Labels often sit inside a clickable row or button, so the walk goes up to the nearest
        // view with a click listener. If no view has one, the cast fails past the top of the tree
        // and the test errors.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * The whole text must match exactly, and only views on screen count; gives null when nothing
     * matches yet.
     */
    private fun Activity.text(text: String): TextView? = window.decorView.find {
        it is TextView && it.isShown && it.text.toString() == text
    } as TextView?

    private fun View.find(match: (View) -> Boolean): View? {
        if (match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(match)?.let { return it }
        return null
    }

    /** Runs the main looper (and lets the network threads answer) until the value turns up. */
}
