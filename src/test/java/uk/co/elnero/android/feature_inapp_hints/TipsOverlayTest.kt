package uk.co.elnero.android.feature_inapp_hints

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.IntentTipModel
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.ScreenTipDirection
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.TipModel
import com.brimelio.homeinsurance.NeosApplication
import uk.co.elnero.android.feature_inapp_hints.ui.TipsOveralyActivity

/** H1: the tips overlay the dashboard opens shows one tip at a time and closes after the last. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TipsOverlayTest {

    private fun tip(title: String, close: String?, order: Int) = TipModel(
        title, null, "$title text", "Next", close, order, "tip$order", "retail",
        100f, 200f, ScreenTipDirection.TOP
    )

    @Test
    fun h1_tipsShowOneAtATimeAndTheLastClosesTheOverlay() {
        val intent = TipsOveralyActivity.getNoAnimationIntent(ApplicationProvider.getApplicationContext())
            .putExtra("tipDataKey", IntentTipModel(listOf(tip("Arm your home", "Skip", 1), tip("Your cameras", null, 2))))
        val overlay = Robolectric.buildActivity(TipsOveralyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tips = overlay.findViewById<ConstraintLayout>(R.id.tipsContainer)
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), (0..1).map { tips.getChildAt(it).visibility })

        tips.getChildAt(0).findViewById<TextView>(R.id.positiveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), (0..1).map { tips.getChildAt(it).visibility })
        assertEquals(View.GONE, tips.getChildAt(1).findViewById<TextView>(R.id.negativeButton).visibility)

        tips.getChildAt(1).findViewById<TextView>(R.id.positiveButton).performClick()
        assertTrue(overlay.isFinishing)
        assertEquals(1200, shadowOf(overlay).resultCode)
    }
}
