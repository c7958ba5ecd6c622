/*
 * Shows the details of one shop item. It reads a preview flag and a ShopItemModel from the
 * fragment arguments and hands them to an activity-scoped ProductDetailsViewModel. It then binds
 * the price, description, image and basket counter to the data-bound layout. Navigation is driven
 * by the view model's uiState: handleExternalNavigation routes each NavigateTo key, then posts
 * null to consume it. onActivityCreated fixes the setup order, because comp and itemData must be
 * set before the methods that read them run.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.product_details

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import uk.co.elnero.android.core_android.extension.parseHtml
import uk.co.elnero.android.core_android.extension.setUnderlineSpan
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopDeviceType
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentProductDetailsBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice
import uk.co.elnero.android.feature_inapp_shop.extensions.showErrorInfoDialog
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity

class ProductDetailsFragment : Fragment() {

    lateinit var binding: FragmentProductDetailsBinding
    /**
     * Assigned only when the fragment has an activity; the reads that follow in onActivityCreated
     * throw if it was never set.
     */
    lateinit var viewModel: ProductDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_details, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        if (activity != null) {
            // Scoped to the activity, so any fragment asking the same activity gets this instance,
            // and its LiveData values outlive this fragment's view.
            viewModel = ViewModelProvider(activity).get(ProductDetailsViewModel::class.java)
            // Must be set before initDeviceDetails, which reads comp for the currency factor and
            // the shop repository.
            viewModel.comp = (activity as InappShopActivity).comp
        }
        binding.viewModel = this@ProductDetailsFragment.viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        arguments?.let {
            val previewMode = it.getBoolean("detailsPagePreviewMode", false)
            // postValue delivers later on the main thread, while itemData below is set at once
            // with setValue.
            viewModel.isInPreviewMode.postValue(previewMode)
            val itemInfo = it.getParcelable<ShopItemModel>("deviceDetails")
            itemInfo?.let {
                // Set synchronously so setConstraintsForBatteryView, called further down, already
                // sees the item.
                viewModel.itemData.value = it
                initDeviceDetails(it)
            }
        }

        viewModel.initBasketManagerObserver()
        initUiStateObserver()
        initDataObservers()
        prepareUnderlinedTextButton()
        setConstraintsForBatteryView()
        viewModel.logPageOpenEvent()
    }

    private fun initUiStateObserver() {
        viewModel.uiState.observe(viewLifecycleOwner, object : Observer<UIState> {
            override fun onChanged(state: UIState?) {
                // A null state, which handleExternalNavigation posts after acting, falls into the
                // empty else branch.
                when (state) {
                    is UIState.InProgress -> binding.progressBar.visibility = View.VISIBLE
                    is UIState.NotInProgress -> binding.progressBar.visibility = View.GONE
                    is UIState.NavigateTo -> state.key?.let {
                        handleExternalNavigation(it, state.bundle)
                    }
                    else -> {}
                }
            }
        })
    }

    private fun initDeviceDetails(model: ShopItemModel) {
        binding.tvCounter.text = model.counter.toString()
        // The price becomes a Double, is scaled by the tenant's base currency factor, formatted as
        // a price, and inserted into the price pattern.
        binding.itemPrice.text = getString(
            R.string.e_commerce_price_pattern, model.price?.toDouble()
                ?.formatCurrency(viewModel.comp.tenantManager().getBaseCurrencyFactor())?.formatToPrice()
        )
        binding.itemDescription.text =
            if (model.description != null) model.description!!.parseHtml() else null
        binding.itemImage.apply {
            // Loads the image from the item in the arguments rather than from the model parameter;
            // both come from the same key.
            arguments?.getParcelable<ShopItemModel>("deviceDetails")?.let {
                Glide.with(context).load(it.imageUrl)
                    .placeholder(R.drawable.device_100_px_placeholder).into(this)
            }
        }
        // Registered only when the arguments carry an item, and it updates the cart badge on every
        // counter change.
        viewModel.comp.shopRepository().getItemCounterLiveData()
            .observe(viewLifecycleOwner, object : Observer<Int> {
                override fun onChanged(integer: Int) {
                    binding.cartButton.setBasketItemCounter(integer)
                }
            })
    }

    /**
     * Keys not listed here are ignored, and uiState then keeps its value.
     */
    private fun handleExternalNavigation(action: String, bundle: Bundle?) {
        when (action) {
            "mainShopPage" -> {
                findNavController().popBackStack()
                // Clearing the state matters because the view model outlives this view. LiveData
                // replays its last value to a new observer, so the navigation would otherwise run
                // again when this fragment's view is recreated.
                viewModel.uiState.postValue(null)
            }
            "techSpecsPage" -> {
                findNavController().navigate(
                    R.id.action_productDetailsFragmentDestination_to_techSpecsFragment, bundle
                )
                viewModel.uiState.postValue(null)
            }
            "basketPage" -> {
                findNavController().navigate(
                    R.id.action_global_basketFragmentDestination
                )
                viewModel.uiState.postValue(null)
            }
            "openExternalStore" -> {
                openStoreLink()
                viewModel.uiState.postValue(null)
            }
        }
    }

    private fun openStoreLink() {
        // Does nothing when there is no item or it has no store link. Otherwise ACTION_VIEW lets
        // the system choose an app for the URI.
        viewModel.itemData.value?.let { item ->
            item.storeLink?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
        }
    }

    private fun initDataObservers() {
        viewModel.infoDialogData.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(s: String?) {
                if (s != null) {
                    showErrorInfoDialog(s)
                    // Consumed the same way as uiState, so a re-created view does not show the
                    // dialog again.
                    viewModel.infoDialogData.postValue(null)
                }
            }
        })
        viewModel.itemData.observe(viewLifecycleOwner, object : Observer<ShopItemModel> {
            override fun onChanged(item: ShopItemModel) {
                // Passing the current typeface keeps the font family and changes only the style.
                // For example, a counter of 2 gives BOLD and a counter of 0 gives NORMAL.
                binding.tvCounter.setTypeface(
                    binding.tvCounter.typeface, if (item.counter > 0) Typeface.BOLD else Typeface.NORMAL
                )
            }
        })
    }

    private fun prepareUnderlinedTextButton() {
        val btnText = SpannableString(getString(R.string.e_commerce_device_details_more_info))
        // The span covers the whole string, from 0 to its length.
        btnText.setUnderlineSpan(requireContext(), 0, btnText.length)
        binding.moreInfoButton.text = btnText
    }

    // For batteries the continue-shopping button is pinned to the bottom of the navigation bar.
    private fun setConstraintsForBatteryView() {
        // This is null when the arguments carried no item, and the layout is then left as
        // inflated.
        val item = viewModel.itemData.value
        if (item?.deviceType == ShopDeviceType.BATTERY) {
            val constraintSet = ConstraintSet().apply {
                // Cloning copies the existing constraints of the children, so only the one bottom
                // connection changes when the set is applied.
                clone(binding.bottomNavigation)
                connect(
                    R.id.continue_shopping_button,
                    ConstraintSet.BOTTOM,
                    binding.bottomNavigation.id,
                    ConstraintSet.BOTTOM
                )
            }
            constraintSet.applyTo(binding.bottomNavigation)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
