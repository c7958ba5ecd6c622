/*
 * Robolectric tests of the People tab: listing, revoking and inviting members, adding, editing and
 * removing emergency contacts, the user's own profile, field validation and what a non-owner may
 * do. Before each test, resetBackend seeds home 10 with a second member, a confirmed trustee (id
 * 40) and a pending invitation (id 50). Each test reaches the tab through peopleTab and moves into
 * the manage or add screens with follow. It then types into MaterialEditText fields with fill and
 * checks the Backend.state rows. The backend starts once per class, and screens are closed after
 * every test.
 */
package com.brimelio.homeinsurance.activities.people

import org.junit.After
import com.brimelio.homeinsurance.closeScreens
import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import backend.Backend
import com.brimelio.homeinsurance.activities.account.MyProfileActivity
import com.brimelio.homeinsurance.clickUp
import com.brimelio.homeinsurance.dialogText
import com.brimelio.homeinsurance.features
import com.brimelio.homeinsurance.follow
import com.brimelio.homeinsurance.find
import com.brimelio.homeinsurance.openDashboard
import com.brimelio.homeinsurance.settle
import com.brimelio.homeinsurance.text
import com.brimelio.homeinsurance.ui.fab.FloatingActionMenu
import com.brimelio.homeinsurance.wait
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rengwuxian.materialedittext.MaterialEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import uk.co.elnero.retail.android.R

