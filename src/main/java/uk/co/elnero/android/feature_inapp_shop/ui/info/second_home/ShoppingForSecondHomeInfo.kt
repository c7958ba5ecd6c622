/*
 * Shows an info screen whose buttons lead to other shop pages. The fragment shares an
 * activity-scoped view model, binds it, and handles each NavigateTo it posts by navigating and
 * then clearing the state. A boolean argument chooses between the basket component and the
 * continue-to-checkout button, two paragraphs get bold runs and an inline icon, and the basket
 * counter follows the repository's item count.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.info.second_home

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.extension.setBoldSpan
import uk.co.elnero.android.core_android.extension.setImageSpan
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentShoppingForSecondHomeInfoBinding
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity

class ShoppingForSecondHomeInfo : Fragment() {

    lateinit var binding: FragmentShoppingForSecondHomeInfoBinding
    lateinit var viewModel: ShoppingForSecondHomeInfoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_shopping_for_second_home_info, container, false
        )
        return binding.root
    }

    /**
     * Order matters: viewModel and its comp must be set before the binding and observers use them.
     * The cast needs the host to be InappShopActivity, and because the view model belongs to the
     * activity, its values outlive this fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.run {
            viewModel = ViewModelProvider(this)[ShoppingForSecondHomeInfoViewModel::class.java]
            viewModel.comp = (this as InappShopActivity).comp
        }

        binding.viewModel = viewModel

        initUiStateObserver()
        initDataObservers()
        formatTextsWithSpannable()

        // With no arguments the visibilities keep the view model's current values; with arguments
        // but no key, false is used, so the basket hides and the checkout button shows.
        arguments?.let {
            setViewsDependsOnPrimaryUserSection(it.getBoolean("primaryUserInfoSectionVisibility", false))
        }
    }

    private fun initUiStateObserver() {
        // NavigateTo with a null key, and every other state, is ignored.
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UIState.NavigateTo -> it.key?.run { handleExternalNavigation(this, it.bundle) }
                else -> {
                }
            }
        })
    }

    /**
     * Each known key navigates and then posts null, since the activity-scoped LiveData would
     * otherwise hand the same NavigateTo to the next observer and navigate again; unknown keys
     * leave the state set.
     */
    private fun handleExternalNavigation(key: String, data: Bundle?) {
        when (key) {
            "shippingAddressPage" -> {
                findNavController().navigate(
                    R.id.action_shoppingForSecondHomeInfo_to_shippingAddressEditFragment
                )
                viewModel.uiState.postValue(null)
            }
            "mainShopPage" -> {
                findNavController().navigate(
                    R.id.action_global_shopDevicesFragmentDestination
                )
                viewModel.uiState.postValue(null)
            }
            "basketPage" -> {
                findNavController().navigate(
                    R.id.action_global_basketFragmentDestination
                )
                viewModel.uiState.postValue(null)
            }
        }
    }

    /**
     * Sets the screen variant from the primaryUserInfoSectionVisibility argument.
     * If it is set, the basket component is visible and the go to checkout button is hidden.
     * If not, the basket component is hidden and the go to checkout button is visible.
     */
    private fun setViewsDependsOnPrimaryUserSection(primaryUserInfoSectionVisibility: Boolean) {
        viewModel.setBasketComponentVisibility(primaryUserInfoSectionVisibility)
        viewModel.setContinueToCheckoutVisibility(!primaryUserInfoSectionVisibility)
    }

    /**
     * This method will set appropriate spannable strings for the first section
     * paragraphs and posts them to the binding.
     * Also set icons
     */
    private fun formatTextsWithSpannable() {
        // Bold ranges come from word positions in the string resource, so every translation must
        // contain these words: from the first "for" to one character before "allowing", plus
        // positions 0 to 2.
        context?.getString(R.string.e_commerce_info_second_home_first_section_first_paragraph)?.run {
            val sbs = SpannableString(this)
            sbs.setBoldSpan(this.indexOf("for"), this.indexOf("allowing") - 1)
            sbs.setBoldSpan(0, 2)
            binding.firstSectionFirstParagraph.text = sbs
        }
        context?.getString(R.string.e_commerce_info_second_home_first_section_second_paragraph)?.run {
            val sbs = SpannableString(this)
            // Bold runs from the first "contact" to two characters before "This", and the chat
            // icon covers the one character at the first "X".
            sbs.setBoldSpan(this.indexOf("contact"), this.indexOf("This") - 2)
            sbs.setBoldSpan(0, 2)
            sbs.setImageSpan(
                context, R.drawable.icon_chat_info_screen,
                this.indexOf("X"), this.indexOf("X") + 1
            )
            binding.firstSectionSecondParagraph.text = sbs
        }
    }

    /**
     * Keeps the basket button counter in sync with the shop repository
     */
    private fun initDataObservers() {
        // Tied to the view lifecycle, so this observer is removed together with the view.
        viewModel.comp.shopRepository().getItemCounterLiveData().observe(viewLifecycleOwner, {
            binding.cartButton.setBasketItemCounter(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
