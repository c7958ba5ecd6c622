/*
 * Lets the user open the system battery-optimization settings or return to the home map. It reuses
 * the activity-scoped home view model, passes it the activity's comp, and binds it to the layout
 * with this fragment as lifecycle owner, so LiveData such as the optimization flag keeps the views
 * current.
 */
package uk.co.elnero.android.feature_auto_arming.ui.battery_settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.feature_auto_arming.R
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingBatteryFragmentBinding
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeActivity
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel

class AutoArmingBatteryFragment : Fragment() {

    private lateinit var binding: AutoArmingBatteryFragmentBinding



    private var viewModel: AutoArmingHomeViewModel? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.auto_arming_battery_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = activity?.let { ViewModelProvider(it).get(AutoArmingHomeViewModel::class.java) }
        // Requires the host to be AutoArmingHomeActivity; another host throws ClassCastException.
        viewModel?.comp = (activity as AutoArmingHomeActivity).comp

        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel
    }

    fun batterySettings() {
        viewModel?.let {
            // Acts only when the flag holds true; a null or false value does nothing.
            it.isBatteryOptimizationEnable.value?.let {isActive->
                if(isActive){
                    // The ignore-battery-optimization settings screen exists from API 23 on; older
                    // devices get no reaction.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        startActivity(Intent().setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                    }

                }
            }

        }

    }

    fun goBackToHomeFragment(){

        // popUpTo homeMapFragment with inclusive set removes the existing home entry and
        // everything above it, so the back stack ends with a single new home map.
        findNavController().navigate(R.id.action_batteryFragment_to_homeMapFragment,null,
                NavOptions.Builder()
                .setPopUpTo(R.id.homeMapFragment, true)
                .build())

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
