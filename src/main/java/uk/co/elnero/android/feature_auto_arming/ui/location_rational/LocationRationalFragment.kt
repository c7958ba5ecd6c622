/*
 * Shows a data-bound location permission rationale screen that can send the user to this app's
 * system details settings. On return from settings it opens AutoArmingHomeActivity and finishes
 * the host. Steps run in order: onCreateView inflates the binding, onViewCreated registers the
 * result launcher, and onActivityCreated attaches the view model and binding variables. The view
 * model is scoped to the activity and is handed the host's component.
 */
package uk.co.elnero.android.feature_auto_arming.ui.location_rational

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import uk.co.elnero.android.feature_auto_arming.R
import uk.co.elnero.android.feature_auto_arming.databinding.LocationRationalFragmentBinding
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeActivity
import uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingActivity

class LocationRationalFragment : Fragment() {

    private var viewModel: LocationRationalViewModel? = null
    private lateinit var binding: LocationRationalFragmentBinding
    private lateinit var openPostActivityCustom: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.location_rational_fragment,
            container,
            false
        )
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering here happens before the fragment starts, as the result API needs. The
        // callback ignores the result code, so any return from settings leads on to onContinue.
        openPostActivityCustom = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onContinue()
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping the provider to the activity shares one LocationRationalViewModel with
        // everything else in that activity. If activity is null, viewModel is set to null and comp
        // is not assigned.
        activity
            ?.let { ViewModelProvider(it).get(LocationRationalViewModel::class.java) }
            .also { viewModel = it }?.also {
            // The host must be an AutoArmingActivity, or this cast throws ClassCastException.
            it.comp = (activity as AutoArmingActivity).comp
        }

        binding.lifecycleOwner = this
        // The layout receives this fragment as its view variable.
        binding.view = this
        binding.viewModel = viewModel
    }

    fun onContinue() {
        activity?.apply {
            // The activity serves as the Intent context, while the fragment does the launch.
            this@LocationRationalFragment.startActivity(Intent(this, AutoArmingHomeActivity::class.java))
            finish()
        }
    }

    fun onSettingSelected() {
        activity?.apply {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addCategory(Intent.CATEGORY_DEFAULT)
                // The package URI points the details screen at this app.
                data = Uri.parse("package:" + packageName)
                // These flags keep the settings screen out of history and out of recents.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }

            openPostActivityCustom.launch(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
