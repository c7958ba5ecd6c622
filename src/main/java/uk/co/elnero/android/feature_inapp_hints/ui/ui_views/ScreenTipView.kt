/*
 * Builds a floating hint card from a TipModel by filling its image, title, text and button labels,
 * and routing both button taps to a ScreenTipInterface. A triangle pointer view is added in code,
 * with its drawable picked by tipDirection. The card starts invisible, and after layout a posted
 * task runs two steps in order: it turns and moves the pointer onto the chosen side, then shifts
 * the whole card so the pointer's reference point lands on the model's positionX/positionY.
 * Finally, if the card would run past the bottom of the screen, it is pushed back up.
 */
package uk.co.elnero.android.feature_inapp_hints.ui.ui_views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import uk.co.elnero.android.core_android.extension.getPosition
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.ScreenTipDirection
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.TipModel
import uk.co.elnero.android.feature_inapp_hints.R

class ScreenTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * With attachToRoot true, inflate returns the root it was given, so view is this ScreenTipView
     * itself and moving view moves the whole card.
     */
    private var view: ConstraintLayout =
        (LayoutInflater.from(context).inflate(R.layout.screen_tip_layout, this, true) as ConstraintLayout)
    private var icon: ImageView = view.findViewById(R.id.mainIcon)
    private var title: TextView = view.findViewById(R.id.tipTitle)
    private var content: TextView = view.findViewById(R.id.tipContent)
    private var nextButton: TextView = view.findViewById(R.id.positiveButton)
    private var closeButton: TextView = view.findViewById(R.id.negativeButton)
    private var pointer: View = View(context)
    /**
     * Extra pixels of gap left below the card when it is pushed up from the screen bottom.
     */
    private var bottomMargin = 16
    lateinit var buttonOnClickListener: ScreenTipInterface
    var isTheLastTip: Boolean = false
    private lateinit var tipData: TipModel

    lateinit var tipDirection: ScreenTipDirection

    constructor(
        context: Context,
        data: TipModel,
        buttonOnClickListener: ScreenTipInterface
    ) : this(context) {
        this.buttonOnClickListener = buttonOnClickListener
        // A null or blank close label marks the last tip, and initTipLayout then hides the close
        // button.
        isTheLastTip = data.closeButton.isNullOrBlank()
        tipData = data
        // The model must carry a direction, because initPointer and both positioning steps read
        // tipDirection without a check.
        data.tipDirection?.let {
            tipDirection = it
        }

        initTipLayout(data)
        initButtonListeners()
        initPointer()

        // Deferred until after layout, when widths and heights are known. The pointer is placed
        // first because setFinalViewPosition measures where it ended up.
        view.post {
            setPointerPosition()
            setFinalViewPosition()
        }
        // Starts hidden so the unpositioned card is not seen; nothing in this class makes it
        // visible again.
        view.visibility = View.INVISIBLE
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Each added child that has a background, the pointer included, gets alpha 240 out of 255.
        // This is why the pointer's background is set before addView.
        child?.background?.alpha = 240
    }

    private fun initPointer() {
        pointer.background =
            when (tipDirection) {
                ScreenTipDirection.TOP,
                ScreenTipDirection.BOTTOM -> ContextCompat.getDrawable(
                    context,
                    R.drawable.equal_triangle_indicator
                )

                ScreenTipDirection.LEFT_TOP,
                ScreenTipDirection.RIGHT_TOP -> ContextCompat.getDrawable(
                    context,
                    R.drawable.top_triangle_indicator
                )
            }
        // layoutParams exist only once the view is added, so sizing to 100 by 100 pixels comes
        // after this call.
        view.addView(pointer)
        pointer.layoutParams.width = 100
        pointer.layoutParams.height = 100
        // Clipping is off so a pointer translated outside the card's bounds is still drawn.
        this.clipToPadding = false
        this.clipChildren = false
    }

    private fun initButtonListeners() {
        nextButton.setOnClickListener {
            buttonOnClickListener.nextButtonOnPressed(isTheLastTip)
        }

        closeButton.setOnClickListener {
            buttonOnClickListener.closeButtonOnPressed()
        }
    }

    private fun initTipLayout(model: TipModel) {
        Glide.with(context).load(model.image).into(icon)
        title.text = model.title
        content.text = model.text
        nextButton.text = model.nextButton
        if (isTheLastTip) {
            closeButton.visibility = View.GONE
        } else {
            closeButton.text = model.closeButton
        }
    }

    private fun setPointerPosition() {
        when (tipDirection) {
            // Integer division centres the pointer. For example, a card 600 wide and a pointer 100
            // wide give translationX = 300 - 50 = 250, and translationY -100 puts the pointer just
            // above the card.
            ScreenTipDirection.TOP -> {
                pointer.rotation = -90f
                pointer.translationX = (view.width / 2).toFloat() - pointer.width / 2
                pointer.translationY = -pointer.height.toFloat()
            }

            ScreenTipDirection.BOTTOM -> {
                pointer.rotation = 90f
                pointer.translationX = (view.width / 2).toFloat() - pointer.width / 2
                pointer.translationY = (view.height).toFloat()
            }

            ScreenTipDirection.RIGHT_TOP -> {
                // Side pointers sit 25 pixels below the card's top edge.
                pointer.translationX = (view.width).toFloat()
                pointer.translationY = (25).toFloat()
            }

            ScreenTipDirection.LEFT_TOP -> {
                // Mirrors the top triangle so it points left.
                pointer.rotationY = -180f
                pointer.translationX = -pointer.width.toFloat()
                pointer.translationY = (25).toFloat()
            }
        }
    }

    private fun setFinalViewPosition() {
        // The tip is only moved when both target coordinates are known
        var xOffset = 0f
        var yOffset = 0f
        // For example, positionX 500 with the pointer's reference x at 320 gives an xOffset of
        // 180, so the card moves 180 pixels right.
        val newPositionX = tipData.positionX?.toFloat()
        val newPositionY = tipData.positionY?.toFloat()
        if (newPositionX != null && newPositionY != null) {
            xOffset = newPositionX - getPointerPosition()[0]
            yOffset = newPositionY - getPointerPosition()[1]
        }
        view.x = view.x + xOffset
        view.y = view.y + yOffset

        checkAndMoveIfTipIsClipAtTheBottom()
    }

    /**
     * Returns [x, y], starting from getPosition for the pointer and adjusted by pointer width or
     * height depending on the side.
     */
    private fun getPointerPosition(): ArrayList<Int> {
        val position = getPosition(pointer, context)
        val finalPosition = arrayListOf<Int>()
        when (tipDirection) {
            ScreenTipDirection.TOP -> {
                finalPosition.add(position[0] + pointer.width / 2)
                finalPosition.add(position[1] - pointer.height)
            }

            ScreenTipDirection.BOTTOM -> {
                finalPosition.add(position[0] - pointer.width / 2)
                finalPosition.add(position[1] + pointer.height)
            }

            ScreenTipDirection.RIGHT_TOP -> {
                finalPosition.add(position[0] + pointer.width)
                finalPosition.add(position[1])
            }

            ScreenTipDirection.LEFT_TOP -> {
                finalPosition.add(position[0] - pointer.width)
                finalPosition.add(position[1])
            }
        }

        return finalPosition
    }

    private fun checkAndMoveIfTipIsClipAtTheBottom() {
        // For example, with a screen 2000 high, a 60 pixel status bar, y 1800 and a measured
        // height of 300: difference = 2100 - 1940 = 160, so y becomes 1800 - 176 = 1624.
        val difference = (view.y + view.measuredHeight) - (Resources.getSystem().displayMetrics.heightPixels - getStatusBarHeight())

        if (difference > 0) {
            view.y = view.y - (difference + bottomMargin)
        }
    }


    private fun getStatusBarHeight(): Int {
        // Looks up the platform's status_bar_height dimension by name. A lookup result of 0 means
        // it was not found, and the height then counts as 0.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}
