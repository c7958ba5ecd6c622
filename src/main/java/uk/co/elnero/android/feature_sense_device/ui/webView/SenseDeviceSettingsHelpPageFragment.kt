/*
 * Shows a device help page in a WebView. The view inflates its data-binding layout, and once the
 * activity exists the fragment reads the "thingType" argument and loads one of three support URLs,
 * taken from string resources, into the layout's WebView.
 */
package uk.co.elnero.android.feature_sense_device.ui.webView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import uk.co.elnero.android.feature_sense_device.R
import uk.co.elnero.android.feature_sense_device.databinding.SenseDeviceSettingsHelpPageFragmentBinding

class SenseDeviceSettingsHelpPageFragment : Fragment() {
    /**
     * Set in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: SenseDeviceSettingsHelpPageFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sense_device_settings_help_page_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Nothing loads when the argument is missing or matches none of the three types below, and
        // the WebView then stays as the layout left it.
        arguments?.getString("thingType")?.let {
            when (it) {
                "neos.smartcam.motion" -> {
                    view!!.findViewById<WebView>(R.id.webView).loadUrl(getString(R.string.help_page_support_motion_sensor_url))
                }
                "neos.smartcam.water" -> {
                    view!!.findViewById<WebView>(R.id.webView).loadUrl(getString(R.string.help_page_support_leak_sensor_url))
                }
                "neos.smartcam.contact" -> {
                    view!!.findViewById<WebView>(R.id.webView).loadUrl(getString(R.string.help_page_support_contact_sensor_url))
                }
            }
        }
    }
}
