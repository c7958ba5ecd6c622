/*
 * Feeds the tips pager one SlideTipFragment per slide from the view model's onboardingSlidesData.
 * Until that LiveData emits, the list is empty and the pager has no pages. Each emission replaces
 * the list and redraws every page.
 */
package uk.co.elnero.android.feature_onboarding.ui.onboarding_tips

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import uk.co.elnero.android.core_data.backend.models.contentful.onboarding.OnboardingSlideModel

class OnboardingTipsPagerAdapter(
    fragment: OnboardingTipsFragment,
    private val viewModel: OnboardingViewModel
) : FragmentStateAdapter(fragment) {
    private var slidesData: List<OnboardingSlideModel> = ArrayList()

    init {
        viewModel.onboardingSlidesData.observe(fragment.viewLifecycleOwner, Observer {
            slidesData = it
            notifyDataSetChanged()
        })
    }
    override fun getItemCount(): Int {
        return slidesData.size
    }

    override fun createFragment(position: Int): Fragment {
        return SlideTipFragment.newInstance(slidesData[position])
    }
}
