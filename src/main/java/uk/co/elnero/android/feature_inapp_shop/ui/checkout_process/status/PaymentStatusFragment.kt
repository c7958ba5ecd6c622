/*
 * Shows the result screen of a shop payment: a present "paymentError" argument means failure, its
 * absence means success. onCreateView inflates the data-binding layout, then onActivityCreated
 * links the activity-scoped PaymentStatusViewModel, posts UIState.Initialized and starts observing
 * uiState. The view is built only when that posted state reaches the observer. Navigation requests
 * from the back button and from the viewModel also travel as UIState.NavigateTo values through the
 * same observer. The host must be an InappShopActivity, because its comp object supplies the
 * repository and analytics.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentPaymentStatusBinding
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.adapter.PaymentStatusAdapter
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity

class PaymentStatusFragment : Fragment() {

    /**
     * Assigned in onActivityCreated; handleExternalNavigation relies on it being set by then.
     */
    private lateinit var navController: NavController
    lateinit var binding: FragmentPaymentStatusBinding
    lateinit var viewModel: PaymentStatusViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_status,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // Scoped to the activity, so uiState and the other values outlive this fragment's view
            // and are shared with other fragments that use the same provider.
            viewModel = ViewModelProvider(it).get(PaymentStatusViewModel::class.java)
            // Fails with ClassCastException if the fragment is hosted by any other activity.
            viewModel.comp = (it as InappShopActivity).comp
            setUpNavigationIcon(it)
        }

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PaymentStatusFragment.viewModel
        }

        navController = findNavController()
        // Reusing the activity-scoped LiveData means the observer first receives whatever value
        // uiState already held, and only then this posted Initialized.
        viewModel.uiState.postValue(UIState.Initialized)
        initUiStateObserver()
        // This runs after the observer is registered, but initView runs later on the main thread
        // because the state is posted. clearData resets the cart and order id but keeps orderData,
        // so the success message still reads the paid order.
        viewModel.comp.shopRepository().clearData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Nothing happens until initContent has posted the error flag, so an early
                    // back press is ignored.
                    viewModel.isPaymentError().value?.let { isError ->
                        if (isError) {
                            // Routed through uiState so the observer's handleExternalNavigation
                            // pops back to the payment page.
                            viewModel.uiState.postValue(UIState.NavigateTo("paymentPage"))
                        } else {
                            viewModel.onBackToHomeClick()
                        }
                    }
                }
            }
        )
    }

    private fun setUpNavigationIcon(it: InappShopActivity) {
        it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up button shows a close icon instead of the default arrow.
        it.supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_timesx)
    }

    private fun initUiStateObserver() {
        viewModel.uiState.observe(
            viewLifecycleOwner,
            object : Observer<UIState> {
                override fun onChanged(t: UIState?) {
                    // A null value, posted after navigation to clear the route, fails every is
                    // check and falls into the empty else branch.
                    when (t) {
                        is UIState.Initialized -> initView()
                        is UIState.InProgress -> binding.progressBar.visibility = View.VISIBLE
                        is UIState.NotInProgress -> binding.progressBar.visibility = View.GONE
                        is UIState.Error -> t.stateError.displayErrorMessage(requireContext())
                        is UIState.NavigateTo -> {
                            // A NavigateTo with a null key is ignored.
                            t.key?.let {
                                handleExternalNavigation(it)
                            }
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    private fun initView() {
        // For example, paymentError = "Card declined" selects the error title and the failure text
        // formatted with that string; a missing argument selects the success path.
        initContent(arguments?.getString("paymentError"))
        binding.pageRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.pageRv.adapter = PaymentStatusAdapter(viewModel, this)
    }

    private fun handleExternalNavigation(route: String) {
        when (route) {
            "mainShopPage" -> {
                activity?.finish()
                // Clearing the route keeps a later observer of this shared LiveData from receiving
                // mainShopPage again.
                viewModel.uiState.postValue(null)
            }
            "paymentPage" -> {
                // Cleared before popping so that the replayed last value does not trigger
                // navigation again.
                viewModel.uiState.postValue(null)
                navController.popBackStack()
            }
            "subscriptionOfferScreen" -> {
                val intent = Intent(
                    requireContext(), SubscriptionActivity::class.java
                )
                startActivity(intent)
            }
        }
    }

    private fun initContent(status: String?) {
        // A present error status means the payment failed
        val isError = status != null
        sendProperAnalyticsEvent(isError)
        // postValue sets the flag asynchronously, so the back-press handler only sees it after the
        // main thread has processed the post.
        viewModel.isPaymentError().postValue(isError)
        initToolbarLabel(isError)
        initDescription(status)
        // The labels are resolved from this fragment's resources and handed to the viewModel as
        // plain strings before prepareDataToDisplay is called.
        viewModel.orderSummaryLabel = getString(R.string.e_commerce_payment_status_order_summary)
        viewModel.shippingAddressLabel = getString(R.string.e_commerce_shipping_address)
        viewModel.paymentStatusTitle = (
            getString(
                if (isError) R.string.e_commerce_payment_status_error_label
                else R.string.e_commerce_payment_status_success_label
            )
        )
        viewModel.prepareDataToDisplay(isError)
    }

    private fun initToolbarLabel(isError: Boolean) {

        (activity as? InappShopActivity)?.apply {
            // The title uses the same isError split as the status title and the analytics page.
            supportActionBar?.title =
                context?.getString(
                    if (isError) R.string.e_commerce_payment_status_error_title
                    else R.string.e_commerce_payment_status_success_title
                )
        }
    }

    private fun initDescription(errorStatus: String?) {
        when {
            errorStatus != null ->
                viewModel.prepareAndSetFailureMessage(
                    getString(R.string.e_commerce_payment_status_error_description, errorStatus)
                )
            else ->
                viewModel.prepareAndSetSuccessfulMessage(
                    getString(
                        R.string.e_commerce_payment_status_success_description,
                        viewModel.comp.shopRepository().getOrderData()?.user?.email
                    )
                )
        }
    }

    private fun sendProperAnalyticsEvent(isError: Boolean) {
        // Logged each time initView runs, which means once for every Initialized state the
        // observer receives.
        viewModel.comp.analyticsManager().logEvent(
            if (isError) AnalyticsManager.Page.eCommerceConfirmationFailure
            else AnalyticsManager.Page.eCommerceConfirmationSuccess,
            AnalyticsManager.Action.pageLoaded
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
