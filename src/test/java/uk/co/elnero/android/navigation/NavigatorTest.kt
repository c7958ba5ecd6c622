/*
 * A Robolectric test that the add-new-device navigator, given an activity and a code, sets that
 * code as the activity's result and finishes it.
 */
package uk.co.elnero.android.navigation

import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device picker hands the chosen install flow back to the dashboard as its result code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigatorTest {

    @Test
    fun chosenDeviceFinishesThePickerWithItsCode() {
        // The picker is a bare FragmentActivity under the plain Application set by @Config, so the
        // app's own application class is not created.
        val picker = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Navigator().provideAddNewDeviceNavigator().selectDeviceToRoostDeviceInstallation(picker, 503)

        assertEquals(503, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
    }
}
