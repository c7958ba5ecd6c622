/*
 * Shows one onboarding slide. newInstance stores an OnboardingSlideModel in the fragment's
 * arguments, onCreateView inflates the layout, and onActivityCreated reads the model back to fill
 * the title, both text parts and the image.
 */
package uk.co.elnero.android.feature_onboarding.ui.onboarding_tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import uk.co.elnero.android.core_data.backend.models.contentful.onboarding.OnboardingSlideModel
import uk.co.elnero.android.feature_onboarding.R

class SlideTipFragment : Fragment() {

    companion object {
        fun newInstance(slideData: OnboardingSlideModel): SlideTipFragment {
            // This key must match the one read in onActivityCreated.
            val args = Bundle().apply { putParcelable("slideData", slideData) }
            val fragment = SlideTipFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.slide_tip_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val onboardingSlideData = arguments?.getParcelable<OnboardingSlideModel>("slideData")
        // If the arguments or the model are missing, initView is skipped and the layout keeps its
        // defaults.
        onboardingSlideData?.let {
            initView(it)
        }
    }

    private fun initView(slideModel: OnboardingSlideModel) {
        // view is set here, since onActivityCreated runs after onCreateView has returned the
        // layout.
        view!!.findViewById<TextView>(R.id.title).text = slideModel.title
        view!!.findViewById<TextView>(R.id.textPart1).text = slideModel.textPart1
        view!!.findViewById<TextView>(R.id.textPart2).text = slideModel.textPart2
        // The image loads only while a context is attached, and Glide binds the request to it.
        context?.let {
            Glide.with(it)
                .load(slideModel.imageUrl)
                .into(view!!.findViewById<ImageView>(R.id.image))
        }
    }
}
