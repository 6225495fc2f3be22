package com.telnorio.ewano.util.widgets

import app.config.ResourceProvider
import androidx.core.content.ContextCompat

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import com.telnorio.ewano.R

import kotlin.math.max
import kotlin.math.min

class StepIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    // Icons are loaded lazily on first use
    private val completedIcon by lazy(ResourceProvider(context, 2))
    private val currentIcon by lazy(ResourceProvider(context, 3))
    private val inactiveIcon by lazy(ResourceProvider(context, 4))

    private val completedDrawable: Drawable?
        get() = completedIcon as Drawable?


    private val currentDrawable: Drawable?
        get() = currentIcon as Drawable?


    private val inactiveDrawable: Drawable?
        get() = inactiveIcon as Drawable?

    // General layout properties
    private var stepCount = 0
    private val dotSize = dpToPx(10f)
    private val labelGap = dpToPx(6f)

    private val horizontalPadding = dpToPx(16f)

    // Scale factors of the step icons
    private val completedScale = 1f
    private val inactiveScale = 1f
    private val currentScale = 3f
    private var currentScaleFactor = 1f
    /** The running step animation's value and the current dot's scale, as the animator listener (PackagesAnimatorListener) sets them. */
    var animationValue by ::progressFraction
    var scale by ::currentScaleFactor

    // Paints for the drawing the shapes
    private val linePaint: Paint
    private val progressLinePaint: Paint
    private var textColor = Color.BLACK
    private val textPaint: Paint

    // Text and step properties
    var stepTitles: List<String> = emptyList()
    private var currentStep = DEFAULT_STEP_INDEX
    private var previousStep = DEFAULT_STEP_INDEX

    // Animation properties for the line progress
    private var progressAnimator: ValueAnimator? = null
    private var progressFraction = 1f // From 0 to 1
    private var progressDirection = 1 // 1 for forward, -1 for backward

    // Text appearance from XML
    private val textAppearanceRes: Int

    companion object {
        private const val DEFAULT_STEP_INDEX = 0
    }

    /**
     * Paints must exist before the XML attributes are applied, because the text appearance
     * overwrites values on textPaint.
     */
    init {
        val lineColor = ContextCompat.getColor(context, R.color.addmoney_layout_border)
        val progressColor = ContextCompat.getColor(context, R.color.GB5)

        // Initialize Paints
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            strokeWidth = dpToPx(2f)
            strokeCap = Paint.Cap.ROUND
        }

        progressLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressColor
            strokeWidth = dpToPx(2f)
            strokeCap = Paint.Cap.ROUND
        }

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 12f * context.resources.displayMetrics.scaledDensity
            textAlign = Paint.Align.CENTER
        }

        // Read attributes from XML layout
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepIndicatorView, 0, 0)
        textColor = typedArray.getColor(2, Color.BLACK)
        textAppearanceRes = typedArray.getResourceId(3, 0)
        // Titles are comma-separated and trimmed, and empty entries are dropped: " A, ,B " gives
        // ["A", "B"] and stepCount 2. stepCount must always equal stepTitles.size, because onDraw
        // indexes stepTitles by step.
        typedArray.getString(1)?.let { titlesString ->
            this@StepIndicatorView.stepTitles =
                titlesString.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            this@StepIndicatorView.stepCount = stepTitles.size
        }
        typedArray.recycle()

        // Apply the text appearance if it was set in the XML
        if (textAppearanceRes != 0) {
            // A throwaway TextView resolves the text appearance style, and its size, typeface and
            // fake-bold flag are copied onto textPaint.
            val tempTextView = TextView(context, null, 0, textAppearanceRes)
            textPaint.textSize = tempTextView.textSize
            textPaint.typeface = tempTextView.typeface
            textPaint.isFakeBoldText = tempTextView.paint.isFakeBoldText
        }
    }




    /**
     * Convenience function to convert DP to PX.
     */
    fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    /** Moves the indicator to the step (animated). */
    fun setStep(step: Int) = animateToStep(step)

    fun animateToStep(newStep: Int) {
        // The check uses the value before clamping. An out-of-range step that clamps to the
        // current one still restarts the animation.
        if (newStep == currentStep) return

        previousStep = currentStep
        // The step is clamped to the last index, or to 0 when there are no steps.
        currentStep = newStep.coerceIn(0, max(0, stepCount - 1))

        progressDirection = if (currentStep > previousStep) 1 else -1

        // A running animation is cancelled first so that two animators never write
        // progressFraction at once.
        progressAnimator?.cancel()
        // Forward moves grow the new segment from 0 to 1. Backward moves shrink the old segment
        // from 1 to 0, so the same lerp in onDraw handles both directions.
        progressFraction = if (progressDirection == 1) 0f else 1f

        val range = if (progressDirection == 1) floatArrayOf(
            0f,
            1f
        ) else floatArrayOf(1f, 0f)

        progressAnimator = ValueAnimator.ofFloat(
            range.get(0),
            range.get(1)
        ).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                progressFraction = animator.animatedValue as Float
                invalidate()
            }
        }
        progressAnimator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no steps there are no positions or titles to draw.
        if (stepCount == DEFAULT_STEP_INDEX) return

        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val startX = paddingLeft + horizontalPadding
        val endX = width - paddingRight - horizontalPadding
        val totalWidth = (endX - startX).coerceAtLeast(1f)

        val textHeight = -textPaint.fontMetrics.top
        val circlesTopY = paddingTop.toFloat()
        val maxScale = currentScale
        // The row's vertical centre leaves room for the largest icon, the current step at three
        // times dotSize. Icons of every size then share one centre line.
        val circleCenterY = circlesTopY + (dotSize * maxScale / 2f)

        // Steps are spread evenly from edge to edge: a 300px track with 4 steps gives 100px
        // spacing. A single step sits at startX.
        val spacing = if (stepCount > 1) totalWidth / (stepCount - 1) else 0f

        val xPositions = FloatArray(stepCount)
        if (!isRtl) {
            for (i in 0 until stepCount) {
                xPositions[i] = startX + i * spacing
            }
        } else {
            // In RTL layouts step 0 is on the right, and the following steps run leftwards.
            for (i in 0 until stepCount) {
                xPositions[i] = endX - i * spacing
            }
        }


        if (stepCount > 1) {
            canvas.drawLine(
                xPositions.first(),
                circleCenterY,
                xPositions.last(),
                circleCenterY,
                linePaint
            )
        }

        if (stepCount > 1) {
            if (progressDirection == 1) {
                // Forward Draw solid segments of the progress bar for already completed steps
                for (i in 0 until previousStep) {
                    canvas.drawLine(
                        xPositions[i],
                        circleCenterY,
                        xPositions[i + 1],
                        circleCenterY,
                        progressLinePaint
                    )
                }
            } else {
                // Backward Draw solid segments of the progress bar for remaining completed steps, using the `currentStep`.
                for (i in 0 until currentStep) {
                    canvas.drawLine(
                        xPositions[i],
                        circleCenterY,
                        xPositions[i + 1],
                        circleCenterY,
                        progressLinePaint
                    )
                }
            }

            // Both Draw the currently animating segment
            if (previousStep != currentStep) {
                // Get the x coordinates for the start and end points of the segment.
                val startIdx = min(previousStep, currentStep)
                val endIdx = max(previousStep, currentStep)

                // The animation uses progressFraction. We lerp from the start point to the end point.
                // The progressDirection automatically handles the direction of the grow/shrink.
                val startX = xPositions[startIdx]
                // The `endX` for lerp is relative to the full segment, not the grown part.
                val fullSegmentEndX = xPositions[endIdx]

                // At progressFraction 0.5 the line covers half the distance from the lower index
                // to the higher one. The lerp starts from the lower index, so it works in RTL too.
                val lerpedEndX = startX + (fullSegmentEndX - startX) * progressFraction
                canvas.drawLine(startX, circleCenterY, lerpedEndX, circleCenterY, progressLinePaint)
            }
        }

        for (i in 0 until stepCount) {
            val x = xPositions[i]

            val icon = when {
                i < currentStep -> completedDrawable
                i == currentStep -> currentDrawable
                else -> inactiveDrawable
            }

            val scale = when {
                i < currentStep -> completedScale
                i == currentStep -> currentScale // Base scale
                else -> inactiveScale
            }
            val finalScale = if (i == currentStep) scale * currentScaleFactor else scale

            val scaledSize = (dotSize * finalScale)

            // The size is truncated to whole pixels before halving, so the bounds stay symmetric
            // around the centre.
            val halfSize = (scaledSize.toInt() / 2).toFloat()

            // This assumes each drawable resource loads. A null icon throws here.
            icon!!.setBounds(
                (x - halfSize).toInt(),
                (circleCenterY - halfSize).toInt(),
                (x + halfSize).toInt(),
                (circleCenterY + halfSize).toInt()
            )
            icon.draw(canvas)

            textPaint.color = textColor
            // The label position does not depend on the current icon scale;
            // it is based on the largest possible icon size.
            val maxScaledSize = dotSize * maxScale
            val labelY = circleCenterY + (maxScaledSize / 2f) + labelGap + textHeight
            canvas.drawText(stepTitles[i], x, labelY, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fontMetrics = textPaint.fontMetrics
        val textHeight = fontMetrics.bottom - fontMetrics.top

        // The total height must be calculated using the largest possible size of a dot (currentScale).
        // The fixed padding from the top and bottom of the view is also included.
        val desiredHeight =
            (paddingTop + (dotSize * currentScale) + labelGap + textHeight + paddingBottom).toInt()
        // The width is taken from the spec as given. The view fills whatever width its parent
        // offers.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * Sets up the step indicator with a list of titles and initializes the view.
     * @param titles A list of strings to use as step titles.
     */
    fun setup(titles: List<String>) {
        // Assign the new list of titles.
        this.stepTitles = titles.toList()
        // Update the step count based on the new list.
        this.stepCount = stepTitles.size
        // Ensure the current step is within the new count's boundaries.
        this.currentStep = currentStep.coerceIn(0, max(0, stepCount - 1))
        // Setting previousStep equal to currentStep clears any half-drawn animated segment for the
        // new titles.
        this.previousStep = this.currentStep
        // Request a new layout to calculate the new measured size.
        requestLayout()
        // Tell the view to redraw itself.
        invalidate()
    }
}
