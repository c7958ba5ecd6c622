/*
 * Shows the details of one past order. The fragment inflates a data-binding layout and takes an
 * activity-scoped PastOrderDetailsViewModel. It hands that view model the activity's component, a
 * fallback date label and the order id from the "orderInfo" argument. Posting UIState.Initialized
 * sends control into the uiState observer, which starts the load and later toggles the progress
 * bar. That observer also turns NavigateTo states into navigation calls. Separate observers put
 * the order reference into the action bar title and the prices into the costs section. The device
 * list is driven by an adapter that receives the same view model.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.order_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentPastOrderDetailsBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.order_details.adapter.PastOrderDetailsAdapter
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.DirectionsValue
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.ItemDecorator

class PastOrderDetailsFragment : Fragment() {

    /**
     * The view model is assigned in onActivityCreated, and the binding in onCreateView. Reading
     * either one earlier throws, because both are lateinit.
     */
    lateinit var viewModel: PastOrderDetailsViewModel
    lateinit var binding: FragmentPastOrderDetailsBinding
    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_past_order_details,
            container,
            false
        )
        return binding.root
    }

    /**
     * The order of steps matters here. The component, the date label and orderId must be set
     * before Initialized is handled, because getOrderDetailsData and logPageOpenEvent read them.
     * So the "orderInfo" argument must be present.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // The view model is scoped to the activity, not the fragment, so its LiveData values
            // outlive this fragment's view.
            viewModel = ViewModelProvider(it)[PastOrderDetailsViewModel::class.java]
            // The cast throws unless the hosting activity is an InappShopActivity.
            viewModel.comp = (it as InappShopActivity).comp
            viewModel.defaultDateLabelText = getString(R.string.e_commerce_payment_status_order_summary)
            binding.viewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
        }
        arguments?.getString("orderInfo")?.let {
            viewModel.orderId = it
        }
        navController = findNavController()
        // LiveData hands its latest value to an observer when that observer becomes active. So
        // this Initialized still reaches the observer registered two lines below, which then loads
        // the order.
        viewModel.uiState.postValue(UIState.Initialized)
        initFragmentTitle()
        initUiStateObserver()
        initDataObservers()
        initDeviceAdapter()
        viewModel.logPageOpenEvent()
    }

    private fun initUiStateObserver() {
        viewModel.uiState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is UIState.InProgress -> binding.progressBar.visibility = View.VISIBLE
                is UIState.NotInProgress -> binding.progressBar.visibility = View.GONE
                is UIState.Initialized -> viewModel.getOrderDetailsData()
                is UIState.NavigateTo -> handleExternalNavigation(state.key, state.bundle)
                else -> {}
            }
        })
    }

    /**
     * A null key returns at once. Keys other than the two below are ignored.
     */
    private fun handleExternalNavigation(actionKey: String?, bundle: Bundle?) {
        when (actionKey) {
            null -> return
            "goBackToPreviousDestination" -> {
                navController.popBackStack()
                // Resetting uiState to null stops the NavigateTo value from being delivered again.
                // Otherwise it would re-run the navigation when the view is recreated and observes
                // the activity-scoped state once more.
                viewModel.uiState.postValue(null)
            }
            "detailsPage" -> {
                navController.navigate(
                    R.id.action_pastOrderDetailsFragment_to_productDetailsFragmentDestination,
                    bundle
                )
                viewModel.uiState.postValue(null)
            }
        }
    }

    private fun initFragmentTitle() {
        // The title follows orderRef, so it only shows the reference once the order response has
        // been posted.
        viewModel.orderRef.observe(viewLifecycleOwner) { orderRef ->
            (activity as? InappShopActivity)?.let {
                it.supportActionBar?.title = getString(R.string.e_commerce_order_history_order_id, orderRef)
            }
        }
    }

    private fun initDataObservers() {
        // Each price is formatted with formatToPrice and wrapped in the same price string pattern.
        // The values are written into views looked up inside the included costs section.
        viewModel.shippingPriceInfo.observe(viewLifecycleOwner) {
            binding.costsSection.findViewById<TextView>(R.id.total_price).text =
                getString(R.string.e_commerce_only_price_pattern, it.total.formatToPrice())
            binding.costsSection.findViewById<TextView>(R.id.shipping_price).text =
                getString(R.string.e_commerce_only_price_pattern, it.shipping.formatToPrice())
            binding.costsSection.findViewById<TextView>(R.id.subtotal_price).text =
                getString(R.string.e_commerce_only_price_pattern, it.subtotal.formatToPrice())
        }
    }

    private fun initDeviceAdapter() {
        binding.devicesRecyclerView.apply {
            // The adapter receives the view model and this fragment together.
            adapter = PastOrderDetailsAdapter(viewModel, this@PastOrderDetailsFragment)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The decorator is configured with only a bottom value of 8.
            addItemDecoration(
                ItemDecorator(
                    DirectionsValue(
                        bottom = 8
                    )
                )
            )
        }
    }
}
