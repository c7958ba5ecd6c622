/*
 * Exercises InappShopActivity from end to end. Each test signs in against a reset Backend with
 * payments set to decline, launches the activity through Robolectric, and drives it by finding
 * shown TextViews by their text and clicking the nearest ancestor that has a click listener.
 * Assertions read both the screen and Backend's carts and orders tables, so a step passes only
 * when the interface and the server state agree. checkoutToPayment runs the basket, checkout,
 * address and summary screens in order and leaves the activity on the payment screen, which three
 * tests build on.
 */
package uk.co.elnero.android.feature_inapp_shop

import com.brimelio.homeinsurance.wait
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ShopRoutes
import com.stripe.android.PaymentConfiguration
import com.stripe.android.view.CardInputWidget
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
import org.robolectric.shadows.ShadowAlertDialog
import com.brimelio.homeinsurance.NeosApplication
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.view.BasketButtonComponent

/**
 * The shop jobs (browsing, the basket, checkout, order history), driven through InappShopActivity against the backend
 * stand-in (whose JDK HTTPS server needs the JDK's TLS on both ends, so Conscrypt is off).
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ShopJobsTest {

    /**
     * Backend is started once per class, and each test resets it in signIn.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @Before
    fun signIn() {
        Backend.reset()
        // Payments decline by default. Only the accepted-payment test turns them on, so a setting
        // left by an earlier test cannot make a payment pass.
        ShopRoutes.acceptPayments(false)
        val app = ApplicationProvider.getApplicationContext<NeosApplication>()
        // what the application does at start: the local database and the card provider's configuration
        Realm.init(app)
        // Payment configuration has to exist before any screen that uses the card widget or takes
        // a payment opens.
        PaymentConfiguration.init(app, "pk_test_shop")
        // Signing in before any launch means the shop's requests carry a user token.
        runBlocking { app.provideCoreComponent().tokenRepository().getUserToken("alex@example.com", "Secret-123") }
    }

    @Test
    fun browseProductDetailsAndTechSpecs() {
        val shop = launch()
        wait { shop.text("Packages") }
        wait { shop.text("Batteries") }
        // A product name is often not clickable itself, so clickUp taps the first ancestor that
        // handles clicks, here the product row.
        clickUp(wait { shop.text("Motion sensor") })
        wait { shop.text("£29.99") }
        clickUp(wait { shop.text("Tech specs") })
        wait { shop.text("Range 9 m, battery CR123A") }
    }

    @Test
    fun basketAddChangeAndRemove() {
        val shop = launch()
        plusOn(shop, "Motion sensor")
        openBasket(shop)
        // One motion sensor gives a £34.98 basket, and a second one raises it to £64.97. The
        // difference is £29.99, the price shown on the details screen, so the first total holds
        // £4.99 beyond the one item.
        wait { shop.text("1 items in your basket") }
        wait { shop.text("£34.98") }
        plusOn(shop, "Motion sensor")
        wait { shop.text("£64.97") }
        // cartQuantity checks the quantity on Backend's last cart, where plan "501" is the one the
        // motion sensor's plus button changes.
        assertEquals(2, cartQuantity("501"))
        // The top bar's second child is the control that empties the basket, and it asks for
        // confirmation in an AlertDialog whose positive button is pressed next.
        clickUp(shop.findViewById<ViewGroup>(R.id.top_bar).getChildAt(1))
        wait { ShadowAlertDialog.getLatestAlertDialog() as AlertDialog? }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        wait { shop.text("0 items in your basket") }
        assertEquals(null, cartQuantity("501"))
        // With the basket empty, no shown Checkout label exists, and text skips views that are not
        // shown, so it returns null.
        assertEquals(null, shop.text("Checkout"))
    }

    @Test
    fun checkoutWithSavedCardEndsInFailedPaymentWhileUnpaid() {
        val shop = checkoutToPayment()
        clickUp(wait { shop.text("•••• 4242") })
        clickUp(wait { shop.text("Pay now") })
        wait { shop.text("Payment failed") }
        assertTrue(shop.text { it.startsWith("Your payment was not received: the payment was declined.") } != null)
        // purchased_at stays JSON null on the newest order, so a declined payment leaves the order
        // unpaid.
        assertTrue(Backend.state.table("orders").last().get("purchased_at").isJsonNull)
    }

    @Test
    fun acceptedPaymentShowsSummaryAndEntersOrderHistory() {
        ShopRoutes.acceptPayments(true)
        val shop = checkoutToPayment()
        clickUp(wait { shop.text("•••• 4242") })
        clickUp(wait { shop.text("Pay now") })
        wait { shop.text("Payment successful") }
        // The address row sits at the end of the page list. Scrolling to the last position makes
        // the RecyclerView bind it so it can be found.
        shop.findViewById<RecyclerView>(R.id.page_rv).apply { scrollToPosition(adapter!!.itemCount - 1) }
        wait { shop.text("London Greater London SW1A 1AA") }
        // the summary and the status screen leave the paid order its shipping line
        assertEquals(2, ApplicationProvider.getApplicationContext<NeosApplication>().provideCoreComponent().shopRepositoryInterface().getOrderData()!!.items.size)
        // Order history is a separate launch with the start-screen extra, and it must list the
        // order just paid, using the id Backend gave it.
        val history = launch(orderHistory = true)
        wait { history.text("Order #" + Backend.state.table("orders").last().get("id").asString) }
    }

    @Test
    fun newCardReachesThePaymentProviderAndShowsItsDecline() {
        val shop = checkoutToPayment()
        clickUp(wait { shop.text("Add another card") })
        // The card is entered through CardInputWidget's setters rather than keystrokes, with
        // expiry month 12 and year 30.
        wait { shop.find { it is CardInputWidget } as CardInputWidget? }.apply {
            setCardNumber("4242424242424242")
            setExpiryDate(12, 30)
            setCvcCode("123")
        }
        clickUp(wait { shop.text("Pay now") })
        wait { shop.text("Payment failed") }
        assertTrue(shop.text { it.startsWith("Your payment was not received: the payment was declined.") } != null)
        assertTrue(Backend.state.table("orders").last().get("purchased_at").isJsonNull)
    }

    @Test
    fun quantityAboveTheProductLimitShowsTheBackendMessage() {
        val shop = launch()
        plusOn(shop, "Starter package")
        // Waiting for the counter to read 1 ensures the first add has landed before the second.
        // Backend refuses the second starter package, its message shows in the dialog, and plan
        // "601" keeps quantity 1.
        wait { basketButton(shop, "1") }
        plusOn(shop, "Starter package")
        val dialog = wait { ShadowAlertDialog.getLatestAlertDialog() as AlertDialog? }
        assertEquals("You can buy at most 1 of Starter package", dialog.findViewById<TextView>(R.id.infoText).text.toString())
        assertEquals(1, cartQuantity("601"))
    }

    @Test
    fun orderHistoryAndOrderDetails() {
        val history = launch(orderHistory = true)
        // The history date and the details of order 700, including its address, line and £44.97
        // total, come from Backend's seeded orders.
        wait { history.text("02 Mar 2024") }
        clickUp(wait { history.text("Order #700") })
        wait { history.text("1 High Street") }
        wait { history.text("Door sensor x2") }
        wait { history.text("£44.97") }
    }

    // ---- driving the screens ---------------------------------------------------------------------------------

    private fun launch(orderHistory: Boolean = false): Activity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), InappShopActivity::class.java)
        if (orderHistory) intent.putExtra(InappShopActivity.startScreen, InappShopActivity.showOrderHistory)
        // setup() takes the activity through create, start and resume until it is visible, so its
        // views are attached and isShown can be true.
        return Robolectric.buildActivity(InappShopActivity::class.java, intent).setup().get()
    }

    /** Basket with one motion sensor, checkout, shipping address (the county typed in) and summary. */
    private fun checkoutToPayment(): Activity {
        val shop = launch()
        plusOn(shop, "Motion sensor")
        openBasket(shop)
        clickUp(wait { shop.text("Checkout") })
        clickUp(wait { shop.text("Continue to checkout") })
        // The address form counts as loaded once an EditText shows the signed-in user's name. The
        // County input is the second child of its label's parent, and it is the only field typed.
        wait { shop.find { it is EditText && it.text.toString() == "Alex Morgan" } }
        (wait { shop.text("County") }.parent as ViewGroup).let { it.getChildAt(1) as EditText }.setText("Greater London")
        clickUp(wait { shop.text("Save") })
        wait { shop.text("1 High Street") }
        wait { shop.text("£34.98") }
        clickUp(wait { shop.text("Continue to payment") })
        return shop
    }

    /**
     * Matches only a shown basket button whose counter reads the given count, and the first one in
     * view order wins.
     */
    private fun basketButton(shop: Activity, count: String) =
        shop.find { it is BasketButtonComponent && it.isShown && it.binding.itemCounter.text.toString() == count }
            as BasketButtonComponent?

    private fun openBasket(shop: Activity) = wait { basketButton(shop, "1") }.binding.basketButton.performClick()

    private fun plusOn(shop: Activity, device: String) {
        // The device name sits two levels below its product row. Searching for "+" only inside
        // that row means the right product is incremented.
        val row = wait { shop.text(device) }.parent.parent as ViewGroup
        clickUp(row.find { it is TextView && it.text.toString() == "+" }!!)
    }

    /**
     * Returns null when there is no cart, no _quantities object or no entry for the plan, which is
     * how a removed item is asserted.
     */
    private fun cartQuantity(planId: String): Int? =
        Backend.state.table("carts").lastOrNull()?.getAsJsonObject("_quantities")?.get(planId)?.asInt

    private fun clickUp(view: View) {
        var v: View = view
        // Climbs parents until one has a click listener, because labels are usually inside the
        // clickable view.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * Trims the shown text before comparing, so surrounding spaces in a label don't stop an exact
     * match.
     */
    private fun Activity.text(text: String): TextView? = text { it.trim() == text }

    /**
     * Views that are not shown are skipped, so labels on hidden screens or in a dismissed state
     * don't match.
     */
    private fun Activity.text(match: (String) -> Boolean): TextView? =
        find { it is TextView && it.isShown && match(it.text.toString()) } as TextView?

    private fun Activity.find(match: (View) -> Boolean): View? = window.decorView.find(match)

    /**
     * Searches depth first, testing a parent before its children and earlier children before later
     * ones, so it returns the first match in layout order, or null.
     */
    private fun View.find(match: (View) -> Boolean): View? {
        if (match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(match)?.let { return it }
        return null
    }

    /** Runs the main looper (and lets the network threads answer) until the value turns up. */
}
