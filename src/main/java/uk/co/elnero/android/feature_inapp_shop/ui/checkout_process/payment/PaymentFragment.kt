/*
 * Shows the payment step's list of saved cards and sends the user to the card details screen when
 * they add or pick a card. The view model is taken from the hosting activity, given that
 * activity's component, and bound to the layout. One observer on its uiState then drives
 * everything else: it starts the card fetch, shows or hides the progress bar, and performs
 * navigation. The steps in onActivityCreated must run in order, because the observer and the
 * adapter both use the view model set up at the start.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment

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
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentPaymentBinding
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.adapter.CardsAdapter
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.DirectionsValue
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.ItemDecorator

class PaymentFragment : Fragment() {

    private lateinit var navController: NavController
    lateinit var binding: FragmentPaymentBinding
    lateinit var viewModel: PaymentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoping the view model to the activity means every fragment of that activity gets
            // the same instance, and it survives configuration changes.
            viewModel = ViewModelProvider(it).get(PaymentViewModel::class.java)
            // comp must be set before getAvailableCards runs, because the fetch gets its content
            // interface from it.
            viewModel.comp = (it as InappShopActivity).comp
        }
        binding.viewModel = viewModel
        // Using viewLifecycleOwner lets bound LiveData update the views and stops those updates
        // once the fragment's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        navController = findNavController()
        initUiStateObserver()
        initCardAdapter()
    }

    private fun initUiStateObserver() {
        // The card fetch is started by the Initialized state, not called directly here.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { uiState ->
            when (uiState) {
                is UIState.Initialized -> viewModel.getAvailableCards()
                is UIState.NavigateTo -> {
                    // A NavigateTo with a null key is ignored.
                    uiState.key?.let {
                        handleExternalNavigation(it, uiState.bundle)
                    }
                }
                is UIState.InProgress -> binding.progressBar.visibility = View.VISIBLE
                is UIState.NotInProgress -> binding.progressBar.visibility = View.GONE
                else -> {}
            }
        })
    }

    private fun handleExternalNavigation(key: String, bundle: Bundle?) {
        // Only "cardDetailsPage" is handled, and any other key does nothing.
        when (key) {
            "cardDetailsPage" -> {
                navController.navigate(
                    R.id.action_paymentFragment_to_cardDetailsFragmentDestination,
                    bundle
                )
                // The activity-scoped LiveData keeps its last value, so without this reset, coming
                // back to this fragment would deliver NavigateTo again and navigate a second time;
                // null falls into the empty else branch.
                viewModel.uiState.postValue(null)
            }
        }
    }

    private fun initCardAdapter() {
        binding.cardsRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = CardsAdapter(viewModel, this@PaymentFragment, context)
            // DirectionsValue(bottom = 8) adds bottom spacing under each card row.
            addItemDecoration(
                ItemDecorator(
                    DirectionsValue(bottom = 8)
                )
            )
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
