/*
 * Shows one shop item's name, HTML-parsed technical specification and image, read from a
 * ShopItemModel parcelable stored under the "deviceDetails" argument. The layout is inflated
 * through data binding in onCreateView. The content is filled in later, in onActivityCreated, so
 * binding is already set when initContent runs.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.tech_spec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import uk.co.elnero.android.core_android.extension.parseHtml
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentTechSpecsBinding

class TechSpecsFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTechSpecsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tech_specs, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If there are no arguments or no "deviceDetails" entry, nothing is filled in and the
        // layout keeps its defaults.
        arguments?.getParcelable<ShopItemModel>("deviceDetails")?.let { shopItem: ShopItemModel ->
            initContent(shopItem)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initContent(model: ShopItemModel) {
        binding.deviceName.setText(model.itemName)
        // A null techSpec passes null to setText.
        binding.deviceInfo.setText(model.techSpec?.parseHtml())
        // The image is loaded only while the fragment has a context; the placeholder stays until
        // Glide delivers the image.
        context?.let {
            Glide.with(it)
                .load(model.imageUrl)
                .placeholder(R.drawable.device_100_px_placeholder)
                .into(binding.deviceImage)
        }
    }
}
