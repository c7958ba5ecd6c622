/*
 * Shows the checkout order summary: a list of order items, the subtotal, shipping and total
 * prices, and a progress bar, all driven by a SummaryViewModel scoped to the host
 * InappShopActivity. Setup runs in onActivityCreated because it needs the activity for the view
 * model and its comp. Posting Initialized to uiState makes the observer call getCurrentOrder, and
 * later states toggle the progress bar or navigate to address editing or payment. An edited
 * address comes back through the back stack entry's saved state under "customerAddressData" and is
 * pushed into the view model.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentSummaryBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice
import uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.adapter.SummaryItemAdapter
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.DirectionsValue
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.ItemDecorator

class SummaryFragment : Fragment() {
    lateinit var viewModel: SummaryViewModel
    lateinit var binding: FragmentSummaryBinding
    lateinit var navController: NavController


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_summary,
            container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.apply {
            // The provider is scoped to the activity, so this fragment gets the same instance on
            // every view recreation while the activity lives.
            viewModel = ViewModelProvider(this).get(SummaryViewModel::class.java)
            // Requires the host to be InappShopActivity, otherwise the cast throws, and comp must
            // be set before the analytics call below uses it.
            viewModel.comp = (this as InappShopActivity).comp
            this@SummaryFragment.binding.viewModel = viewModel
            this@SummaryFragment.binding.lifecycleOwner = viewLifecycleOwner
            setUpNavigationIcon(this)
        }
        viewModel.comp.analyticsManager().logEvent(
            AnalyticsManager.Page.eCommerceSummary,
            AnalyticsManager.Action.pageLoaded
        )
        navController = findNavController()
        // postValue delivers later on the main thread, after the observer below is registered,
        // which then reacts by calling getCurrentOrder.
        viewModel.uiState.postValue(UIState.Initialized)
        initUiStateObserver()
        initDeviceAdapter()
        initDataObserver()
        initBackStackEntryObserver()
    }


    private fun initUiStateObserver() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.Initialized -> viewModel.getCurrentOrder()
                is UIState.InProgress ->
                    binding.progressBar.visibility = View.VISIBLE
                is UIState.NotInProgress ->
                    binding.progressBar.visibility = View.GONE
                is UIState.NavigateTo -> {
                    // A NavigateTo with a null key is ignored.
                    uiState.key?.also {
                        handleExternalNavigation(it, uiState.bundle)
                    }
                }
                else -> {}
            }
        }
    }

    private fun initDeviceAdapter() {
        with(binding.itemsRv) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = SummaryItemAdapter(viewModel, this@SummaryFragment)
            addItemDecoration(ItemDecorator(DirectionsValue(bottom = 8)))
        }
    }


    private fun initDataObserver() {
        viewModel.shippingPriceInfo.observe(viewLifecycleOwner) {
            // The three prices sit in an included costs section, so they are found by id, and each
            // is formatted by formatToPrice into the same price pattern.
            binding.costsSection.findViewById<TextView>(R.id.total_price).text =
                getString(
                    R.string.e_commerce_only_price_pattern,
                    formatToPrice(it.total)
                )

            binding.costsSection.findViewById<TextView>(R.id.shipping_price).text =
                getString(
                    R.string.e_commerce_only_price_pattern,
                    formatToPrice(it.shipping)
                )
            binding.costsSection.findViewById<TextView>(R.id.subtotal_price).text =
                getString(
                    R.string.e_commerce_only_price_pattern,
                    formatToPrice(it.subtotal)
                )
        }
    }

    private fun handleExternalNavigation(key: String, bundle: Bundle?) {
        // Unknown keys do nothing and leave the NavigateTo state in place.
        when (key) {
            "editShippingAddressPage" -> {
                navController.navigate(
                    R.id.action_summaryFragment_to_shippingAddressEditFragment,
                    bundle
                )
                // Clearing the state stops the NavigateTo value from being replayed, and
                // navigating again, when this view is recreated and re-observes.
                viewModel.uiState.postValue(null)
            }
            "paymentPage" -> {
                navController.navigate(
                    R.id.action_summaryFragment_to_paymentFragment
                )
                viewModel.uiState.postValue(null)
            }
        }
    }

    private fun initBackStackEntryObserver() {
        // Reads a result another destination writes into this entry's saved state, then removes it
        // after forwarding so it is not applied again when observation restarts.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<CustomerInfoModel?>(
            "customerAddressData"
        )
            ?.observe(viewLifecycleOwner) { customerInfoModel ->
                viewModel.deliveryAddressInfo.postValue(customerInfoModel)
                navController.currentBackStackEntry?.savedStateHandle?.remove<CustomerInfoModel>("customerAddressData")
            }
    }
    private fun setUpNavigationIcon(parentActivity: InappShopActivity) {
        parentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Shows a close icon instead of the default back arrow.
        parentActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_timesx)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
