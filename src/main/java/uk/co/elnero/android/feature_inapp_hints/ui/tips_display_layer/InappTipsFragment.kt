/*
 * Shows tips one at a time over the host activity. initTips adds one ScreenTipView per tip in the
 * argument model to the tipsContainer layout. An observer on the activity-scoped view model's
 * index then makes only the child at that index visible. Button callbacks either advance that
 * index or close the host activity. In onActivityCreated the tips are added before the observer is
 * registered, so the first delivered index sees every child.
 */
package uk.co.elnero.android.feature_inapp_hints.ui.tips_display_layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.IntentTipModel
import uk.co.elnero.android.feature_inapp_hints.R
import uk.co.elnero.android.feature_inapp_hints.ui.TipsOveralyActivity
import uk.co.elnero.android.feature_inapp_hints.ui.ui_views.ScreenTipInterface
import uk.co.elnero.android.feature_inapp_hints.ui.ui_views.ScreenTipView

class InappTipsFragment : Fragment(), ScreenTipInterface {

    private lateinit var viewModel: InappTipsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dashboard_tips_fragment, container, false)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so the index survives configuration changes while the
            // activity lives.
            viewModel = ViewModelProvider(it).get(InappTipsViewModel::class.java).apply {
                // The cast requires this fragment to be hosted by TipsOveralyActivity.
                setComp((getActivity() as TipsOveralyActivity).comp)
            }
        }
        initTips()
        initDataObservers()
    }

    private fun closeScreen() {
        (activity as TipsOveralyActivity).closeActivity()
    }

    private fun initTips() {
        arguments?.let { bundle ->
            val data = bundle.getParcelable<IntentTipModel>("tipDataKey")
            data?.tipsToDisplay?.let { tipsToDisplay ->
                tipsToDisplay.forEach { tipModel ->
                    context?.let {
                        // Passing this fragment as the listener routes the view's close and next
                        // presses back to the overrides below.
                        val tipView = ScreenTipView(it, tipModel, this)
                        val mainContainer =
                            requireView().findViewById<ConstraintLayout>(R.id.tipsContainer)
                        mainContainer.addView(tipView)
                    }
                }
            }
        }
    }

    private fun initDataObservers() {
        viewModel.currentShownTipIndex.observe(viewLifecycleOwner, Observer { currentIndex ->
            val mLayout = requireView().findViewById<ConstraintLayout>(R.id.tipsContainer)
            // Worked example: with 3 tips, indexes 0 to 2 show that child, and index 3 equals the
            // count and closes the screen.
            val numberOfTips = mLayout.children.toList().size
            // Once the index moves past the last tip, the overlay is closed
            if (currentIndex == null || currentIndex != numberOfTips) {
                val mContainer = requireView().findViewById<ConstraintLayout>(R.id.tipsContainer)
                // Hiding every child first leaves exactly the one at currentIndex shown.
                mContainer.children.forEach {
                    it.visibility = View.INVISIBLE
                }
                val nextTip = requireView().findViewById<ConstraintLayout>(R.id.tipsContainer)
                    .getChildAt(currentIndex)
                nextTip?.visibility = View.VISIBLE

                requireView().findViewById<ConstraintLayout>(R.id.tipsContainer).visibility =
                    View.VISIBLE
            } else {
                closeScreen()
            }
        })
    }

    override fun closeButtonOnPressed() {
        closeScreen()
    }

    override fun nextButtonOnPressed(isLastTip: Boolean) {
        // The last tip closes directly without moving the index.
        if (isLastTip) {
            closeScreen()
        } else {
            // The view model posts the new value, and this fragment's observer then switches the
            // visible child.
            viewModel.incrementCurrentShownTipIndex()
        }
    }

}
