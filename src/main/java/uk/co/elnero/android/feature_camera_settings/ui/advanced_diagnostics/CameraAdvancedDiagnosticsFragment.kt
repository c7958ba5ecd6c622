/*
 * Inflates a data-bound diagnostics layout and binds it to a CameraSettingsViewModel taken from
 * the hosting activity's ViewModelProvider, so the instance is scoped to that activity rather than
 * to this fragment. The binding is created in onCreateView and filled in onActivityCreated. The
 * activity's comp is copied onto the view model before the layout receives it.
 */
package uk.co.elnero.android.feature_camera_settings.ui.advanced_diagnostics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import uk.co.elnero.android.feature_camera_settings.R
import uk.co.elnero.android.feature_camera_settings.databinding.CameraAdvancedDiagnosticsFragmentBinding
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsActivity
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsViewModel

class CameraAdvancedDiagnosticsFragment : Fragment() {

    private lateinit var binding: CameraAdvancedDiagnosticsFragmentBinding

    /**
     * Nullable because it stays null until onActivityCreated, and stays null if no activity is
     * attached then.
     */
    private var viewModel: CameraSettingsViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.camera_advanced_diagnostics_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing the activity as owner returns the activity-scoped instance, created on first
        // request.
        viewModel = activity?.let { ViewModelProvider(it).get(CameraSettingsViewModel::class.java) }
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // CameraSettingsActivity.
        viewModel?.comp = (activity as CameraSettingsActivity).comp

        binding.apply {
            // Without a lifecycle owner, LiveData used in the layout's expressions would not be
            // observed and the views would not refresh.
            lifecycleOwner = this@CameraAdvancedDiagnosticsFragment
            view = this@CameraAdvancedDiagnosticsFragment
            viewModel = this@CameraAdvancedDiagnosticsFragment.viewModel
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
