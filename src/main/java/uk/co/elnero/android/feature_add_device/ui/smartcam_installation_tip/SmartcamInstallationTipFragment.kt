/*
 * Shows the smartcam installation tip as a full-screen page inside the add-device flow. The layout
 * is inflated first. The view step then switches the host window to fullscreen and hides its
 * action bar. The activity step hands the fragment to the layout, so the layout can call
 * closeScreen, which pops this page off the navigation back stack.
 */
package uk.co.elnero.android.feature_add_device.ui.smartcam_installation_tip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.FragmentSmartcamInstallationTipBinding
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity

class SmartcamInstallationTipFragment : Fragment() {

    lateinit var binding: FragmentSmartcamInstallationTipBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_smartcam_installation_tip,
                container,
                false
            )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullscreenMode()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.view = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun closeScreen() {
        // Returns to whatever screen sat beneath this one.
        findNavController().popBackStack()
    }

    private fun setFullscreenMode(){
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (activity as AddNewDeviceActivity).supportActionBar?.hide()
    }



}
