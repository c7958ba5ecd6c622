/*
 * Shows the shop basket: it binds the layout to an activity-scoped BasketViewModel and reacts to
 * that model's LiveData. The flow runs through a UI-state observer. The Initialized state loads
 * basket items, builds the list adapter and wires the data observers. Later states toggle the
 * progress bar, navigate or show errors. One-shot events are reset after they are handled, so that
 * re-observation does not replay them. These events are navigation, the delete-confirmation flag
 * and info-dialog messages.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_android.extension.showConfirmationDialog
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentBasketBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice
import uk.co.elnero.android.feature_inapp_shop.extensions.showErrorInfoDialog
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.basket.adapter.BasketAdapter

class BasketFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that runs, or Kotlin throws an
     * uninitialized-property exception.
     */
    lateinit var binding: FragmentBasketBinding
    /**
     * Assigned in onActivityCreated, which runs after onCreateView, so the binding exists when the
     * view model is attached to it.
     */
    lateinit var viewModel: BasketViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basket, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // The owner is the activity, not the fragment, so the same BasketViewModel instance is
            // shared across the activity and outlives this fragment's view.
            viewModel = ViewModelProvider(it).get(BasketViewModel::class.java)
            // The host is assumed to be InappShopActivity. comp must be set here, before any
            // observer below calls viewModel.comp for analytics or the shop repository.
            viewModel.comp = (it as InappShopActivity).comp
            viewModel.uiState.postValue(UIState.Initialized)

            // viewLifecycleOwner lets binding expressions in the layout observe LiveData only
            // while this view exists.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel
        }
        viewModel.uiState.postValue(UIState.Initialized)
        // The observer is registered after the posts. postValue delivers later on the main thread,
        // and LiveData hands the latest value to a new active observer, so Initialized still
        // arrives here.
        initUiStateObserver()
    }

    private fun initUiStateObserver() {
        viewModel.uiState.observe(viewLifecycleOwner,
            Observer { uiAction ->
                when (uiAction) {
                    is UIState.Initialized -> {
                        initView()
                    }
                    is UIState.OnResults -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    is UIState.InProgress -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is UIState.NotInProgress -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    is UIState.NavigateTo -> uiAction.key?.let { key ->
                            handleExternalNavigation(key, uiAction.bundle)
                        }
                    is UIState.Error -> uiAction.stateError.displayErrorMessage(requireContext())
                    else -> {}
                }
            })
    }

    /**
     * Items are requested first, then the adapter is attached, then the observers start listening
     * for costs, counter and dialogs.
     */
    private fun initView() {
        viewModel.getBasketItems()
        initBasketAdapter()
        initDataObservers()
    }

    private fun initBasketAdapter() {
        // The view is present because this runs from an observer tied to viewLifecycleOwner, after
        // onCreateView returned it.
        val rvItems = view!!.findViewById<RecyclerView>(R.id.basketItemsRecyclerView)
        val myLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvItems.layoutManager = myLayoutManager
        rvItems.adapter = BasketAdapter(viewModel, this@BasketFragment, rvItems.context)
    }

    /**
     * Keys other than the two below fall through the when and do nothing.
     */
    private fun handleExternalNavigation(key: String,bundle: Bundle?) {
        when (key) {
            "shoppingForSecondHomeInfoPage" -> {
                findNavController().navigate(
                    R.id.action_basketFragmentDestination_to_shoppingForSecondHomeInfo,
                    bundle
                )
                // Clearing the state stops the stored NavigateTo from being re-delivered when this
                // view is recreated and re-observes, which would navigate a second time.
                viewModel.uiState.postValue(null)
            }
            "mainShopPage" -> {
                findNavController().popBackStack()
                // Null matches none of the is-branches in the state observer, so it lands in the
                // empty else.
                viewModel.uiState.postValue(null)
            }
        }
    }

    private fun initDataObservers() {
        viewModel.showDeleteConfirmationDialog.observe(
            viewLifecycleOwner,
            Observer { shouldShowDialog ->

                if (shouldShowDialog) {
                    viewModel.comp.analyticsManager()
                        .logEvent(
                            AnalyticsManager.Page.eCommerceShoppingCartClean,
                            AnalyticsManager.Action.pageLoaded
                        )
                    showConfirmationDialog(
                        getString(R.string.e_commerce_basket_removal_dialog_title),
                        getString(R.string.e_commerce_basket_removal_dialog_negative_button),
                        getString(R.string.e_commerce_basket_removal_dialog_positive_button),
                        { dialog, _ ->
                            viewModel.comp.analyticsManager()
                                .logEvent(
                                    AnalyticsManager.Page.eCommerceShoppingCartClean,
                                    AnalyticsManager.Action.buttonDelete
                                )
                            // Removal happens only on the positive button. The cancel callback
                            // just logs and dismisses.
                            viewModel.removeAllDevices()
                            dialog.dismiss()
                        },
                        { dialog, _ -> // cancel
                            viewModel.comp.analyticsManager()
                                .logEvent(
                                    AnalyticsManager.Page.eCommerceShoppingCartClean,
                                    AnalyticsManager.Action.buttonCancel
                                )
                            dialog.dismiss()
                        },
                        R.style.RemovalConfirmationDialogStyle
                    )
                    // The flag is reset right after the dialog is shown, not when a button is
                    // pressed, so a re-observation cannot open a second dialog.
                    viewModel.showDeleteConfirmationDialog.postValue(false)
                }
            })

        // Each emission rewrites all three cost rows. Every amount goes through formatToPrice and
        // the same price pattern string.
        viewModel.shippingInfoMutableLiveData.observe(viewLifecycleOwner, Observer {

            binding.costsSection.findViewById<TextView>(R.id.shipping_price).text =
                getString(R.string.e_commerce_only_price_pattern, formatToPrice(it.shipping))

            binding.costsSection.findViewById<TextView>(R.id.subtotal_price).text =
                getString(R.string.e_commerce_only_price_pattern, formatToPrice(it.subtotal))

            binding.costsSection.findViewById<TextView>(R.id.total_price).text =
                getString(R.string.e_commerce_only_price_pattern, formatToPrice(it.total))
        })

        // The count comes from the shop repository's LiveData, not from the view model, and is
        // inserted into the counter format string as its argument.
        viewModel.comp.shopRepository().getItemCounterLiveData().observe(viewLifecycleOwner, Observer {
            binding.topBarText.text = getString(R.string.e_commerce_basket_items_conuter_info, it)
        })

        viewModel.infoDialogData.observe(viewLifecycleOwner, Observer { message ->
            message?.let {
                showErrorInfoDialog(it)
                // Resetting to null consumes the message, and the let above skips nulls, so the
                // dialog appears once per message.
                viewModel.infoDialogData.postValue(null)
            }
        })
    }
}
