/*
 * Shows the auto-arming help screen through data binding and shares the host activity's
 * AutoArmingHomeViewModel with the other screens in the flow. onCreateView only inflates the
 * binding. onActivityCreated then fetches the activity-scoped model, hands it the activity's
 * injection component, binds the fragment and the model, and sends the close button back to the
 * home map.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.feature_auto_arming.R
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingHelpFragmentBinding

class AutoArmingHelpFragment : Fragment() {
    private var viewModel: AutoArmingHomeViewModel? = null
    private lateinit var binding: AutoArmingHelpFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.auto_arming_help_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = activity?.let {
            ViewModelProvider(it).get(AutoArmingHomeViewModel::class.java)
        }
        // The host must be an AutoArmingHomeActivity whose comp was already set in its onCreate;
        // any other host makes this cast throw.
        viewModel?.comp = (activity as AutoArmingHomeActivity).comp
        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel
        binding.btnAutoArmingCloseButton.setOnClickListener {
            // Popping up to homeMapFragment inclusively removes the old map entry and this screen
            // before pushing a fresh map, so the back stack keeps a single map.
            this.findNavController().navigate(R.id.action_helpFragment_to_homeMapFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.homeMapFragment, true).build())
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel?.uiState?.value = null
    }
}