/** The people jobs (people and trustees, invitations, my profile), from the dashboard's People tab, against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PeopleJobsTest {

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
        features("nav-dashboard", "nav-people", "nav-emergency-contacts")
        val home = Backend.state.find("homes", "id", 10)
        home.addProperty("monitoring_status", true)
        // The home now has members 1 and 2, so the revoke test can expect only "1" to remain.
        home.getAsJsonArray("users").add(row("""{"id": 2, "email": "sam@example.com", "first_name": "Sam", "last_name": "Lee"}"""))
        // The trustee is stored as confirmed with id 40, the id trustee() looks up. The seeded
        // phone number is what the empty-field test expects to survive.
        Backend.state.insert("trustees", row("""{"id": 40, "home_id": 10, "first_name": "Kim", "last_name": "Park",
            "tel": "07700900009", "relationship": "Neighbour", "notes": "", "confirmed": true, "expired": false}"""))
        // The pending status gives the row its "(Pending)" suffix, and id 50 is what the revoke
        // test checks has gone.
        Backend.state.insert("invitations", row("""{"id": 50, "home_id": 10, "email": "pat@example.com",
            "first_name": "Pat", "last_name": "Kay", "status": "pending"}"""))
    }

    /**
     * Parses a JSON literal into a Gson object, and throws if the text is not a JSON object.
     */
    private fun row(json: String): JsonObject = JsonParser.parseString(json).asJsonObject

    /** The dashboard once it has loaded (its camera row shown), then its People tab showing [row]. */
    private fun peopleTab(row: String = "Kim Park"): Activity {
        val dashboard = openDashboard()
        // The camera row is the sign that the dashboard's data has loaded. Only then is the tab
        // tapped, and settle lets the remaining queued work run first.
        wait { dashboard.text("Living room camera") }
        settle()
        clickUp(dashboard.text("People")!!)
        // The trustee row is awaited by default. The non-owner test passes its own label because
        // the tab's rows differ there.
        wait { dashboard.text(row) }
        return dashboard
    }

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun thePeopleTabListsUsersTrusteesAndInvitationsAndTheOwnerRevokesAUser() {
        val people = peopleTab()
        wait { people.text("Alex Morgan (me) (Primary user)") }
        wait { people.text("Pat Kay (Pending)") }
        clickUp(wait { people.text("Sam Lee (User)") })
        // follow hands back the activity of this class that the People screen started, already
        // running.
        val user = follow(people, ManageUserActivity::class.java)
        clickUp(user.text("Remove from the home")!!)
        clickUp(wait { dialogText("Yes") })
        // wait keeps calling until the lambda returns non-null, and takeIf turns false into null,
        // so this waits until the screen closes itself.
        wait { user.isFinishing.takeIf { it } }
        // Only the owner's id is left in the members list, so the removal reached the backend.
        assertEquals(listOf("1"), Backend.state.find("homes", "id", 10).getAsJsonArray("users").map { it.asJsonObject.get("id").asString })
    }

    @Test
    fun theOwnerEditsAnEmergencyContactAndThenRemovesIt() {
        val people = peopleTab()
        clickUp(people.text("Kim Park")!!)
        val edit = follow(people, ManageTrusteeActivity::class.java)
        edit.fill(R.id.contact_input_relation to "Sister")
        // Leaving the screen is what saves the edit. No save button is pressed, so the next line
        // polls the backend row until the relationship changes.
        edit.onBackPressed()
        wait { trustee()?.get("relationship")?.asString?.takeIf { it == "Sister" } }
        settle() // the row takes one tap per two seconds
        clickUp(people.text("Kim Park")!!)
        val again = follow(people, ManageTrusteeActivity::class.java)
        clickUp(again.text("Remove the emergency contact")!!)
        clickUp(wait { dialogText("Yes") })
        wait { again.isFinishing.takeIf { it } }
        assertNull(trustee())
    }

    @Test
    fun theOwnerInvitesAUserAndAddsAnEmergencyContact() {
        val people = peopleTab()
        // add opens the floating menu and picks the action. It then chooses the dialog's manual
        // entry and returns the screen that starts.
        val invite = add(people, "Invite a user", InviteUserActivity::class.java)
        invite.fill(R.id.invite_user_first_name to "Jo", R.id.invite_user_last_name to "Reed", R.id.invite_user_email to "jo@example.com")
        clickUp(invite.text("Send the invitation")!!)
        wait { invite.isFinishing.takeIf { it } }
        // The new invitation is stored as pending, the same status that gives a row its
        // "(Pending)" suffix.
        assertEquals("pending", Backend.state.find("invitations", "email", "jo@example.com").get("status").asString)
        val contact = add(people, "Add an emergency contact", AddTrusteeActivity::class.java)
        contact.fill(R.id.add_trustee_first_name to "Ann", R.id.add_trustee_last_name to "Hill",
            R.id.add_trustee_phone to "07700900010", R.id.add_trustee_relation to "Sister")
        clickUp(contact.text("Save")!!)
        wait { contact.isFinishing.takeIf { it } }
        // A contact added from the app is stored unconfirmed, unlike the seeded one.
        assertEquals(false, Backend.state.find("trustees", "first_name", "Ann").get("confirmed").asBoolean)
    }

    @Test
    fun aPendingInvitationIsSentAgainAndThenRevoked() {
        val people = peopleTab()
        clickUp(wait { people.text("Pat Kay (Pending)") })
        val invitation = follow(people, ManageInvitationActivity::class.java)
        wait { invitation.text("An invitation was sent to Pat Kay.") }
        clickUp(invitation.text("Send the invitation again")!!)
        wait { invitation.text("The invitation was sent again to Pat Kay.") }
        // where returns every matching row. The seeded invitation was inserted straight into the
        // table and put nothing in the outbox, so the one message is the resend.
        assertEquals(1, Backend.state.where("outbox", "to", "pat@example.com").size)
        clickUp(invitation.text("Revoke the invitation")!!)
        clickUp(wait { dialogText("Yes") })
        wait { invitation.isFinishing.takeIf { it } }
        assertNull(Backend.state.find("invitations", "id", 50))
    }

    @Test
    fun myProfileShowsMyDetailsAndSavesTheChangesOnLeaving() {
        val people = peopleTab()
        clickUp(wait { people.text("Alex Morgan (me) (Primary user)") })
        val profile = follow(people, MyProfileActivity::class.java)
        wait { profile.text("Morgan") }
        // The e-mail field's hint view is disabled, so the address cannot be changed from the
        // profile.
        assertFalse(profile.findViewById<View>(R.id.myProfile_email_hint).isEnabled)
        profile.fill(R.id.myProfile_last_name to "Morgan-Lee", R.id.myProfile_phone to "07700900099")
        profile.onBackPressed()
        val me = Backend.state.find("users", "id", 1)
        // The save happens on leaving, so this polls until the new last name appears. The phone
        // number is then checked without waiting, as it comes with the same save.
        wait { me.get("last_name").asString.takeIf { it == "Morgan-Lee" } }
        assertEquals("07700900099", me.get("tel").asString)
    }

    @Test
    fun anInvitationToAMalformedEmailShowsTheEmailErrorAndIsNotSent() {
        val invite = add(peopleTab(), "Invite a user", InviteUserActivity::class.java)
        // This address has no at sign, which the screen must reject before sending anything.
        invite.fill(R.id.invite_user_first_name to "Jo", R.id.invite_user_last_name to "Reed", R.id.invite_user_email to "jo.example.com")
        clickUp(invite.text("Send the invitation")!!)
        settle()
        assertEquals("Enter a valid e-mail address", invite.findViewById<MaterialEditText>(R.id.invite_user_email).error?.toString())
        assertFalse(invite.isFinishing)
        // The table still holds only the seeded invitation, so nothing new was stored.
        assertEquals(1, Backend.state.table("invitations").size)
    }

    @Test
    fun anEmergencyContactWithoutAPhoneShowsTheRequiredFieldErrorAndIsNotSaved() {
        val contact = add(peopleTab(), "Add an emergency contact", AddTrusteeActivity::class.java)
        contact.fill(R.id.add_trustee_first_name to "Ann", R.id.add_trustee_last_name to "Hill", R.id.add_trustee_relation to "Sister")
        clickUp(contact.text("Save")!!)
        settle()
        assertEquals("This field is required", contact.findViewById<MaterialEditText>(R.id.add_trustee_phone).error?.toString())
        assertFalse(contact.isFinishing)
        // Only the seeded trustee is in the table, so the contact without a phone was not saved.
        assertEquals(1, Backend.state.table("trustees").size)
    }

    @Test
    fun leavingAnEmergencyContactWithAnEmptyRequiredFieldClosesWithoutSaving() {
        val people = peopleTab()
        clickUp(people.text("Kim Park")!!)
        val edit = follow(people, ManageTrusteeActivity::class.java)
        // A single space counts as an empty phone number. On leaving, the screen closes and saves
        // nothing, so the relationship change is lost too and the seeded number stays.
        edit.fill(R.id.contact_input_relation to "Sister", R.id.contact_input_telephone to " ")
        edit.onBackPressed()
        settle()
        assertEquals(true, edit.isFinishing)
        assertEquals("07700900009", trustee()!!.get("tel").asString)
    }

    @Test
    fun aMemberWhoDoesNotOwnTheHomeCanNeitherAddPeopleNorRevokeThem() {
        // Member 2 becomes the owner and user 1 is added to the members list, so the signed-in
        // user is a member who does not own the home.
        Backend.state.find("homes", "id", 10).apply {
            addProperty("owner_id", 2)
            getAsJsonArray("users").add(row("""{"id": 1, "email": "alex@example.com", "first_name": "Alex", "last_name": "Morgan"}"""))
        }
        val people = peopleTab("Sam Lee (Primary user)")
        // Without the floating action menu there is no way to add people.
        assertNull(people.find { it is FloatingActionMenu })
        clickUp(people.text("Sam Lee (Primary user)")!!)
        val user = follow(people, ManageUserActivity::class.java)
        // A non-owner's view of a member has no remove action.
        assertNull(user.text("Remove from the home"))
    }

    /**
     * Returns null once the contact has been removed.
     */
    private fun trustee(): JsonObject? = Backend.state.find("trustees", "id", 40)

    /**
     * Each pair is a view id and the text to put in it. The view must be a MaterialEditText,
     * because findViewById is typed that way.
     */
    private fun Activity.fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, value) -> findViewById<MaterialEditText>(id).setText(value) }

    /** Opens the People tab's add menu, picks the action and adds the person by hand. */
    private fun <T : Activity> add(people: Activity, action: String, type: Class<T>): T {
        // The menu's toggle is the image button whose parent is the FloatingActionMenu. The `!!`
        // fails the test if the menu is absent.
        clickUp(people.find { it is AppCompatImageButton && it.parent is FloatingActionMenu }!!)
        clickUp(people.text(action)!!)
        clickUp(wait { dialogText("Add manually") })
        return follow(people, type)
    }
}
