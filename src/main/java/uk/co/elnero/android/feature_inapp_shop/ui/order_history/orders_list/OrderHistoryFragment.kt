/*
 * Hosts the order history screen and reacts to the view model's uiState LiveData. The view model
 * is scoped to the activity and receives its dependencies and the default date label before the
 * state observer is attached. An Initialized state starts loading orders. The progress and error
 * states drive the progress bar and error message. A NavigateTo state with key "pastOrderDetails"
 * opens the details screen. The RecyclerView gets a vertical layout, an OrderHistoryAdapter
 * sharing the same view model, and a spacing decorator.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.elnero.android.core_android.model.UIState.Error
import uk.co.elnero.android.core_android.model.UIState.InProgress
import uk.co.elnero.android.core_android.model.UIState.Initialized
import uk.co.elnero.android.core_android.model.UIState.NavigateTo
import uk.co.elnero.android.core_android.model.UIState.NotInProgress
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentOrderHistoryBinding
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.adapter.OrderHistoryAdapter
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.item_decorator.PastOrderItemDecorator
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.DirectionsValue

class OrderHistoryFragment : Fragment() {

    lateinit var binding: FragmentOrderHistoryBinding
    lateinit var viewModel: OrderHistoryViewModel
    lateinit var navController: NavController


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_order_history,
            container,
            false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // Using the activity as the ViewModelStoreOwner means the view model and its LiveData
            // outlive this fragment's view, for example while the details screen is shown.
            viewModel = ViewModelProvider(it).get(OrderHistoryViewModel::class.java)
            // The cast requires the hosting activity to be InappShopActivity. Otherwise a
            // ClassCastException is thrown.
            viewModel.comp = (it as InappShopActivity).comp

            // Read prepared string from resources
            viewModel.defaultDateLabelText = getString(R.string.e_commerce_order_history_default_date_label)

            binding.viewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
        }
        navController = findNavController()
        // This call comes after comp and defaultDateLabelText are set, because an Initialized
        // state makes the observer call getOrders right away, and that path reads both lateinit
        // fields.
        initUiStateObserver()
        initOrderAdapter()
    }

    private fun initUiStateObserver() {
        viewModel.uiState.observe(viewLifecycleOwner, Observer { uiState ->
            when (uiState) {

                is Initialized -> {
                    viewModel.getOrders()
                }

                is InProgress -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is NotInProgress -> {
                    binding.progressBar.visibility = View.INVISIBLE
                }

                is Error -> {
                    binding.progressBar.visibility = View.GONE
                    // The progress bar is hidden with GONE here rather than INVISIBLE, so it gives
                    // up its layout space.
                    uiState.stateError.displayErrorMessage(requireContext())
                }

                is NavigateTo -> {
                    // A NavigateTo without a key is ignored.
                    uiState.key?.run {
                        handleExternalNavigation(this, uiState.bundle)
                    }
                }
                else -> {}
            }
        })
    }

    private fun handleExternalNavigation(destination: String, bundle: Bundle?) {
        when (destination) {
            "pastOrderDetails" -> {
                navController.navigate(R.id.action_orderHistoryFragment_to_pastOrderDetailsFragment, bundle)
                // LiveData hands its latest value to each new observer. Because the view model is
                // activity-scoped, a NavigateTo left in place would fire this navigation again
                // when this view is recreated on return. Posting null makes the observer fall
                // through to the empty else branch instead.
                viewModel.uiState.postValue(null)
            }
        }
    }

    private fun initOrderAdapter() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = OrderHistoryAdapter(requireContext(), this@OrderHistoryFragment, viewModel)
            // The decorator is given a bottom value of 12, which sets the space below each list
            // item.
            addItemDecoration(PastOrderItemDecorator(DirectionsValue(bottom = 12)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
