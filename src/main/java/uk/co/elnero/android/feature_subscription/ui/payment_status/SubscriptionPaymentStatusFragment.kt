/*
 * Shows the outcome of a subscription payment, failure or success, and decides where the user goes
 * next. The outcome flag is read from the fragment arguments in onViewCreated before any view is
 * set up. The icon, texts, button label and toolbar title all branch on that flag. The action
 * button (onBottomNavButtonClicked, reachable from the layout through binding.view) and the system
 * back button follow the same rule: after a failure the user navigates up one destination, and
 * after a success the whole activity is finished.
 */
package uk.co.elnero.android.feature_subscription.ui.payment_status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.feature_subscription.R
import uk.co.elnero.android.feature_subscription.constants.BundleKeys
import uk.co.elnero.android.feature_subscription.databinding.FragmentSubscriptionPaymentStatusBinding
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity

class SubscriptionPaymentStatusFragment : Fragment() {

    lateinit var binding: FragmentSubscriptionPaymentStatusBinding
    /**
     * Stays false, the success case, when the fragment has no arguments; when arguments exist but
     * lack the key, it becomes true.
     */
    var isPaymentFailure = false
        private set

    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subscription_payment_status,
            container,
            false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looked up once here, and findNavController throws unless the fragment sits inside a
        // navigation host.
        navController = findNavController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed with each view and
        // registered again for each new one.
        initBackButtonBehaviour()
        // Gives the layout's binding expressions this fragment, so bound views can call public
        // members such as onBottomNavButtonClicked.
        binding.view = this
        // The flag must be read before initUI and the toolbar setup, which all branch on it; for
        // example, arguments holding false under the key produce the success screen.
        arguments?.let {
            val args = this.arguments
            isPaymentFailure = args?.getBoolean(BundleKeys.subscriptionPaymentErrorKey, true) ?: true
        }
        initUI()
        initToolbarLabel()
        initNavigationIcon()
    }

    private fun initUI() {
        // apply different texts and components for success and error cases
        binding.paymentStatusIcon.setImageResource(if (isPaymentFailure) R.drawable.icon_hex_warning else R.drawable.icon_hex_success)
        binding.paymentStatusTitle.setText(if (isPaymentFailure) R.string.subscription_payment_status_failure else R.string.subscription_payment_status_success)
        binding.paymentStatusDescription.setText(if (isPaymentFailure) R.string.subscription_payment_status_failure_description else R.string.subscription_payment_status_success_description)
        binding.actionButton.setText(if (isPaymentFailure) R.string.subscription_payment_failure_button_label else R.string.subscription_payment_success_button_label)
    }

    fun onBottomNavButtonClicked() {
        // Failure goes back one destination in the navigation graph, while success closes the
        // activity and leaves the subscription screens.
        if (isPaymentFailure) {
            navController.navigateUp()
        } else {
            activity?.finish()
        }
    }

    private fun initToolbarLabel() {
        // Skipped without error when the host is another activity type or has no action bar.
        val subscriptionActivity = if (activity is SubscriptionActivity) activity as SubscriptionActivity else null
        subscriptionActivity?.supportActionBar?.setTitle(
            context?.getString(if (isPaymentFailure) R.string.subscription_payment_status_failure_topbar_title
            else R.string.subscription_payment_status_success_topbar_title))
    }

    private fun initNavigationIcon() {
        val subscriptionActivity = if (activity is SubscriptionActivity) activity as SubscriptionActivity else null
        subscriptionActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (if (activity is SubscriptionActivity) activity as SubscriptionActivity else null)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_timesx)
    }

    private fun initBackButtonBehaviour() {
        // Created enabled, so it handles every back press while the view exists, with the same
        // branching as onBottomNavButtonClicked.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isPaymentFailure) {
                    navController.navigateUp()
                } else {
                    activity?.finish()
                }
            }

        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
