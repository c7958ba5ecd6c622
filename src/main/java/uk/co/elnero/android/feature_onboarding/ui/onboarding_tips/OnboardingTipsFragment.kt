/*
 * Shows the onboarding tips as a swipeable pager. The slides, page index, slide count and close
 * signal all live in an OnboardingViewModel scoped to the host activity. Once the activity is
 * created, the fragment wires data binding, starts loading content and then observes the view
 * model. View model state drives the pager, and swipes are posted back to the view model. The
 * controls stay hidden until results arrive, and closing either moves on to login or finishes the
 * activity.
 */
package uk.co.elnero.android.feature_onboarding.ui.onboarding_tips

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.ui.CustomTextView
import uk.co.elnero.android.core_android.ui.dotsindicator.DotsIndicator
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.databinding.OnboardingTipsFragmentBinding
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity

class OnboardingTipsFragment : Fragment() {

    private lateinit var viewModel: OnboardingViewModel
    private lateinit var binding: OnboardingTipsFragmentBinding
    /**
     * Kept in a field so the same instance registered in initDataObservers can be passed to
     * unregisterOnPageChangeCallback.
     */
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.onboarding_tips_fragment, container, false)
        return binding.root
    }

    /**
     * Shifts each page down in proportion to its distance from the centre. The selected page
     * (position 0) stays at 0, a half-swiped page (±0.5) moves 50 px, and a neighbour one page
     * away moves 100 px.
     */
    private val viewPagerAnimator = ViewPager2.PageTransformer { page, position ->
        page.run {
            translationY = abs(position) * 100
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            lifecycleOwner = this@OnboardingTipsFragment
            view = this@OnboardingTipsFragment
            (activity as? OnboardingActivity)?.apply {
                // Requires an OnboardingActivity host, because only then is the lateinit viewModel
                // assigned before the calls below read it.
                this@OnboardingTipsFragment.viewModel = ViewModelProvider(this).get(OnboardingViewModel::class.java)
                this@OnboardingTipsFragment.viewModel.comp = this.comp
                binding.viewModel = this@OnboardingTipsFragment.viewModel
            }
        }
        viewModel.uiState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is UIState.InProgress -> requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.VISIBLE
                is UIState.NotInProgress -> requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.GONE
                is UIState.OnResults -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                    showUI()
                }
                is UIState.Error -> {
                    // An error ends onboarding: the state is reset to NotInProgress and the whole
                    // activity finishes.
                    viewModel.uiState.postValue(UIState.NotInProgress)
                    activity?.finish()
                }
                else -> {}
            }
        })

        requireView().findViewById<ViewPager2>(R.id.viewPager)?.apply {
            setPageTransformer(viewPagerAnimator)
            // The adapter is created only here, after the view exists, because its constructor
            // observes slide data with this fragment's viewLifecycleOwner.
            adapter = OnboardingTipsPagerAdapter(this@OnboardingTipsFragment, viewModel)
        }
        // Loading starts before initDataObservers runs, but LiveData hands its latest value to
        // each new observer, so results that land first are still seen.
        viewModel.getOnboardingContent()
        initDataObservers()
    }

    private fun showUI() {
        requireView().findViewById<ImageView>(R.id.closeButton).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iNowIcon).visibility = View.VISIBLE
        requireView().findViewById<CustomTextView>(R.id.nextButton).visibility = View.VISIBLE
        requireView().findViewById<DotsIndicator>(R.id.dotsIndicator).visibility = View.VISIBLE
    }

    /**
     * Stores OnboardingSeen = true when a context is present. If the previous destination is
     * splashFragment it navigates to login, and from anywhere else it finishes the activity.
     */
    fun closeScreen() {
        context?.let {
            PrefsHelper(it).setBoolean("OnboardingSeen", true)
        }
        if (findNavController().previousBackStackEntry?.destination?.id == R.id.splashFragment) {
            findNavController().navigate(R.id.action_onboardingTipsFragment_to_loginFragment)
        } else
            activity?.finish()
    }

    private fun initDataObservers() {
        viewModel.currentViewPagerPage.observe(viewLifecycleOwner, Observer { currentPage ->
            requireView().findViewById<ViewPager2>(R.id.viewPager)?.setCurrentItem(currentPage, true)
        })

        // Starts false, so the first delivery does nothing. It turns true for an empty slide list
        // or when incrementViewPagerPage runs on the last page.
        viewModel.shouldCloseActivity.observe(viewLifecycleOwner, Observer { shouldClose ->
            if (shouldClose) closeScreen()
        })

        viewModel.onboardingSlidesNumber.observe(viewLifecycleOwner, Observer { slidesNumber ->
            requireView().findViewById<DotsIndicator>(R.id.dotsIndicator).setNumberOfSlides(slidesNumber)
        })

        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                requireView().findViewById<DotsIndicator>(R.id.dotsIndicator).updateDotsState(position)
                // Keeps the view model's page index in step with swipes, so incrementViewPagerPage
                // advances from the page actually shown.
                viewModel.currentViewPagerPage.postValue(position)
                // Each slide carries its own button label, and the text is null while no slide
                // list is loaded.
                requireView().findViewById<CustomTextView>(R.id.nextButton).text =
                    viewModel.onboardingSlidesData.value?.get(position)?.buttonText
            }
        }
        requireView().findViewById<ViewPager2>(R.id.viewPager)?.apply {
            registerOnPageChangeCallback(onPageChangeCallback)
        }
    }

    override fun onDestroy() {
        // The view is already gone by the time onDestroy runs
        view?.findViewById<ViewPager2>(R.id.viewPager)?.apply {
            unregisterOnPageChangeCallback(onPageChangeCallback)
        }
        super.onDestroy()
    }
}
