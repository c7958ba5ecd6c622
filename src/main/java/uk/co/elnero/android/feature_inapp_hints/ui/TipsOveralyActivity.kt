/*
 * Hosts the in-app tips overlay. onCreate builds the tips component from the core component and
 * injects the activity. It then reads an IntentTipModel stored under "tipDataKey" and adds
 * InappTipsFragment with the same model in its arguments. The fragment reads the comp field and
 * calls closeActivity, so both must stay reachable from it. Back presses also go through
 * closeActivity, which sets result code 1200 and finishes without a transition animation.
 */
package uk.co.elnero.android.feature_inapp_hints.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.IntentTipModel
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.feature_inapp_hints.R
import uk.co.elnero.android.feature_inapp_hints.di.DaggerInappTipsContentComponent
import uk.co.elnero.android.feature_inapp_hints.di.InappTipsContentComponent
import uk.co.elnero.android.feature_inapp_hints.ui.tips_display_layer.InappTipsFragment

class TipsOveralyActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the fragment is added; the fragment reads it in
     * onActivityCreated, so it must not be read before onCreate runs.
     */
    internal lateinit var comp: InappTipsContentComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tips_overlay_activity)

        comp = DaggerInappTipsContentComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
            .build()
        comp.injectActivity(this)

        // closeActivity does not return from onCreate; the null-safe chain below then does
        // nothing, because the extras are missing.
        if (intent == null || intent.extras == null) {
            closeActivity()
        }

        // takeIf skips the add on recreation, since a non-null savedInstanceState means the
        // fragment manager restores the fragment already added.
        intent?.extras?.getParcelable<IntentTipModel>("tipDataKey")
            ?.takeIf { savedInstanceState == null }
            ?.let {
                runFragmentWithTipsData(it)
            }
    }

    private fun runFragmentWithTipsData(intentTipModel: IntentTipModel) {
        val extras = Bundle()
        extras.putParcelable("tipDataKey", intentTipModel)

        val mFragment: Fragment = InappTipsFragment()
        mFragment.arguments = extras

        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container11,
                mFragment,
                InappTipsFragment::class.simpleName
            )
            addToBackStack(null)
            commit()
        }
    }

    fun closeActivity() {
        setResult(1200)
        finish()
        // Called after finish, this suppresses the exit animation, matching the no-animation
        // launch intent below.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        closeActivity()
    }

    companion object {

        /**
         * Get no animation intent to open the activity
         * @return Intent
         */
        fun getNoAnimationIntent(context: Context): Intent {
            val intent = Intent(context, TipsOveralyActivity::class.java)
            // Replaces any existing flags rather than adding to them.
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            return intent
        }
    }
}
