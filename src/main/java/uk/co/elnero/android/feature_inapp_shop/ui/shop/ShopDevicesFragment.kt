/*
 * Shows the in-app shop's device list and sends the user on to the basket, product details or an
 * info page. onCreateView only inflates the data-binding layout; onActivityCreated then does the
 * setup in a fixed order: it fetches the view model, gives it the host activity's comp and
 * localized label strings, and logs a page-load event. It then registers the UI-state observer,
 * the list adapter and the data observers. The shared UIState LiveData drives the screen: the
 * progress bar, list visibility, error display and navigation. Navigation and info-dialog values
 * are reset to null once handled.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.shop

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
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentShopDevicesBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.showErrorInfoDialog
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.DevicesAdapter

class ShopDevicesFragment : Fragment() {

    /**
     * Obtained from the host activity's ViewModelProvider, so the same instance and its LiveData
     * outlive this fragment's view.
     */
    lateinit var viewModel: ShopDevicesViewModel
    lateinit var binding: FragmentShopDevicesBinding
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_shop_devices,
                container,
                false)



        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // instantiate the viewmodel here
        activity?.let {
            viewModel = ViewModelProvider(it).get(ShopDevicesViewModel::class.java)
            // The host must be InappShopActivity; otherwise this cast throws ClassCastException.
            viewModel.comp = (activity as InappShopActivity).comp
            initTextResourcesForViewModel()
        }

        // Runs each time onActivityCreated runs, so the page-load event is logged again whenever
        // the view is rebuilt.
        viewModel.comp.analyticsManager().logEvent(AnalyticsManager.Page.eCommerceShopMain, AnalyticsManager.Action.pageLoaded)

        binding.viewModel = viewModel
        navController = findNavController()

        // LiveData redelivers its current value to a new observer, so an Initialized state already
        // held by the view model starts loading as soon as this observer is attached.
        initUiStateObserver()

        initRecyclerView()

        initDataObservers()
    }


    /**
     * The view model gets its label texts as already resolved strings from this fragment's
     * resources.
     */
    private fun initTextResourcesForViewModel() {
        viewModel.devicesLabelText = (getString(R.string.e_commerce_shop_devices_normal_devices_label))
        viewModel.devicesSubtitleText = (getString(R.string.e_commerce_shop_devices_normal_devices_subtitle))
        viewModel.packagesLabelText = (getString(R.string.e_commerce_shop_devices_packages_label))
        viewModel.batteryLabelText = (getString(R.string.e_commerce_shop_battery_label))
    }

    private fun initUiStateObserver() {
        // Bound to viewLifecycleOwner, so this observer is dropped in onDestroyView and added
        // again when the view is recreated.
        viewModel.uiState.observe(viewLifecycleOwner, object : Observer<UIState> {
            override fun onChanged(state: UIState?) {
                when (state) {
                    is UIState.Initialized -> {
                        // The list fetch and the basket observer start only from the Initialized
                        // state.
                        viewModel.getShopDevicesList()
                        viewModel.initBasketItemsObserver()
                    }
                    is UIState.InProgress -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is UIState.NotInProgress -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    is UIState.OnResults -> {
                        binding.progressBar.visibility = View.GONE
                        binding.itemsRecyclerView.visibility = View.VISIBLE
                    }
                    is UIState.NavigateTo -> {
                        handleExternalNavigation(state.key, state.bundle)
                    }
                    is UIState.Error -> {
                        state.stateError.displayErrorMessage(requireContext())
                    }
                    else -> {}
                }
            }
        })
    }


    private fun initDataObservers() {

        // Keeps the cart button's item-count badge in step with the repository's counter.
        viewModel.comp.shopRepository().getItemCounterLiveData().observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(integer: Int) {
                binding.cartButton.setBasketItemCounter(integer)
            }
        })

        viewModel.infoDialogData.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(string: String?) {
                string?.let {
                    // Closing the dialog sends the quantity-error analytics event.
                    this@ShopDevicesFragment.showErrorInfoDialog(string, onCloseClick = {
                    viewModel.sendQuantityErrorAnalyticsEvent()
                    })
                    // Clearing the value stops the same message from showing again when the
                    // observer is reattached after a view rebuild.
                    viewModel.infoDialogData.postValue(null)
                }
            }
        })

    }



    /**
     * Maps a navigation key to a nav action; any other key, including null, does nothing. For
     * example, "detailsPage" with a product bundle opens product details with that bundle and no
     * NavOptions.
     */
    private fun handleExternalNavigation(key: String?, bundle: Bundle?) {
        when (key) {
            "basketPage" -> {
                navController.navigate(R.id.action_global_basketFragmentDestination)
                // Resetting uiState to null means that returning to this fragment does not
                // redeliver NavigateTo and trigger the same navigation again.
                viewModel.uiState.postValue(null)
            }
            "shoppingForSecondHomeInfoPage" -> {
                navController.navigate(R.id.action_shopDevicesFragmentDestination_to_shoppingForSecondHomeInfo, bundle)
                viewModel.uiState.postValue(null)
            }
            "detailsPage" -> {
                navController.navigate(R.id.action_shopDevicesFragment_to_productDetailsFragment, bundle, null)
                viewModel.uiState.postValue(null)
            }
        }
    }

    private fun initRecyclerView() {
        // The adapter gets both the view model and this fragment, so rows can reach the same
        // shared state.
        val devicesAdapter = DevicesAdapter(viewModel, this)

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding.itemsRecyclerView.apply {
            this.layoutManager = layoutManager
            adapter = devicesAdapter
            // The list does not dispatch nested-scroll events to a scrolling parent.
            isNestedScrollingEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
