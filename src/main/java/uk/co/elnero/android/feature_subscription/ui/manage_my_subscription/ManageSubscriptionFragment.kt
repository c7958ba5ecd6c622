/*
 * Shows a subscription's next billing date, using a view model that is shared with the host
 * activity. From onAttach the fragment watches the activity lifecycle. On the activity's ON_CREATE
 * event it fetches the shared view model and gives it the activity's comp, and onViewCreated then
 * depends on that view model already being set. Posting Initialized starts the billing date
 * request, and two LiveData observers turn state changes into progress bar visibility, error
 * messages and the billing date text.
 */
package uk.co.elnero.android.feature_subscription.ui.manage_my_subscription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_subscription.R
import uk.co.elnero.android.feature_subscription.databinding.FragmentManageSubscriptionBinding
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity
import uk.co.elnero.android.feature_subscription.ui.view_model.ExtendedVideoPackSubscriptionViewModel

class ManageSubscriptionFragment : Fragment(), LifecycleObserver {

    lateinit var binding: FragmentManageSubscriptionBinding
    /**
     * Assigned only in onActivityCreated, and reading it before then throws because it is
     * lateinit.
     */
    lateinit var viewModel: ExtendedVideoPackSubscriptionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_manage_subscription,
            container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fallback text is handed to the view model before Initialized is posted, so it is in
        // place when getNextBillingDate runs.
        val unknownBillingDateText = getString(R.string.subscription_payment_price_unknown)

        viewModel.unknownBillingDateText = unknownBillingDateText
        // postValue delivers later on the main thread, and the uiState observer added next still
        // receives it because LiveData hands its latest value to a newly active observer.
        viewModel.uiState.postValue(UIState.Initialized)
        initUiStateObserver()
        initDataObservers()
    }

    /**
     * Registers this fragment as an observer of the host activity's lifecycle.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.lifecycle?.addObserver(this)
    }

    /**
     * On activity created.
     *
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onActivityCreated() {
        // Removed at once, so this setup runs only on the first ON_CREATE after each attach.
        activity?.lifecycle?.removeObserver(this)

        // init shared viewmodel
        activity?.let {
            viewModel = ViewModelProvider(it).get(ExtendedVideoPackSubscriptionViewModel::class.java)
            // This cast throws unless the host is a SubscriptionActivity, so this fragment must be
            // hosted by one.
            viewModel.comp = (activity as SubscriptionActivity).comp
        }
    }

    private fun initUiStateObserver() {
        viewModel.uiState.observe(viewLifecycleOwner, object: Observer<UIState> {
            override fun onChanged(t: UIState?) {
                // A null state matches no branch and leaves the view unchanged.
                when {
                    t is UIState.Initialized -> {
                        // Each Initialized value starts a new request, so posting Initialized
                        // again repeats the fetch.
                        viewModel.getNextBillingDate()
                    }
                    t is UIState.InProgress -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    t is UIState.NotInProgress -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    // The progress bar is hidden before the message is shown, so a failed load
                    // does not leave the spinner visible.
                    t is UIState.Error -> {
                        binding.progressBar.visibility = View.GONE
                        val errorStateHandler = t.stateError
                        errorStateHandler.displayErrorMessage(requireContext())
                    }
                }
            }
        })
    }

    private fun initDataObservers() {
        viewModel.nextBillingDateLiveData.observe(viewLifecycleOwner, object: Observer<String> {
            override fun onChanged(t: String?) {
                // The received value goes into the format string unchanged, even when it is null.
                binding.billingDate.text = getString(R.string.subscription_video_pack_next_billing_date, t)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
